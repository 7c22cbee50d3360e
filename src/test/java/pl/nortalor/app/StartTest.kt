package pl.nortalor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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
        screenshot(main, File("target/start-screenshot.png"))
        assertTrue(texts.isNotEmpty())
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
