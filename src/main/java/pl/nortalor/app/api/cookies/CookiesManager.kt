package pl.nortalor.app.api.cookies

import timber.log.Timber
import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * Manages cookies for API requests, storing them locally in SharedPreferences.
 * Converts Cookie objects to/from serializable format for persistent storage.
 */
class CookiesManager(context: Context): CookieJar {

    companion object {
        private const val COOKIE_PREFS_NAME = "cookie_prefs"
    }

    /**
     * Private preferences file where each key is a cookie name and each value is that cookie
     * serialized as JSON.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(COOKIE_PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * In-memory store keyed by cookie name only, so two cookies with the same name but different
     * domains or paths overwrite each other.
     */
    private val cookies: MutableMap<String, Cookie> = ConcurrentHashMap()

    init {
        // Loads persisted cookies before first use; this runs a synchronous commit on the calling
        // thread.
        loadCookiesFromPrefs()
    }

    /**
     * Checks whether all the listed cookies are present in the cookie store.
     * @param cookieNames List of cookie names to check.
     * @return True if all the listed cookies are present, false otherwise.
     */
    private fun hasCookies(cookieNames: List<String>): Boolean {
        return cookieNames.all { cookies.containsKey(it) }
    }

    /**
     * Loads cookies saved in SharedPreferences as serialized [SerializableCookie]
     * strings and puts them into the cookie store.
     */
    private fun loadCookiesFromPrefs() {
        val loadedCookies = mutableListOf<Cookie>()
        // Every preference entry is cast to String, so a value of another type throws and is
        // skipped like a corrupt entry.
        prefs.all.forEach { entry ->
            try {
                val cookie = SerializableCookie.deserialize(entry.value as String).toCookie()
                loadedCookies.add(cookie)
            } catch (e: Exception) {
                // One unreadable cookie is reported and skipped, so it cannot block loading the
                // rest.
                Timber.e(e)
            }
        }
        setCookies(loadedCookies)
    }

    /**
     * Saves cookies, or deletes those with an empty value.
     */
    private fun setCookies(newCookies: List<Cookie>) {
        val editor = prefs.edit()
        newCookies.forEach { cookie ->
            if (cookie.value.isEmpty()) {
                this.cookies.remove(cookie.name)
                // Putting null removes the key from SharedPreferences.
                editor.putString(cookie.name, null)
            } else {
                this.cookies[cookie.name] = cookie
                editor.putString(cookie.name, SerializableCookie.fromCookie(cookie).serialize())
            }
        }
        // commit() writes synchronously, so the data is on disk before this returns.
        editor.commit()
    }

    /**
     * @return A '; ' separated string of cookie names and values for the 'Cookie' header.
     */
    fun getCookiesAsHeader(): String {
        // Joins every stored cookie regardless of URL or expiry, for example "a=1; b=2".
        return cookies.values.joinToString("; ") { "${it.name}=${it.value}" }
    }

    /**
     * Checks whether a cookie with the given name is stored.
     */
    fun hasCookie(name: String): Boolean {
        return hasCookies(listOf(name))
    }

    /**
     * Attaches cookies from local storage to requests whose URL they match.
     * @param url The URL of the request.
     * @return List of saved cookies matching the URL.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Cookie.matches checks domain, path and the secure flag, but expired cookies are not
        // filtered out here.
        return cookies.values.filter { it.matches(url) }
    }

    /**
     * Removes saved cookies from local storage.
     * @param names List of cookie names.
     */
    fun removeCookies(names: List<String>) {
        // Returning early avoids opening an editor and committing when nothing changes.
        if (names.isEmpty()) return
        val editor = prefs.edit()
        names.forEach {
            this.cookies.remove(it)
            editor.remove(it)
        }
        editor.commit()
    }

    /**
     * Intercepts server responses and updates local cookie store with `Set-Cookie` headers.
     * @param url The URL of the response.
     * @param cookies List of new cookies.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // OkHttp calls this for every response; an empty list would only cause a useless disk
        // commit.
        if (cookies.isEmpty()) return
        setCookies(cookies)
    }

    /**
     * Puts a cookie in the cookie store.
     */
    fun setCookie(cookie: Cookie) {
        setCookies(listOf(cookie))
    }
}
