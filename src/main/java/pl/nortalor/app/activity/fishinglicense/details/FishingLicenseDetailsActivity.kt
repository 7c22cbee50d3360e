/*
 * Shows one fishing licence, passed in through the launching intent, as a tabbed screen. The
 * companion's startActivity builds an intent that carries the licence under a private key, and
 * onCreate reads it back into fishingLicense before any tabs are added. The details tab is always
 * present. A catch-registry tab is added only when the licence requires it; otherwise the tab bar
 * is hidden. Hosted fragments read fishingLicense from this activity, so it must be set before the
 * tabs are added.
 */
package pl.nortalor.app.activity.fishinglicense.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.TabActivity
import pl.nortalor.app.activity.base.swipeToTab
import pl.nortalor.app.activity.catchregistry.CatchRegistryFragment
import pl.nortalor.app.activity.fishinglicense.details.details.FishingLicenseDetailsFragment
import pl.nortalor.app.database.fishinglicense.FishingLicense
import pl.nortalor.app.databinding.ActivityLicenseDetailsBinding
import pl.nortalor.app.view.layout.TabLayout

class FishingLicenseDetailsActivity : BaseActivity(), BaseActivity.HasTitle, TabActivity {

    private lateinit var binding: ActivityLicenseDetailsBinding

    /**
     * Readable from outside so hosted fragments can use it. It is assigned only in onCreate, so
     * reading it before then throws.
     */
    lateinit var fishingLicense: FishingLicense
        private set

    override val tabLayout: TabLayout get() = binding.tabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLicenseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the activity was started without this extra, so launch it only
        // through startActivity below.
        fishingLicense = intent.getSerializableExtra(FISHERY_LICENCE) as FishingLicense

        val tabs = mutableListOf(
            TabLayout.Tab(FishingLicenseDetailsFragment(), getString(R.string.title_activity_license_detalist))
        )

        // The details tab is added unconditionally. This branch decides only whether a second,
        // catch-registry tab joins it.
        if (fishingLicense.isCatchRegistryRequired) {
            tabs.add(
                TabLayout.Tab(
                    CatchRegistryFragment.newInstance(fishingLicense),
                    getString(R.string.catch_register)
                )
            )
        } else {
            binding.tabLayout.hideTabsBar()
        }

        binding.tabLayout.addTabs(tabs)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override val screenTitle: String get() {
        return this.getString(R.string.title_activity_license_detalist)
    }

    override fun swipeTo(position: Int, smoothScroll: Boolean) {
        swipeToTab(this, position, smoothScroll)
    }

    companion object {
        private const val FISHERY_LICENCE = "FISHERY_LICENCE"

        private fun createIntent(
            context: Context,
            license: FishingLicense
        ): Intent = Intent(context, FishingLicenseDetailsActivity::class.java).apply {
            // The licence travels as a Serializable extra, which onCreate reads back with
            // getSerializableExtra.
            putExtra(FISHERY_LICENCE, license)
        }

        fun startActivity(
            context: Context,
            licence: FishingLicense
        ) {
            context.startActivity(
                createIntent(
                    context,
                    licence
                )
            )
        }
    }
}
