/*
 * Shows a two-tab screen: available fishing licences first, bought licences second. The intent can
 * carry a starting tab, a search query and owner IDs, and the last two go only to the
 * available-licences fragment. Once the tabs are added, the screen jumps to the starting tab
 * without animation and then shows AcusensorDialog. The companion object builds the matching
 * intent.
 */
package pl.nortalor.app.activity.fishinglicense.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.base.swipeTabTo
import pl.nortalor.app.activity.fishinglicense.list.available.AvailableLicencesFragment
import pl.nortalor.app.activity.fishinglicense.list.bought.BoughtLicencesFragment
import pl.nortalor.app.databinding.LicensesActivityBinding
import pl.nortalor.app.view.dialog.AcusensorDialog
import pl.nortalor.app.view.layout.TabLayout

class FishingLicencesActivity : LocationActivity(), TabActivity, BaseActivity.HasTitle {

    private lateinit var binding: LicensesActivityBinding

    override val screenTitle get() = getString(R.string.licenses)

    override val tabLayout: TabLayout get() = binding.tabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LicensesActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // The position indexes tabs in the order they are added, so 0 (the default when the extra
        // is absent) is available licences and 1 is bought licences.
        val initialTabPos = intent.getIntExtra(INITIAL_TAB_POS, 0)
        val searchQuery = intent.getStringExtra(AVAILABLE_LIST_SEARCH_QUERY)
        // Owner IDs travel as an IntArray and are turned back into a List here, or stay null when
        // no array was put.
        val ownerIds = intent.getIntArrayExtra(AVAILABLE_LIST_OWNER_IDS)?.toList()
        with(binding.tabLayout) {
            val availableFishingLicencesTab = TabLayout.Tab(
                AvailableLicencesFragment.newInstance(searchQuery, ownerIds),
                getString(R.string.available_licenses),
            )
            val myFishingLicencesTab = TabLayout.Tab(
                BoughtLicencesFragment(),
                getString(R.string.mylicenses),
            )
            addTabs(listOf(availableFishingLicencesTab, myFishingLicencesTab))
        }

        // This must follow addTabs so that the target tab exists; false skips the swipe animation
        // when the screen opens.
        binding.tabLayout.swipeTo(initialTabPos, false)

        AcusensorDialog.show(this)
    }

    override fun swipeTo(position: Int, smooth: Boolean) {
        swipeTabTo(position, smooth)
    }

    companion object {
        private const val INITIAL_TAB_POS = "INITIAL_TAB_POS"
        private const val AVAILABLE_LIST_SEARCH_QUERY = "AVAILABLE_LIST_SEARCH_QUERY"
        private const val AVAILABLE_LIST_OWNER_IDS = "AVAILABLE_LIST_OWNER_IDS"

        fun getIntent(
            context: Context,
            initialTabPos: Int = 0,
            searchQuery: String? = null,
            ownerIds: List<Int>? = null
        ) = Intent(context, FishingLicencesActivity::class.java)
            .putExtra(INITIAL_TAB_POS, initialTabPos)
            .putExtra(AVAILABLE_LIST_SEARCH_QUERY, searchQuery)
            .putExtra(AVAILABLE_LIST_OWNER_IDS, ownerIds?.toIntArray())

        /**
         * Passes no owner IDs, so an available list opened this way has no owner filter.
         */
        fun startActivity(context: Context, initialTabPos: Int = 0, searchQuery: String? = null) =
            context.startActivity(getIntent(context, initialTabPos, searchQuery))
    }
}
