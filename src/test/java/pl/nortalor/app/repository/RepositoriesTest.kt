/*
 * Robolectric tests that call repositories and the old screens' presenters against the backend.
 * They check nearby fisheries, the fallback to stored fishes when requests fail, and a signed-in
 * user's permits, licences, agreements, favourites, shops and reports. Repositories are taken from
 * Koin with get. Presenters report through a single stub view that appends each callback's result
 * to a list, and next() clears that list, makes one call and waits until a result arrives. The
 * long test first registers and signs in, then builds an old-style User whose session is the
 * refresh token and stores it where the old login code reads it.
 */
package pl.nortalor.app.repository

import android.location.Location
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.toHMS
import app.analytics.toYMD
import app.favourite.FavouritePresenter
import app.favourite.FavouriteView
import app.permit.ui.PermitPresenterImpl
import app.permit.ui.PermitView
import app.report.ReportPresenter
import app.report.ReportView
import app.repository.FisheriesRepository as OldFisheriesRepository
import app.repository.LicensesRepository as OldLicensesRepository
import app.repository.UserRepository as OldUserRepository
import app.store.add.StorePresenter2
import app.store.add.StoreView
import com.google.common.hash.Hashing
import com.google.gson.Gson
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import pl.nortalor.app.App
import pl.nortalor.app.AppTest
import pl.nortalor.app.Screens
import pl.nortalor.app.Screens.signIn
import pl.nortalor.app.Screens.until
import pl.nortalor.app.auth.AuthTokens
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.LicenseDuration
import pl.nortalor.app.model.Permit
import pl.nortalor.app.model.User
import pl.nortalor.app.model.UserRegister
import pl.nortalor.app.model.enum_.LicenseStatus
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.retrofit.PaymentResponse
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.RestClient

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : AppTest() {
    /**
     * The provider name is irrelevant; only the coordinates matter to distanceTo.
     */
    private fun at(lat: Double, lng: Double) = Location("test").apply { latitude = lat; longitude = lng }

    @Test
    fun nearbyFisheriesAreWithinTheRadiusNearestFirst() = runBlocking {
        val here = at(54.05, 21.75)
        val fisheries = get<FisheriesRepository>(FisheriesRepository::class.java)
            .getFisheries(refPoint = here, maxDistance = 20_000.0).body!!.data
        // Distances are worked out on the device with Location.distanceTo, so the order check does
        // not depend on any distance value sent by the server.
        val distances = fisheries.map { here.distanceTo(at(it.location!!.lat, it.location!!.lng)) }
        assertEquals(listOf("Jezioro Kisajno", "Jezioro Niegocin"), fisheries.map { it.name })
        // A list equals its sorted copy only when it is in ascending order, that is, nearest
        // first.
        assertEquals(distances.sorted(), distances)
    }

    @Test
    fun fishesAreTheStoredOnesWhenTheRequestFails() {
        Screens.goOnline()
        Screens.startToMainScreen()
        var answer: Int? = null
        // The lambda reads answer at each request, so changing the variable later changes later
        // responses. Paths other than /fishes always get null, as does /fishes while answer is
        // still null.
        Screens.withRequests({ if (it.url.encodedPath.endsWith("/fishes")) answer else null }) {
            val fishes = get<FishesRepository>(FishesRepository::class.java)
            // The first load runs before any failing answer is set, which fills what later calls
            // fall back on.
            val stored = runBlocking { fishes.getFishes() }.map { it.name }
            assertTrue("Szczupak" in stored)
            // A server error, then a lost connection
            for (failure in listOf(500, -1)) {
                answer = failure
                // Each failing answer, whether a server error or a lost connection, must leave the
                // names equal to the stored list.
                assertEquals(stored, runBlocking { fishes.getFishes() }.map { it.name })
            }
        }
    }

    /** The old screens' presenters and repositories, signed in the old way (user id + refresh token as session). */
    @Test
    fun oldScreensWorkOnTheSignedInUsersDataThroughTheOldPaths() = runBlocking {
        // Registered as the old sign-up form sends it (JSON of UserRegister and its SHA-1), then signed in; the old
        // screens carry the user's id and refresh token as session.
        val application = App.instance
        val json = Gson().toJson(UserRegister("Adam", "Lis", "stary.wedkarz@example.pl", "Lipien2024", null, null, null, null, 0))
        // The second argument is the SHA-1 hex of the exact JSON string, so the JSON is built once
        // and the same text is both sent and hashed.
        val register = { RestClient.get().register(json, Hashing.sha1().hashString(json, Charsets.UTF_8).toString()).blockingGet() }
        assertEquals("1", register().status)
        // Registering the same e-mail again returns status "0" with the server's message that the
        // address is taken.
        assertEquals("0" to "Ten adres e-mail jest już zajęty.", register().run { status to error })
        signIn("stary.wedkarz@example.pl", "Lipien2024")
        val id = App.authManager.user!!.id.toString()
        // The refresh token is read from the AuthTokens object stored under this key; it becomes
        // the old session below.
        val rt = get<AppPreferences>(AppPreferences::class.java).getObject<AuthTokens>("AUTH_TOKENS_INSTANCE")!!.refreshToken
        val user = User(id = id, session = rt, name = "Adam", surname = "Lis", city = "Kraków")
        // commit writes synchronously, so loadLoginUser finds the user straight away and must
        // report that it did.
        application.getSharedPreferences(";login", 0).edit().putString(";loginusr", user.toJson()).commit()
        assertTrue(application.loadLoginUser())
        val zone = TimeZone.getDefault()
        // A fixed zone makes the date and time strings below independent of the machine; the
        // finally block restores the default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"))
        val seen = mutableListOf<Any?>()
        // A single object serves as all four views. Loading and click-listener callbacks are
        // ignored, and every other callback appends its response or a marker to seen.
        val view = object : PermitView, FavouriteView, StoreView, ReportView {
            override fun setClickListener(listener: View.OnClickListener?, quick: Boolean) {}
            override fun setSecondaryClickListener(listener: View.OnClickListener?) {}
            override fun setLoading(isLoading: Boolean) {}
            override fun showError(error: String?) { seen += "error $error" }
            override fun showPaymentError(error: String?, permit: Permit?) { seen += "payment error $error" }
            override fun showPermitError(error: String?) { seen += "permit error $error" }
            override fun showLicenseDuration(response: LicenseDuration, permit: Permit?) { seen += response }
            override fun showPayment(response: PaymentResponse) { seen += response }
            override fun showPermit(response: Permit) { seen += response }
            override fun showFavouriteAdded() { seen += "added" }
            override fun showRemoveFavouriteError() { seen += "remove error" }
            override fun showAddFavouriteError() { seen += "add error" }
            override fun showFavouriteRemoved() { seen += "removed" }
            override fun onStoreAdded() { seen += "store added" }
            override fun onReportSent() { seen += "sent" }
            override fun onReportError(message: String?) { seen += "report error" }
        }
        // Clears seen, makes the call, waits until a callback lands and returns the first entry.
        // The cast is unchecked, so a different callback than expected shows up as a
        // ClassCastException where the result is used.
        fun <T> next(call: () -> Unit): T { seen.clear(); call(); until { seen.isNotEmpty() }; @Suppress("UNCHECKED_CAST") return seen[0] as T }
        // A single AutoDisposable bound to the process lifecycle is shared by every presenter in
        // this test.
        val lifecycle = AutoDisposable().apply { bindLifecycle(ProcessLifecycleOwner.get().lifecycle) }
        try {
            // Buying a one-day permit the way the summary screen does: permit, its period from now, payment.
            val permits = PermitPresenterImpl(view, lifecycle)
            val permit = next<Permit> { permits.getPermition("1") }
            assertEquals(listOf("Wędkarstwo z brzegu i z łodzi", "25.00", "Jezioro Niegocin, Jezioro Kisajno"), listOf(permit.name, permit.price, permit.fishery))
            val start = Date()
            val duration = next<LicenseDuration> { permits.loadLicenseDuration(permit, toYMD(start), toHMS(start), user) }
            assertEquals(1, duration.datesOk)
            val payment = next<PaymentResponse> { permits.requestPayment(user, start, permit, "0", "1") }
            // The payment price of 12.0 differs from the permit's listed 25.00; the licence
            // details below name a discount.
            assertEquals(12.0, payment.price, 0.0)
            // An unknown permit id comes back through showPermitError with the server's message.
            assertEquals("permit error Nie znaleziono zezwolenia.", next<Any> { permits.getPermition("99") })

            // My licences: unpaid until the payment is confirmed, then active, with the permit's fisheries licensed.
            val licences = get<OldLicensesRepository>(OldLicensesRepository::class.java)
            // mine fetches the licences again on each call and picks the one with the payment's
            // number, so a later status change is seen.
            val mine = { (runBlocking { licences.getUserLicenses(id, rt) } as Resource.Success).data.first { it.number == payment.number } }
            assertEquals(LicenseStatus.UNPAID, mine().status)
            // The payment is confirmed with an empty POST straight to the backend, outside the
            // app's own client.
            OkHttpClient().newCall(Request.Builder().url(System.getProperty("nortalor.baseUrl") + "api/v1/payments/${payment.transactionId}/confirm")
                .post(ByteArray(0).toRequestBody()).build()).execute().close()
            assertEquals(LicenseStatus.ACTIVE, mine().status)
            val details = (licences.getUserLicense(mine().id, id, rt) as Resource.Success).data
            assertEquals(listOf("Młodzież do 16 lat", "Adam", "Okręg PZW w Suwałkach"), listOf(details.discount, details.userName, details.ownerName))
            val fisheries = get<OldFisheriesRepository>(OldFisheriesRepository::class.java)
            val licensed = (fisheries.getFisheriesShort(mine().id.toInt(), user) as Resource.Success).data
            // Each fishery under the new licence must be marked with userLicense 1.
            assertEquals(listOf("Jezioro Niegocin" to 1, "Jezioro Kisajno" to 1), licensed.map { it.name to it.userLicense })
            val selling = (fisheries.getFisheriesWithLicenseByLocation(Center(54.05, 21.75), user) as Resource.Success).data
            assertEquals(listOf("Jezioro Kisajno", "Jezioro Niegocin", "Staw Pod Lasem"), selling.map { it.name })

            // Agreements: a change is stored and read back.
            val users = get<OldUserRepository>(OldUserRepository::class.java)
            val newsletter = (users.getUserAgreements() as Resource.Success).data.newsletter!!
            // The update returns the flipped value, and the read below shows it was stored. The
            // value stays flipped on the server afterwards.
            assertEquals(!newsletter, (users.updateAgreements(newsletter = !newsletter) as Resource.Success).data.newsletter)
            assertEquals(!newsletter, (users.getUserAgreements() as Resource.Success).data.newsletter)

            // Favourites, a new shop and a PSR report; a wrong session or an unknown PSR fails.
            val favourites = FavouritePresenter(view, lifecycle)
            val favouriteIds = { RestClient.get().getFavorites(id, rt).blockingGet()!!.fisheries.map { it.id } }
            assertEquals("added", next<Any> { favourites.addFavourite2("3", user) })
            assertTrue("3" in favouriteIds())
            assertEquals("removed", next<Any> { favourites.removeFavourite2("3", user) })
            assertTrue("3" !in favouriteIds())
            // A session that does not match must produce the add-error callback, not a success.
            assertEquals("add error", next<Any> { favourites.addFavourite2("3", user.copy(session = "stale")) })
            // The coordinates are passed with decimal commas; the read below queries the same
            // point with dots.
            assertEquals("store added", next<Any> { StorePresenter2(view, lifecycle).addStore2(user, "Sklep Pod Wawelem", "Grodzka 1", "Kraków",
                "50,05", "19,94", "600 700 800", "08:00", "16:00", "09:00", "13:00", null, null) })
            val shops = RestClient.get().getStores("50.05,19.94", id).blockingGet().stores
            // No Sunday hours were given, so sundayFrom comes back null.
            assertEquals(listOf("Sklep Pod Wawelem", "08:00", null), shops[0].run { listOf(name, openFrom, sundayFrom) })
            val reports = ReportPresenter(view, lifecycle)
            assertEquals("sent", next<Any> { reports.sendReport(user, "1", "Nieaktualny telefon", "Numer nie odpowiada.") })
            // An unknown post id is reported through onReportError.
            assertEquals("report error", next<Any> { reports.sendReport(user, "99", "Błąd", "Nie ma takiego posterunku.") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
