/*
 * Builds the account settings screen from an XML preference resource kept in its own
 * shared-preferences file, then attaches listeners once the view exists. Logout and account
 * deletion act on click. The language list switches the locale and restarts the host activity. The
 * two agreement switches start from the current user's agreements and pass changes to the view
 * model, which sends them on to the auth manager.
 */
package pl.nortalor.app.activity.account.settings

import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import org.koin.android.ext.android.inject
import pl.nortalor.app.App
import pl.nortalor.app.Const
import pl.nortalor.app.R
import pl.nortalor.app.preferences.AppPreferences
import pl.nortalor.app.preferences.PrefType
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.LocaleManager

class UserSettingsFragment : PreferenceFragmentCompat() {

    private val viewModel: UserSettingsViewModel by inject()
    private val appPreferences: AppPreferences by inject()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before the resource is inflated so the preferences read and write the app_prefs file
        // instead of the default one.
        preferenceManager.sharedPreferencesName = "app_prefs"
        addPreferencesFromResource(R.xml.fragment_user_settings)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current user's agreements seed the geolocation and newsletter switches below.
        val dto = App.requireUser()

        with(findPreference<Preference>(getString(R.string.key_logout))) {
            this?.setOnPreferenceClickListener {
                App.authManager.logout()
                // Finishing the host activity after logout leaves this screen instead of keeping
                // it open with no user.
                requireActivity().finish()
                true
            }
        }

        with(findPreference<Preference>(getString(R.string.key_delete_account))) {
            this?.setOnPreferenceClickListener {
                IntentUtils.openBrowser(requireContext(), "${Const.BASE_URL.removeSuffix("/")}/usuwanie-konta")
                true
            }
        }


        // Looked up by a literal key, while the other preferences take their keys from string
        // resources.
        with(findPreference<ListPreference>("LANG")) {
            this?.setOnPreferenceChangeListener { preference, newValue ->

                if (preference is ListPreference) {
                    // triggered BEFORE the preference value is stored
                    when (newValue) {
                        // The system option applies the language saved under DEFAULT_LANG, not a
                        // fixed code. A value that matches no branch sets no language but still
                        // restarts the activity.
                        getString(R.string.lang_system) -> {
                            val defaultLang = appPreferences.getString(PrefType.DEFAULT_LANG)
                            LocaleManager.setLang(requireContext(), defaultLang)
                        }
                        getString(R.string.lang_en) -> LocaleManager.setLang(requireContext(), "en")
                        getString(R.string.lang_pl) -> LocaleManager.setLang(requireContext(), "pl")
                        getString(R.string.lang_uk) -> LocaleManager.setLang(requireContext(), "uk")
                    }

                    // Restarting with the same intent rebuilds the screen so the new locale shows.
                    // Returning true below lets the new value be stored.
                    val intent = requireActivity().intent
                    requireActivity().finish()
                    startActivity(intent)
                }
                true
            }
        }

        with(findPreference<SwitchPreferenceCompat>(getString(R.string.key_sandbox))) {
            // The sandbox switch is shown but locked, so it cannot be toggled here.
            this?.isEnabled = false
        }

        with(findPreference<SwitchPreferenceCompat>(getString(R.string.key_geolocation))) {
            this?.isChecked = dto.agreements.geolocation
            // Returning true keeps the new switch state at once, without waiting for the launched
            // update. Only the geolocation argument is given, so newsletter stays null.
            this?.setOnPreferenceChangeListener { _, newValue ->
                viewModel.changeUserData(geolocationAgreement = newValue as Boolean)
                true
            }
        }

        with(findPreference<SwitchPreferenceCompat>(getString(R.string.key_newsletter))) {
            this?.isChecked = dto.agreements.newsletter
            // Same pattern as geolocation, with only the newsletter argument set.
            this?.setOnPreferenceChangeListener { _, newValue ->
                viewModel.changeUserData(newsletterAgreement = newValue as Boolean)
                true
            }
        }
    }
}
