/*
 * Lets the user pick the app language from radio buttons for system, English, Polish and
 * Ukrainian, with the stored choice checked in advance. Checking an option passes its code to the
 * listener given at construction and dismisses the dialog. The primary button, labelled cancel,
 * only dismisses.
 */
package pl.nortalor.app.view.dialog

import android.widget.CompoundButton
import android.widget.RadioButton
import org.koin.android.ext.android.inject
import pl.nortalor.app.R
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType

class LanguageSelectDialog(private val onLanguageChangeListener: OnLanguageChangeListener) : BaseDialog<LanguageSelectDialog>() {

    private val prefs by inject<AppPreferences>()

    init {
        configure {

            setTitle(R.string.language)

            // Falls back to pl when no language is stored, so Polish starts checked.
            val currentLanguage = prefs.getString(PrefType.LANG, "pl")

            val langSystem = getString(R.string.system_lang)
            val langEn     = getString(R.string.english_lang)
            val langPl     = getString(R.string.polish_lang)
            val langUk     = getString(R.string.ukrainian_lang)

            // Each pair links a shown label to the code handed to the listener; system is passed
            // on as a code of its own.
            val languages = listOf(
                langSystem  to "system",
                langEn      to "en",
                langPl      to "pl",
                langUk      to "uk",
            )

            val views = languages.map { (lang, flag) ->
                RadioButton(context).apply {
                    // Set before the listener is attached, so checking the current language in
                    // advance does not call onLanguageChecked.
                    isChecked = flag == currentLanguage
                    text = lang
                    setOnCheckedChangeListener { button, checked -> onLanguageChecked(this@configure, flag, button, checked) }
                }
            }.toTypedArray()

            addContent(*views)

            setPrimaryButton(R.string.cancel, onClick = Companion::dismissDialog)

        }
    }

    companion object {
        private fun dismissDialog(dialog: LanguageSelectDialog) = dialog.dismiss()

        private fun onLanguageChecked(dialog: LanguageSelectDialog, language: String, button: CompoundButton, checked: Boolean) {
            // Uncheck events are ignored. Tapping the button that is already checked fires no
            // event, so the dialog stays open.
            if (checked) {
                dialog.onLanguageChangeListener.onChange(language)
                dialog.dismiss()
            }
        }
    }

    fun interface OnLanguageChangeListener {
        fun onChange(language: String)
    }

}
