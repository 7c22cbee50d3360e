/*
 * Gives the analytics package short names for app utilities: type aliases for the date and locale
 * utilities, and @JvmStatic wrappers so Java can call the default map center, debug flag and HTTP
 * client factory statically.
 */
package app.analytics

import okhttp3.Cache
import okhttp3.OkHttpClient
import pl.nortalor.app.BuildConfig
import pl.nortalor.app.utils.LocationUtil
import java.io.File

typealias DateTimeUtil = pl.nortalor.app.utils.DateTimeUtil

typealias LocaleUtil = pl.nortalor.app.utils.LocaleManager

object MapUtils {
    @JvmStatic
    fun getDefaultCenter() = LocationUtil.getDefaultCenter()
}

object FeatureFlags {
    @JvmStatic
    fun isTestBuild() = BuildConfig.DEBUG
}

/**
 * Each call builds a new client with its own Cache object on the http-cache subdirectory.
 */
object HttpClientFactory {
    /** Client with a disk cache of [cacheBytes] under [cacheDir], for image downloads. */
    @JvmStatic
    fun createClient(cacheDir: File, cacheBytes: Long): OkHttpClient =
        OkHttpClient.Builder().cache(Cache(File(cacheDir, "http-cache"), cacheBytes)).build()
}
