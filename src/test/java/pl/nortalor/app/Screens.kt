package pl.nortalor.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.splash.SplashActivity
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.fishery.BuyFishingLicenseRequest
import pl.nortalor.app.api.fishery.LicenseHolderData
import pl.nortalor.app.modules.appModule

/** Helpers that drive the app the way a user does, from its launcher on. */
object Screens {
    fun idle(seconds: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (seconds > 0) looper.idleFor(Duration.ofSeconds(seconds)) else looper.idle()
    }

    /** Waits, on the main looper, until [done] holds (network calls answer on other threads). */
    fun until(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /** The device reports a validated internet connection to the app's listeners (Robolectric's default network has none). */
    fun goOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        idle()
    }

    /** Launches the splash screen, waits out its delay and opens what it starts. */
    fun startToMainScreen(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(3)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle() }
    }

    /** Opens the activity that [from] started last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started from ${from.javaClass.simpleName}", intent)
        assertEquals(expected.name, intent.component?.className)
        return Robolectric.buildActivity(expected, intent).setup().get().also { idle() }
    }

    fun click(activity: Activity, id: Int) {
        assertTrue(activity.findViewById<View>(id).performClick())
        idle()
    }

    /** The dialog fragment shown last by [activity], if any. */
    fun shownDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }

    /** While [block] runs, the app's HTTP client, as Koin builds it from then on, is the app's own as [change] makes it. */
    fun <T> withClient(change: (OkHttpClient.Builder) -> OkHttpClient.Builder, block: () -> T): T {
        val client = change(GlobalContext.get().get<OkHttpClient>().newBuilder()).build()
        loadKoinModules(module { single { client } })
        // The app's own definition goes back, so that Koin's stop drops the client it made (the module outlives the test).
        try {
            return block()
        } finally {
            loadKoinModules(appModule)
        }
    }

    /**
     * While [block] runs, the app's HTTP client hands each request to [answer] first: a code makes it the server's
     * error answer, -1 a lost connection, null lets it through.
     */
    fun <T> withRequests(answer: (Request) -> Int?, block: () -> T): T = withClient({ builder ->
        builder.addInterceptor { chain ->
            when (val code = answer(chain.request())) {
                null -> chain.proceed(chain.request())
                -1 -> throw IOException("connection lost")
                else -> Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("Error")
                    .body("{}".toResponseBody()).build()
            }
        }
    }, block)

    fun signIn(email: String = "jan.kowalski@example.pl", password: String = "Wedkarz123") = runBlocking {
        assertTrue(App.authManager.login(email, password).isSuccess)
    }

    /** The first view under [root], itself included, that [test] holds for (parents before their children). */
    fun find(root: View, test: (View) -> Boolean): View? = when {
        test(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), test) }
        else -> null
    }

    /** The innermost list row under [root] that shows [text] (a row may hold a list of its own). */
    fun row(root: View, text: String): View? =
        (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }
            ?: root.takeIf { it.parent is RecyclerView && text in texts(it) }

    /** The rows that [list] shows as the screen lays it out: none while it is hidden or has no height. */
    fun shownRows(list: RecyclerView): List<View> =
        if (list.isShown && list.height > 0) (0 until list.childCount).map { list.getChildAt(it) } else emptyList()

    /** The rows of [list] as the screen lays them out, once it shows some. */
    fun rows(list: RecyclerView): List<View> {
        until { shownRows(list).isNotEmpty() }
        return shownRows(list)
    }

    /** Whether [view] is shown whole within its window, as a user sees it. */
    fun seen(view: View): Boolean {
        val rect = Rect()
        return view.isShown && view.getGlobalVisibleRect(rect) && rect.width() == view.width && rect.height() == view.height
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun texts(dialog: Dialog) = texts(dialog.window!!.decorView)

    /** Buys a licence of permit 1 (Jezioro Niegocin, Kisajno) for the signed-in user and has the payment service confirm it. */
    fun buyConfirmedLicence() = runBlocking {
        val api = GlobalContext.get().get<Api>()
        val checksum = api.getFisheryLicenseData(1).body()!!.data.checksum
        val holder = LicenseHolderData("Jan", "Kowalski", "PZW/SU/12345", "ul. Rybacka 5", "Giżycko", "11-500")
        val token = api.buyFisheryPermit(BuyFishingLicenseRequest(1, licenseDataChecksum = checksum, holderData = holder)).body()!!.data.token
        val confirm = URL("${System.getProperty("nortalor.baseUrl")}api/v1/payments/$token/confirm").openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        assertEquals(200, confirm.responseCode)
    }
}
