/*
 * Shows fishery licences in two tabs, available and bought, and lets callers pick the starting tab
 * and pre-filter the available list. Callers build the launch Intent through the companion.
 * onCreate reads its extras back to create the available-list fragment and swipe to the requested
 * tab. An AcusensorDialog is shown once the tabs are set up.
 */
package pl.nortalor.app.activity.fisherylicense.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.LocationActivity
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.fisherylicense.list.available.AvailableLicencesFragment
import pl.nortalor.app.activity.fisherylicense.list.bought.BoughtLicencesFragment
import pl.nortalor.app.databinding.LicensesActivityBinding
import pl.nortalor.app.view.dialog.AcusensorDialog
import pl.nortalor.app.view.layout.TabLayout

class FisheryLicencesActivity : LocationActivity(), TabActivity, BaseActivity.HasTitle {

    private lateinit var binding: LicensesActivityBinding

    /**
     * Required by TabActivity; this only works after onCreate has inflated the binding.
     */
    override val tabLayout: TabLayout
        get() = binding.tabLayout

    override val screenTitle: String
        get() = getString(R.string.licenses)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LicensesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extra this falls back to 0, the available tab.
        val initialTabPositions = intent.getIntExtra(INITIAL_TAB_POS, 0)
        val searchQuery = intent.getStringExtra(AVAILABLE_LIST_SEARCH_QUERY)
        // The extra is stored as an IntArray and turned back into a list; when it is absent the
        // value is null, so no owner filter is applied.
        val ownerIds = intent.getIntArrayExtra(AVAILABLE_LIST_OWNER_IDS)?.toList()

        // The order of the tabs sets their positions: 0 is available and 1 is bought, and
        // INITIAL_TAB_POS refers to these positions.
        binding.tabLayout.addTabs(
            listOf(
                TabLayout.Tab(
                    AvailableLicencesFragment
                        .newInstance(searchQuery = searchQuery, ownerIds = ownerIds),
                    getString(R.string.available_licenses)
                ),
                TabLayout.Tab(
                    BoughtLicencesFragment(),
                    getString(R.string.mylicenses)
                )
            )
        )
        binding.tabLayout.swipeTo(initialTabPositions, false)

        AcusensorDialog.show(this)
    }

    companion object {
        private const val INITIAL_TAB_POS = "INITIAL_TAB_POS"
        private const val AVAILABLE_LIST_SEARCH_QUERY = "AVAILABLE_LIST_SEARCH_QUERY"
        private const val AVAILABLE_LIST_OWNER_IDS = "AVAILABLE_LIST_OWNER_IDS"

        /**
         * Owner IDs are put in as an IntArray because Intent extras take primitive arrays, not
         * List<Int>; a null search query or owner list is read back as null.
         */
        fun getIntent(
            context: Context,
            initialTabPosition: Int = 0,
            searchQuery: String? = null,
            ownerIds: List<Int>? = null,
        ) = Intent(context, FisheryLicencesActivity::class.java)
            .putExtra(INITIAL_TAB_POS, initialTabPosition)
            .putExtra(AVAILABLE_LIST_SEARCH_QUERY, searchQuery)
            .putExtra(AVAILABLE_LIST_OWNER_IDS, ownerIds?.toIntArray())

        /**
         * Does not take ownerIds, so any launch through this method never filters by owner.
         */
        fun startActivity(
            context: Context,
            initialTabPosition: Int = 0,
            searchQuery: String? = null,

            ) {
            context.startActivity(getIntent(context, initialTabPosition, searchQuery))
        }
    }


}
