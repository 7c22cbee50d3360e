/*
 * Robolectric tests run the notification flow end to end: the toolbar bell's unread badge, the
 * notifications list and details screens, pushes handled by MessagingService, and the intents
 * MessageFactory builds for each message type. The helpers at the top find the bell in the main
 * screen's toolbar menu, read the backend's message list through the Koin-provided
 * PushMessagesRepository, build RemoteMessage payloads from key/value pairs, and unwrap the Intent
 * that a PendingIntent would fire. Tests that need an account call Screens.signIn before opening
 * screens. The backend list is the reference for unread counts and delivery state, so checks
 * against it are made through Screens.until rather than read once.
 */
package pl.nortalor.app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.details.bathymetry.FisheryBathymetryMapsFragment
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.notifications.NotificationDetailsActivity
import pl.nortalor.app.activity.notifications.NotificationsListActivity
import pl.nortalor.app.api.other.PushMessageDto
import pl.nortalor.app.repository.PushMessagesRepository
import pl.nortalor.app.service.cloudmessaging.MessageFactory
import pl.nortalor.app.service.cloudmessaging.MessagingService
import pl.nortalor.app.view.dialog.LoginRequiredDialog

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {

    /**
     * The !! on actionView makes the test fail at once if the notifications item has no custom
     * view, instead of passing a null along.
     */
    private fun bell(main: MainActivity) =
        main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_notifications).actionView!!

    /**
     * runBlocking lets the suspend repository call run inside a plain JUnit test. The body!! ends
     * the test with an exception when the response carries no body.
     */
    private fun backendMessages(): List<PushMessageDto> = runBlocking {
        get<PushMessagesRepository>(PushMessagesRepository::class.java).getPushMessages().body!!.data
    }

    /**
     * The pairs go through mapOf, so if a key is repeated the later value replaces the earlier
     * one.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build()

    /**
     * The last saved intent is the one the pending intent would launch. last() throws if nothing
     * was saved.
     */
    private fun target(intent: PendingIntent?): Intent = shadowOf(intent).savedIntents.last()

    @Test
    fun theBellShowsTheUnreadCountAndANoticeOpensItsScreenAndIsTracked() {
        Screens.signIn()
        val main = Screens.startToMainScreen()
        Screens.goOnline()
        val badge = bell(main).findViewById<TextView>(R.id.badge)
        // The badge appears only once the data has loaded, so its text is compared only after it
        // becomes visible.
        Screens.until { badge.visibility == View.VISIBLE }
        // The unread count is taken from the backend now and becomes the baseline for the drop
        // checked at the end.
        val unread = backendMessages().count { !it.wasOpened }
        assertEquals(unread.toString(), badge.text.toString())

        assertTrue(bell(main).performClick())
        val list = Screens.follow(main, NotificationsListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.items_list)
        assertTrue("Mapa batymetryczna Niegocina" in Screens.texts(Screens.rows(rows)[0]))
        // Times read as the details show them, with two-digit minutes
        assertTrue("12:00" in Screens.texts(Screens.row(rows, "Nowe zezwolenia na Niegocin")!!))
        rows.getChildAt(0).performClick()

        val details = Screens.follow(list, NotificationDetailsActivity::class.java)
        assertTrue(Screens.texts(details).containsAll(listOf("Mapa batymetryczna Niegocina", "Sprawdź nową mapę głębokości.")))
        Screens.click(details, R.id.action_button)
        val fishery = shadowOf(details).nextStartedActivity
        assertEquals(FisheryDetailsActivity::class.java.name, fishery.component?.className)
        // Opening one notice and following its action must mark exactly that notice as opened, so
        // the backend count drops by one, for example from 3 to 2.
        Screens.until { backendMessages().count { !it.wasOpened } == unread - 1 }
    }

    @Test
    fun aPushMessageShowsItsNotificationOpensItsScreenAndReportsDelivery() {
        Screens.signIn()
        Screens.goOnline()
        val service = Robolectric.setupService(MessagingService::class.java)
        // Type "1" carries fishery_id and map_id. recipient_id "2" is the key used later to find
        // this message on the backend.
        service.onMessageReceived(push("type" to "1", "title" to "Mapa batymetryczna Niegocina", "body" to "Sprawdź nową mapę.",
            "fishery_id" to "1", "map_id" to "1", "recipient_id" to "2", "recipient_hash" to "a81c07d4"))

        // single() also asserts that exactly one system notification was posted.
        val shown = shadowOf(App.getInstance().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Mapa batymetryczna Niegocina", shown.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(shown.getLargeIcon())
        val opened = target(shown.contentIntent)
        assertEquals(FisheryDetailsActivity::class.java.name, opened.component?.className)
        // Building the activity from the notification's own intent checks where the tap really
        // lands, down to the bathymetry maps tab being resumed.
        val fishery = Robolectric.buildActivity(FisheryDetailsActivity::class.java, opened).setup().get()
        Screens.until { fishery.supportFragmentManager.fragments.any { it is FisheryBathymetryMapsFragment && it.isResumed } }
        // Delivery is reported back: the backend message for recipient 2 gets a receivedAt value.
        Screens.until { backendMessages().single { it.recipientId == 2 }.receivedAt != null }

        // A new token is passed on as a broadcast with MESSAGING_SERVICE_ACTION, carrying the
        // token under NEW_FCM_TOKEN.
        service.onNewToken("new-token")
        val passed = shadowOf(App.getInstance()).broadcastIntents.last { it.action == MessagingService.MESSAGING_SERVICE_ACTION }
        assertEquals("new-token", passed.getStringExtra(MessagingService.NEW_FCM_TOKEN))
    }

    @Test
    fun eachMessageKindOpensItsOwnScreen() {
        val factory = MessageFactory(App.getInstance())
        // The message type is read from the first pair's value, so every call must put "type"
        // first. A value that is not a number makes toInt throw.
        fun opens(vararg data: Pair<String, String>) = target(factory.getMessage(data[0].second.toInt(), push(*data)).intent)

        val permits = opens("type" to "0", "fishery_id" to "1")
        assertEquals(FisheryDetailsActivity::class.java.name, permits.component?.className)
        // With search_query and owner_ids, a type "0" message opens the licences list instead of
        // the fishery. owner_ids with spaces and a non-number entry must still be accepted.
        val licences = opens("type" to "0", "search_query" to "Niegocin", "owner_ids" to "1, x,2")
        assertEquals(FishingLicencesActivity::class.java.name, licences.component?.className)
        assertEquals(BathymetryActivity::class.java.name, opens("type" to "1", "map_id" to "1").component?.className)
        val url = opens("type" to "2", "url" to "https://example.org/zawody")
        assertEquals("https://example.org/zawody", url.getStringExtra("PUSH_EXTERNAL_URL"))
        // A type "2" message without a url gets no intent at all.
        assertNull(factory.getMessage(2, push("type" to "2")).intent)
        // Type "7", outside the kinds checked above, falls back to the main screen.
        assertEquals(MainActivity::class.java.name, opens("type" to "7").component?.className)

        // When MainActivity is started with the external-url intent, it hands the address on as an
        // ACTION_VIEW intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, url).setup().get()
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun theBellAsksToLogInWhenNobodyIsLoggedIn() {
        // No signIn here, so the app has no logged-in user.
        val main = Screens.startToMainScreen()
        assertTrue(bell(main).performClick())
        Screens.idle()
        assertTrue(Screens.shownDialog(main) is LoginRequiredDialog)
        assertFalse(bell(main).findViewById<TextView>(R.id.badge).visibility == View.VISIBLE)
    }
}
