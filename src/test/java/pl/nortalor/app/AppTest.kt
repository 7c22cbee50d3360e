/*
 * JUnit runs the class hook before each test class's tests and the instance hooks around every
 * test. The backend is started at most once per JVM through a system property, and each test's
 * Application is set up fresh because Koin and the static Picasso and WorkManager instances are
 * cleared after it.
 */
package pl.nortalor.app

import backend.Backend
import androidx.work.impl.WorkManagerImpl
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType

/**
 * Base of the app's Robolectric tests: the backend replacement runs once per test JVM, and the app's
 * base-URL setting points at it; uncaught exceptions are reported as a device would; English is the chosen language; Koin, started by [App.onCreate] for each test, stops after it.
 */
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The property is JVM-wide, so a later test class in the same JVM reuses the running
            // backend instead of starting another.
            if (System.getProperty("nortalor.baseUrl") == null) System.setProperty("nortalor.baseUrl", Backend.start().url())
            // The device's own handler, which the crash reporter hands on to; without one it ends the JVM.
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        }
    }

    /** The app's process is named as its package, as a device names it (Robolectric leaves it null); WorkManager runs work only there. */
    @Before
    fun mainProcess() = RuntimeEnvironment.getApplication().let { it.applicationInfo.processName = it.packageName }

    /** The tests read the English texts: English is chosen, as a user chooses it; a test of the first start removes it. */
    @Before
    fun chooseEnglish() = AppPreferences(RuntimeEnvironment.getApplication()).setString(PrefType.LANG, "en")

    @After
    fun stopApp() {
        // Koin refuses to start while already started, so the next test's App.onCreate needs it
        // stopped.
        stopKoin()
        // A process starts the Application once; each test starts it again, so Picasso's singleton goes.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // WorkManager's instance is static too: it would keep the last test's Application, database and network state.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
