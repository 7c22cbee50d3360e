package pl.nortalor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.activity.splash.SplashActivity

/**
 * The start: the launcher opens the main screen. Run alone it is the README's start command, which
 * prints the texts on screen and writes `target/start-screenshot.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun theLauncherOpensTheMainScreen() {
        val main = startToMainScreen()
        val texts = texts(main.window.decorView)
        println("Main screen texts:\n" + texts.joinToString("\n") { "  $it" })
        screenshot(main, File("target/start-screenshot.png"))
        assertTrue(texts.isNotEmpty())
    }

    companion object {
        /** Launches the splash screen, waits out its delay and opens what it starts. */
        fun startToMainScreen(): MainActivity {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component?.className)
            assertTrue(splash.isFinishing)
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
