/*
 * Shows one fishery license in tabs. The details tab is always present, and a catch-registry tab
 * is added only when the license requires catch registration; otherwise the tab bar is hidden.
 * Callers start the activity through the companion's startActivity, which puts the license into
 * the intent as a Serializable extra. onCreate reads it back into fisheryLicense, which the
 * details fragment reads from this host. For that reason it is assigned before the tabs are added.
 */
package pl.nortalor.app.activity.fisherylicense.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.BaseActivity.HasTitle
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.catchregistry.CatchRegistryFragment
import pl.nortalor.app.activity.fisherylicense.details.details.FisheryLicenceDetailsFragment
import pl.nortalor.app.database.fisherylicense.FisheryLicense
import pl.nortalor.app.databinding.ActivityLicenseDetailsBinding
import pl.nortalor.app.view.layout.TabLayout
import pl.nortalor.app.view.layout.TabLayout.Tab

class FisheryLicenceDetailsActivity : BaseActivity(), HasTitle, TabActivity {

    override val screenTitle: String
        get() = getString(R.string.title_activity_license_detalist)

    override val tabLayout: TabLayout
        get() = binding.tabLayout

    companion object {
        /**
         * Extra key shared by createIntent and onCreate.
         */
        private const val FISHERY_LICENCE = "FISHERY_LICENCE"

        private fun createIntent(context: Context, license: FisheryLicense) = Intent(
            context,
            FisheryLicenceDetailsActivity::class.java,
        ).apply {
            putExtra(FISHERY_LICENCE, license)
        }

        fun startActivity(context: Context, licence: FisheryLicense) {
            context.startActivity(createIntent(context, licence))
        }
    }

    private lateinit var binding: ActivityLicenseDetailsBinding
    /**
     * Readable from outside so the details fragment can take the license from its host; writes
     * stay inside this class.
     */
    lateinit var fisheryLicense: FisheryLicense
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLicenseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the intent lacks this extra, so the activity is meant to be opened
        // through startActivity.
        fisheryLicense = intent.getSerializableExtra(FISHERY_LICENCE) as FisheryLicense
        val tabs: MutableList<Tab> = mutableListOf(
            Tab(
                FisheryLicenceDetailsFragment(),
                getString(R.string.title_activity_license_detalist),
            ),
        )
        if (fisheryLicense.isCatchRegistryRequired) {
            tabs.add(
                Tab(
                    CatchRegistryFragment.newInstance(fisheryLicense),
                    getString(R.string.catch_register),
                )
            )
        }
        else {
            // With a single tab the bar is hidden, but the details tab is still added below.
            binding.tabLayout.hideTabsBar()
        }
        binding.tabLayout.addTabs(tabs)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
