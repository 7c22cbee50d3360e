/*
 * Drives the catch registry end to end through the real screens. The path is sign in, buy a
 * confirmed licence, open that licence's registry tab, record a catch through the add screen, then
 * check both the list and what the backend holds. openRegistry must run first, because record
 * needs the details activity and fragment it returns. record starts the add screen by hand from
 * the captured intent and feeds its result back to the details screen. held reads the backend
 * directly, so each test checks stored data as well as what is shown.
 */
package pl.nortalor.app.catches

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.nortalor.app.AppTest
import pl.nortalor.app.R
import pl.nortalor.app.Screens
import pl.nortalor.app.activity.catchregistry.CatchRegistryFragment
import pl.nortalor.app.activity.fennetor.add.AddFenneTorActivity
import pl.nortalor.app.activity.fishinglicense.details.FishingLicenseDetailsActivity
import pl.nortalor.app.activity.fishinglicense.list.FishingLicencesActivity
import pl.nortalor.app.api.Api
import pl.nortalor.app.view.dialog.CatchRegistryDialog

@RunWith(RobolectricTestRunner::class)
class CatchRegistryTest : AppTest() {
    /**
     * A getter, so Koin's global context is asked on every access, at call time after the app
     * under test has started it, not when the test class is built.
     */
    private val api get() = GlobalContext.get().get<Api>()


    private fun selectTab(activity: Activity, position: Int) {
        // The !! fails the test at once if the tab bar has no tab at that position.
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.view.performClick()
        Screens.idle()
    }

    private fun clickText(activity: Activity, text: String) {
        // Matches only shown TextViews whose whole text equals the label, so a hidden view with
        // the same words is skipped; assertTrue requires the click to reach a listener.
        assertTrue(Screens.find(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown }!!.performClick())
        Screens.idle()
    }

    private fun pick(activity: Activity, name: String) {
        // first throws if no row of the list carries that name among its texts.
        Screens.rows(activity.findViewById(R.id.recyclerView)).first { name in Screens.texts(it) }.performClick()
        Screens.idle()
    }

    /** From the main screen to the catch-registry tab of a bought licence that keeps one. */
    private fun openRegistry(): Pair<FishingLicenseDetailsActivity, CatchRegistryFragment> {
        val main = Screens.startToMainScreen()
        Screens.signIn()
        Screens.goOnline()
        Screens.buyConfirmedLicence()
        Screens.click(main, R.id.menu_buttonLicenses)
        val licences = Screens.follow(main, FishingLicencesActivity::class.java)
        selectTab(licences, 1)
        Screens.rows(licences.findViewById(R.id.mylicensesListView))[0].performClick()
        val details = Screens.follow(licences, FishingLicenseDetailsActivity::class.java)
        selectTab(details, 1)
        // single() also asserts that exactly one CatchRegistryFragment is attached to the details
        // screen.
        return details to details.supportFragmentManager.fragments.filterIsInstance<CatchRegistryFragment>().single()
    }

    /** The add button's steps: date (today), place, species, size ([size] fills the form), summary, save. */
    private fun record(details: FishingLicenseDetailsActivity, registry: CatchRegistryFragment, size: (View) -> Unit) {
        assertTrue(registry.requireView().findViewById<View>(R.id.add_button).performClick())
        Screens.idle()
        // Under Robolectric the add screen is recorded, not launched, so the test builds it itself
        // from the intent the registry asked to start.
        val started = shadowOf(details).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddFenneTorActivity::class.java, started.intent).setup().get()
        Screens.idle()
        // The first step's date is left at today's default.
        clickText(add, add.getString(R.string.next))
        pick(add, "Jezioro Niegocin")
        pick(add, "Szczupak")
        size(add.findViewById(R.id.content))
        clickText(add, add.getString(R.string.next))
        // Saving waits until the summary shows both the picked place and species.
        Screens.until { Screens.texts(add).containsAll(listOf("Jezioro Niegocin", "Szczupak")) }
        clickText(add, add.getString(R.string.save))
        Screens.until { add.isFinishing }
        // Without handing the add screen's result back, the registry would never learn of the
        // saved catch.
        shadowOf(details).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        Screens.idle()
    }

    /** The size form's fields: weight, length, count of fish. */
    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    private fun held(licenceId: Int) = runBlocking { api.getCatchRegistryEntries(licenceId).body()!!.data }

    @Test
    fun aCatchRecordedFromTheRegistryTabIsListedAndHeldByTheBackend() {
        val (details, registry) = openRegistry()
        // The first two fields are weight and length; the count field is left untouched.
        record(details, registry) { form -> edits(form).let { it[0].setText("2.5"); it[1].setText("60") } }
        val list = registry.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = Screens.rows(list).single()
        // A listed row shows only the species name.
        assertEquals(listOf("Szczupak"), Screens.texts(row))
        val entry = held(details.fishingLicense.id).single()
        // The typed values come back scaled: 2.5 in the weight field is held as 2500 and 60 in the
        // length field as 600, while the untouched count is held as 1.
        assertEquals(listOf("Szczupak", 1, 2500, 600, 54.0105), listOf(entry.fish.name, entry.count, entry.weight, entry.length, entry.catchLocation.lat))
        row.performClick()
        Screens.idle()
        // Tapping a listed catch opens its CatchRegistryDialog over the details screen.
        assertTrue(Screens.shownDialog(details) is CatchRegistryDialog)
    }

    @Test
    fun aCountOfFishLeftEmptyIsRefused() {
        val (details, registry) = openRegistry()
        record(details, registry) { form ->
            form.findViewById<Switch>(R.id.switchView2).isChecked = true
            edits(form)[0].setText("3")
        }
        // The refused catch leaves the registry's empty state showing, and the backend keeps
        // nothing for the licence.
        Screens.until { registry.requireView().findViewById<View>(R.id.no_items).visibility == View.VISIBLE }
        assertTrue(held(details.fishingLicense.id).isEmpty())
    }
}
