package pl.nortalor.app

import android.annotation.SuppressLint
import android.app.Activity
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.FacebookSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.context.loadKoinModules
import pl.nortalor.app.activity.base.LocationFix
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.auth.AuthManager
import pl.nortalor.app.modules.appModule
import pl.nortalor.app.modules.databaseModule
import pl.nortalor.app.modules.repositoryModule
import pl.nortalor.app.modules.viewModelModule
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.preferences.RemoteConfigKey
import timber.log.Timber
import java.io.File
import java.util.UUID

/**
 * The application as the newer screens know it, with the members they use, reachable statically
 * through the companion.
 */
class App : WodyInfoApp(), Configuration.Provider {
    companion object {
        lateinit var instance: App
            private set

        @JvmName("requireInstance")
        fun getInstance(): App = instance

        val prefs: AppPreferences get() = instance.prefs
        val authManager: AuthManager get() = instance.authManager
        val connectionStatus: LiveData<Boolean> get() = instance.connectionManager.connectionStatus
        val isOnline: Boolean get() = connectionStatus.value == true
        val user: UserDto? get() = authManager.user
        val observableUser: LiveData<UserDto?> get() = authManager.observableUser
        val isUserLoggedIn: Boolean get() = authManager.isUserLoggedIn()
        val workManager: WorkManager get() = WorkManager.getInstance(instance)
        val filesDir: File get() = instance.filesDir
        val hasNotificationAccess: Boolean? get() = instance.hasNotificationAccess
        val currentActivity: Activity? get() = instance.currentActivity

        @JvmName("authManagerOf")
        fun getAuthManager(): AuthManager = authManager

        @JvmName("connectionStatusOf")
        fun getConnectionStatus(): LiveData<Boolean> = connectionStatus

        @JvmName("online")
        fun isOnline(): Boolean = isOnline

        @JvmName("userLoggedIn")
        fun isUserLoggedIn(): Boolean = isUserLoggedIn

        fun requireUser(): UserDto = user ?: throw IllegalStateException("User required")

        /** False when Remote Config names a newer version than this build as the oldest supported. */
        fun isAppVersionSupported(): Boolean =
            FirebaseRemoteConfig.getInstance().getLong(RemoteConfigKey.LAST_SUPPORT_VERSION.key) <= BuildConfig.VERSION_CODE

        fun reportError(error: Throwable) = instance.reportError(error)

        fun reportError(message: String) = instance.reportError(message)
    }

    val prefs: AppPreferences by lazy { AppPreferences(this) }
    val authManager: AuthManager by lazy { AuthManager() }
    private val connectionManager by lazy { ConnectionManager(this) }

    var currentActivity: Activity? = null
        private set

    val deviceUuid: String?
        get() {
            if (!prefs.has(PrefType.DEVICE_UUID)) prefs.setString(PrefType.DEVICE_UUID, UUID.randomUUID().toString())
            return prefs.getString(PrefType.DEVICE_UUID)
        }
    val deviceName: String? get() = Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL
    val fcmToken: String? get() = prefs.getString(PrefType.FCM_TOKEN).ifEmpty { null }
    val hasNotificationAccess: Boolean? get() = NotificationManagerCompat.from(this).areNotificationsEnabled()
    val acusensorAdsEnabled: Boolean get() = FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigKey.ACUSENSOR_ADS.key)

    /** The device's last measured position, when location access is granted. */
    @SuppressLint("MissingPermission")
    fun getDeviceLocation(): LocationFix? = runCatching {
        (getSystemService(LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)
    }.getOrNull()?.let { LocationFix(it, false) }

    fun getDeviceApiLevel(): Int = Build.VERSION.SDK_INT

    fun getRemoteConfigString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    fun reportError(error: Throwable) = Timber.e(error)

    fun reportError(message: String) = Timber.e(message)

    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        instance = this
        super.onCreate()
        // What the Facebook SDK's init provider does before the Application starts on a device
        FacebookSdk.sdkInitialize(this)
        loadKoinModules(listOf(appModule, databaseModule, repositoryModule, viewModelModule))
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { currentActivity = activity }
            override fun onActivityPaused(activity: Activity) { if (currentActivity === activity) currentActivity = null }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        authManager.initialize()
    }
}
