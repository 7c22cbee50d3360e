/*
 * Shows the account settings screen from a preference XML resource and wires up its entries. Once
 * the view exists, it attaches the logout and language handlers, then observes the view model's
 * agreements. Whenever that data reports success, the geolocation and newsletter switches take the
 * loaded values. Only then do they get the view model's change listeners, so toggling before the
 * load finishes reaches no repository call. The observer is tied to viewLifecycleOwner, so it
 * stops when the view is destroyed.
 */
package app.account.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.ui.base.TitleProvider
import org.koin.android.ext.android.inject
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.R
import pl.nortalor.app.retrofit.ResourceKt.ifSuccess
import app.prefs.PrefType
import app.prefs.Prefs
import app.analytics.LocaleUtil

class UserSettingsFragment : PreferenceFragmentCompat(), TitleProvider {

    private val viewModel: UserSettingsViewModel by inject()

    /**
     * onCreatePreferences has already inflated the hierarchy by this point, so findPreference can
     * resolve the keys used below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPreferences()
        observeAgreements()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.fragment_user_settings, rootKey)
    }

    private fun observeAgreements() {
        viewModel.agreements.observe(viewLifecycleOwner, Observer { response ->
            val geolocationAgreement = findPreference<SwitchPreferenceCompat>(getString(R.string.key_geolocation))
            val newsletterAgreement = findPreference<SwitchPreferenceCompat>(getString(R.string.key_newsletter))

            ifSuccess(response) { agreements ->
                agreements.geolocation?.run { geolocationAgreement?.isChecked = this }
                geolocationAgreement?.setOnPreferenceChangeListener(viewModel.geolocationListener)

                agreements.newsletter?.run { newsletterAgreement?.isChecked = this }
                newsletterAgreement?.setOnPreferenceChangeListener(viewModel.newsletterListener)
            }
        })
    }

    private fun setupPreferences() {
        val logout = findPreference<Preference>(getString(R.string.key_logout))
        val language = findPreference<ListPreference>(getString(R.string.key_language))

        // The application object must be a WodyInfoApp or the cast throws; after logout the
        // hosting activity is closed.
        logout?.setOnPreferenceClickListener {
            requireActivity().applicationContext.apply {
                (this as WodyInfoApp).logout()
            }
            requireActivity().finish()
            // Returning false reports the click as not handled.
            false
        }

        language?.setOnPreferenceChangeListener { preference, newValue ->
            when (preference) {
                is ListPreference -> {
                    // The "system" entry restores the language stored under DEFAULT_LANG. Any
                    // value matching none of the three listed options sets no locale but still
                    // restarts the activity.
                    if (newValue == getString(R.string.lang_system)) {
                        val sysLang = Prefs.getString(PrefType.DEFAULT_LANG)
                        LocaleUtil.setLocale(requireContext(), sysLang)
                    } else when (newValue) {
                        getString(R.string.lang_en) -> LocaleUtil.setLocale(requireContext(), "en")
                        getString(R.string.lang_pl) -> LocaleUtil.setLocale(requireContext(), "pl")
                        getString(R.string.lang_uk) -> LocaleUtil.setLocale(requireContext(), "uk")
                    }

                    // Restart the activity so the new locale is applied
                    requireActivity().run {
                        // The intent is read before finish() so the same activity can be
                        // relaunched with its original extras.
                        val intent = this.intent
                        finish()
                        this@UserSettingsFragment.startActivity(intent)
                    }
                }
            }
            // Returning true lets the ListPreference store the chosen value.
            true
        }
    }

    override fun getTitle() = R.string.user_settings
}
