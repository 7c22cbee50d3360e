/*
 * Shows the contact screen and reacts to its link clicks. The view model records which link was
 * clicked. The observer here opens the mail app or a web page for that link and then calls
 * linkHandled, which sets the value back to null.
 */
package pl.nortalor.app.activity.about.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.databinding.FragmentContactBinding
import pl.nortalor.app.utils.IntentUtils

/**
 * Contact details: the e-mail address opens a mail app, the other links the terms and the privacy
 * policy.
 */
class ContactFragment : Fragment() {

    companion object {
        private const val CONTACT_EMAIL = "contact@app.example"
    }

    private val viewModel: ContactViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentContactBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.textView3.text = CONTACT_EMAIL
        binding.textView7.setText(R.string.regulamin_serwisu)
        binding.textView9.setText(R.string.rodo)
        // LiveData hands its latest value to each new observer, so without the reset to null a
        // recreated view would open the same link again. The null that the reset itself delivers
        // is skipped by the early return.
        viewModel.clickedLink.observe(viewLifecycleOwner) { link ->
            when (link ?: return@observe) {
                ContactViewModel.Link.EMAIL -> IntentUtils.emailTo(
                    requireContext(), CONTACT_EMAIL, getString(R.string.email_subject)
                )
                ContactViewModel.Link.TERMS -> WebViewActivity.showAppRegulations(requireContext())
                ContactViewModel.Link.PRIVACY_POLICY -> WebViewActivity.showAppPrivacyPolicy(requireContext())
            }
            viewModel.linkHandled()
        }
        return binding.root
    }
}
