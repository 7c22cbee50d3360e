/*
 * Builds a two-page swiper in which the adapter and the tab labels both choose by position, so
 * indexes 0 and 1 must stay matched in both places. The mediator keeps tab selection and page
 * swipes in step.
 */
package pl.nortalor.app.activity.account.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import pl.nortalor.app.R
import pl.nortalor.app.activity.account.settings.UserSettingsFragment
import pl.nortalor.app.activity.account.user.license.UserLicensesFragment
import app.ui.binding.FragmentUserBinding

/**
 * Tabs of the account screen: the user's licences first, then the settings.
 */
class UserFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUserBinding.inflate(inflater, container, false)
        // The adapter is bound to this fragment, so the page fragments are held by its child
        // fragment manager, not by the activity's.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // Any position other than 0 gets the settings page, so raising this count without
            // extending createFragment would repeat that page.
            override fun getItemCount() = 2
            override fun createFragment(position: Int) =
                if (position == 0) UserLicensesFragment() else UserSettingsFragment()
        }
        // attach() must run after the adapter is set. It creates one tab per page and links
        // selection in both directions.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(if (position == 0) R.string.licenses else R.string.user_settings)
        }.attach()
        return binding.root
    }
}
