package pl.nortalor.app

import backend.Backend
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/**
 * Base of the app's Robolectric tests: the backend replacement runs once per test JVM, and the app's
 * base-URL setting points at it; uncaught exceptions are reported as a device would; Koin, started by [App.onCreate] for each test, stops after it.
 */
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (System.getProperty("nortalor.baseUrl") == null) System.setProperty("nortalor.baseUrl", Backend.start().url())
            // The device's own handler, which the crash reporter hands on to; without one it ends the JVM.
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        }
    }

    @After
    fun stopApp() {
        stopKoin()
        // A process starts the Application once; each test starts it again, so Picasso's singleton goes.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}
