/*
 * Builds the OkHttp client and the Retrofit instance used for API calls. buildHttpClient adds an
 * interceptor that puts device and app headers on each request. After the response comes back,
 * that interceptor passes failures to HttpErrorLogger, which reports them to Crashlytics. The
 * AuthManager interceptor is added after it, so it receives the request with those headers already
 * set. buildRetrofit takes that client and registers the Gson type adapters from the adapters map.
 * lastLocation is captured once per built client, so all requests made through one client share
 * it.
 */
package pl.nortalor.app.api

import android.location.Location
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.Buffer
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import pl.nortalor.app.App
import pl.nortalor.app.BuildConfig
import pl.nortalor.app.api.adapter.DateDeserializer
import pl.nortalor.app.api.adapter.LocalDateTimeDeserializer
import pl.nortalor.app.api.adapter.LocalTimeAdapter
import pl.nortalor.app.api.adapter.LocationSerializer
import pl.nortalor.app.auth.AuthManager
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.utils.ext.b64header
import pl.nortalor.app.utils.ext.getRoundedString
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

object ApiBuilder {
    private const val userAgentHeader = "ExampleMobileApp/2.0.24+245"
    
    /**
     * Keyed by Kotlin class, and buildRetrofit converts each key to its Java class when
     * registering, so each type gets one adapter.
     */
    private val adapters = mapOf(
        Date::class to DateDeserializer(),
        LocalDateTime::class to LocalDateTimeDeserializer(),
        LocalTime::class to LocalTimeAdapter(),
        Location::class to LocationSerializer(),
    )

    fun buildHttpClient(
        app: App,
        authManager: AuthManager,
    ): OkHttpClient {
        // One logger per built client, and its only state is the fixed set of credential header
        // names.
        val errorLogger = HttpErrorLogger()

        // Device-Location is only sent when it differs from the previously sent value
        var lastLocation: String? = null

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().apply {
                    header("User-Agent", userAgentHeader)
                    // Headers whose source value is null are left out entirely rather than sent
                    // empty.
                    app.deviceUuid?.let {
                        header("Device-Uuid", it)
                    }
                    // "pl" is passed as the default when the stored language preference is used.
                    header("Accept-Language", app.prefs.getString(PrefType.LANG, "pl"))
                    header("App-Version", "2.0.24+245")
                    header("Device-Api-Level", app.getDeviceApiLevel().toString())
                    app.deviceName?.let {
                        // The device name goes through b64header instead of header, unlike the
                        // other values.
                        b64header("Device-Name", it)
                    }
                    app.fcmToken?.let {
                        header("Fcm-Token", it)
                    }
                    app.getDeviceLocation()?.let {
                        if (!(Build.VERSION.SDK_INT >= 31 && it.isMock()) && !it.isReliable()) {
                            // Latitude and longitude, each formatted by getRoundedString with 6,
                            // joined by ';'. This joined string is what gets compared with
                            // lastLocation, so two fixes that format the same do not resend the
                            // header.
                            val location = (it.latitude.getRoundedString(
                                6
                            ) + ";" + it.longitude.getRoundedString(6))
                            if (location != lastLocation) {
                                header("Device-Location", location)
                                lastLocation = location
                            }
                        }
                    }
                    app.hasNotificationAccess?.let {
                        // The boolean is sent as "1" or "0".
                        header("Notification-Access", if (it) "1" else "0")
                    }
                }.build()

                // The response is checked only after the rest of the chain returns. Any URL
                // containing "auth" anywhere is skipped, as are codes below 400; for example, 404
                // on a shop URL is logged, while 401 on an auth URL is not.
                return@addInterceptor chain.proceed(request).also {
                    if (!it.request.url.toString().contains("auth") && it.code >= 400) {
                        errorLogger.logHttpError(it)
                    }
                }
            }
            .addInterceptor(authManager.getApiAuthInterceptor())
            .build()
    }

    /**
     * Each call creates a new Gson with every adapter from the map, and the base URL comes from
     * BuildConfig.
     */
    fun buildRetrofit(client: OkHttpClient): Retrofit {
        val gsonBuilder = GsonBuilder()

        adapters.forEach {
            gsonBuilder.registerTypeAdapter(it.key.java, it.value)
        }

        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .client(client)
            .build()
    }

    /**
     * Copies request and response details into Crashlytics custom keys, then records a generic
     * exception so the keys travel with that report.
     */
    class HttpErrorLogger {
        /**
         * Matched case-insensitively in formatHeaders, and their values are written as *** instead
         * of the real value.
         */
        private val credentialHeaders = setOf(
            "Authorization",
            "Proxy-Authorization",
            "Cookie",
            "Set-Cookie",
        )

        private fun formatHeaders(headers: Headers): String {
            return headers.joinToString("\n") {
                val hidden = credentialHeaders.any { name -> name.equals(it.first, ignoreCase = true) }
                "${it.first}: ${if (hidden) "***" else it.second}"
            }
        }

        /**
         * Writes the body into an okio Buffer and decodes it as UTF-8. A failure becomes a message
         * string instead of an exception thrown out of the interceptor.
         */
        private fun stringifyRequestBody(body: okhttp3.RequestBody?): String {
            return if (body != null) {
                try {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    buffer.readUtf8()
                } catch (e: Exception) {
                    "Failed to stringify request body: ${e.message}"
                }
            } else {
                "Empty request body"
            }
        }

        /**
         * Bodies with a null or zero length skip peeking. Otherwise peekBody copies the bytes
         * without consuming the original body, so the caller can still read the response.
         */
        private fun stringifyResponseBody(response: Response): String {
            val body = response.body
            val contentLength = body?.contentLength()

            return if (contentLength != null && contentLength != 0L) {
                try {
                    response.peekBody(contentLength).string()
                } catch (e: Exception) {
                    "Failed to stringify response body: ${e.message}"
                }
            } else {
                "Empty response body"
            }
        }

        /**
         * Every call writes the same key names, so each recorded exception carries the details of
         * the request that triggered it.
         */
        fun logHttpError(response: Response) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            val request = response.request

            // When no user is set, user_id is not written, so whatever value was set earlier
            // stays.
            App.user?.let {
                crashlytics.setCustomKey("user_id", it.id)
            }

            App.currentActivity?.let {
                crashlytics.setCustomKey("activity", it::class.simpleName ?: "unknown");
            }

            crashlytics.setCustomKey("request_url", request.url.toString())
            crashlytics.setCustomKey("request_method", request.method)
            crashlytics.setCustomKey("request_headers", formatHeaders(request.headers))
            crashlytics.setCustomKey("request_body", stringifyRequestBody(request.body))

            crashlytics.setCustomKey("response_headers", formatHeaders(response.headers))
            crashlytics.setCustomKey("response_body", stringifyResponseBody(response))
            crashlytics.setCustomKey("response_code", response.code)

            // Recorded as a non-fatal report carrying the custom keys set above.
            crashlytics.recordException(Exception("HTTP request error"))
        }
    }
}
