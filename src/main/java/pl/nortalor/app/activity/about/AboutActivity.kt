/*
 * Hosts the about screens. The START_PAGE extra picks which fragment fills the content area, and
 * CONTACT, the only page, is also used when the extra is absent.
 */
package pl.nortalor.app.activity.about

import android.os.Bundle
import androidx.core.os.bundleOf
import pl.nortalor.app.R
import pl.nortalor.app.activity.about.contact.ContactFragment
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.databinding.ActivityContactBinding

class AboutActivity : BaseActivity(), BaseActivity.HasTitle {

    enum class StartPage { CONTACT }

    companion object {
        private const val START_PAGE = "START_PAGE"

        /**
         * onCreate reads this key from the intent's extras, so the bundle has to be added to the
         * starting intent.
         */
        fun createBundle(startPage: StartPage) = bundleOf(START_PAGE to startPage)
    }

    override val screenTitle: String get() = getString(R.string.contact)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the fragment itself, so the fragment is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            val page = when (intent.getSerializableExtra(START_PAGE) as StartPage? ?: StartPage.CONTACT) {
                StartPage.CONTACT -> ContactFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.content, page).commit()
        }
    }
}
