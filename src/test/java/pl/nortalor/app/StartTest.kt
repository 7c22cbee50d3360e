/*
 * Both tests start from the launcher through Screens. The first prints the main screen's texts and
 * saves a screenshot before asserting. The second walks every visible drawer item, the toolbar
 * bell and four bottom buttons; for each it drains earlier intents, acts, and then launches the
 * explicit activity started, records an implicit intent, or else requires a new dialog. A list of
 * what each control opened is printed at the end.
 */
package pl.nortalor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.google.android.material.navigation.NavigationView
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start: the launcher opens the main screen. Run alone it is the README's start command, which
 * prints the texts on screen and writes `target/start-screenshot.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun theLauncherOpensTheMainScreen() {
        val main = Screens.startToMainScreen()
        val texts = Screens.texts(main)
        println("Main screen texts:\n" + texts.joinToString("\n") { "  $it" })
        // Printing and the screenshot come before the assertion, so both exist even when it fails.
        screenshot(main, File("target/start-screenshot.png"))
        assertTrue(texts.isNotEmpty())
    }

    /** Each drawer item, the bell and each button opens its screen, which starts, or a dialog. */
    @Test
    fun everyDrawerItemTheBellAndEachButtonOpensItsScreenOrDialog() {
        val main = Screens.startToMainScreen()
        val nav = main.findViewById<NavigationView>(R.id.nv)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        val opened = mutableListOf<String>()
        fun check(label: String, action: () -> Unit) {
            // Only a different dialog that is showing counts as opened by the action.
            val before = ShadowDialog.getLatestDialog()
            // Drains the intents left by earlier steps, so what follows is the action's own.
            while (shadowOf(main).nextStartedActivity != null) Unit // what the screens opened before
            action()
            Screens.idle(1)
            // Permission requests start as activities here; they are skipped, so a screen that
            // asks first is still judged by what it really opens.
            val started = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
            // No component means an implicit intent, such as a link; it is recorded by action and
            // data, not launched.
            if (started != null && started.component == null) {
                opened += "$label -> ${started.action} ${started.data}"
            } else if (started != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(started.component!!.className) as Class<Activity>
                // Set up so the screen's start runs and any crash in it fails the test.
                Robolectric.buildActivity(type, started).setup()
                Screens.idle()
                opened += "$label -> ${type.simpleName}"
            } else {
                assertNotNull("$label opened nothing", dialog)
                opened += "$label -> dialog"
            }
            // Dismissed so the next control starts from the main screen with no dialog over it.
            dialog?.dismiss()
            Screens.idle()
        }
        for (item in nav.menu.children.filter { it.isVisible }) {
            check(item.title.toString()) { nav.menu.performIdentifierAction(item.itemId, 0) }
        }
        // The bell is an action view, so the view itself is clicked instead of the menu item.
        check("bell") { assertTrue(toolbar.menu.findItem(R.id.action_notifications).actionView!!.performClick()) }
        for (id in listOf(R.id.menu_buttonList, R.id.menu_buttonSearch, R.id.menu_buttonFavorites, R.id.menu_buttonLicenses)) {
            // The resource entry name labels each button; the final assertion relies on it.
            check(main.resources.getResourceEntryName(id)) { assertTrue(main.findViewById<View>(id).performClick()) }
        }
        println(opened.joinToString("\n"))
        assertTrue(opened.any { it.startsWith("menu_buttonList -> PlacesActivity") })
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Bitmap.createBitmap throws on a zero size, as before layout, so each side is at least 1.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Resolved against the working directory, whose target folder is created when missing.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
