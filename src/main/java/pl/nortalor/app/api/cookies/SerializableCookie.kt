package pl.nortalor.app.api.cookies

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable
import okhttp3.Cookie

/**
 * Persistable copy of an okhttp3.Cookie. Its value is Base64-encoded in JSON by ValueAdapter.
 */
class SerializableCookie(
    val name: String,
    @JsonAdapter(ValueAdapter::class)
    val value: String,
    val domain: String,
    val path: String,
    val expiresAt: Long,
    val hostOnly: Boolean,
    val httpOnly: Boolean,
    val secure: Boolean,
): Serializable {

    /**
     * Serializes the cookie data into a JSON string using Gson.
     */
    fun serialize(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    /**
     * Converts a [SerializableCookie] object into a [Cookie].
     */
    fun toCookie(): Cookie {
        val builder = Cookie.Builder()
            .name(name)
            .value(value)
            .domain(domain)
            .path(path)
            .expiresAt(expiresAt)

        // hostOnlyDomain replaces the domain set above, so host-only cookies match only the exact
        // host and not its subdomains.
        if (hostOnly) {
            builder.hostOnlyDomain(domain)
        }

        if (httpOnly) {
            builder.httpOnly()
        }

        if (secure) {
            builder.secure()
        }

        // build() throws if the name, value, domain or path fail OkHttp validation;
        // loadCookiesFromPrefs catches that failure.
        return builder.build()
    }

    companion object {
        /**
         * Deserializes a cookie JSON string into a [SerializableCookie] object.
         * @param cookieStr The cookie string in JSON format.
         * @return A [SerializableCookie] instance.
         */
        fun deserialize(cookieStr: String): SerializableCookie {
            val gson = Gson()
            // Gson builds the instance without calling the constructor, so a missing JSON field
            // can leave a non-null property null.
            return gson.fromJson(cookieStr, object : TypeToken<SerializableCookie>() {}.type)
        }

        /**
         * Converts okhttp3.Cookie into a SerializableCookie.
         * @param cookie The okhttp3.Cookie instance.
         * @return A SerializableCookie instance.
         */
        fun fromCookie(cookie: Cookie): SerializableCookie {
            // Copies every flag so that toCookie restores an equivalent Cookie; expiresAt is an
            // absolute time in epoch milliseconds.
            return SerializableCookie(cookie.name, cookie.value, cookie.domain, cookie.path,
                cookie.expiresAt, cookie.hostOnly, cookie.httpOnly, cookie.secure,
            )
        }
    }

    /**
     * Stores the cookie value Base64-encoded in JSON.
     */
    class ValueAdapter: TypeAdapter<String>() {

        /**
         * Decodes a Base64 cookie value using android.util.Base64.
         * @param reader Reader positioned at a Base64 string.
         * @return A decoded String.
         */
        override fun read(reader: JsonReader): String {
            // NO_WRAP must match write(); decoding invalid Base64 throws IllegalArgumentException.
            return String(Base64.decode(reader.nextString(), Base64.NO_WRAP), Charsets.UTF_8)
        }

        /**
         * Encodes a String to a Base64 string using android.util.Base64.
         * @param writer The JSON writer.
         * @param value The unencoded value.
         */
        override fun write(writer: JsonWriter, value: String) {
            // NO_WRAP leaves out line breaks, so the stored JSON string stays on one line.
            val encoded = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            writer.value(encoded)
        }
    }
}
