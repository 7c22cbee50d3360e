package pl.nortalor.app

import backend.Backend
import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/**
 * Base of the app's Robolectric tests: the backend replacement runs once per test JVM, and the app's
 * base-URL setting points at it; Koin, started by [App.onCreate] for each test, stops after it.
 */
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (System.getProperty("nortalor.baseUrl") == null) System.setProperty("nortalor.baseUrl", Backend.start().url())
        }
    }

    @After
    fun stopApp() {
        stopKoin()
    }
}
