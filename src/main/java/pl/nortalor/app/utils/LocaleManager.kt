/*
 * Saves the chosen language and builds a context whose configuration uses it, also making it the
 * JVM default locale.
 */
package pl.nortalor.app.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import java.util.Locale

/**
 * Keeps the app language in the preferences; activities apply it in attachBaseContext.
 */
object LocaleManager {
    fun setLang(context: Context, lang: String): Context {
        AppPreferences(context).setString(PrefType.LANG, lang)
        // The value system selects the device's first configured locale instead of treating it as
        // a language code.
        val locale = if (lang == "system") Resources.getSystem().configuration.locales[0] else Locale(lang)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        // The given context is left unchanged; callers must use the returned one to get resources
        // in the new language.
        return context.createConfigurationContext(configuration)
    }

    fun setLocale(context: Context, lang: String) = setLang(context, lang)
}
