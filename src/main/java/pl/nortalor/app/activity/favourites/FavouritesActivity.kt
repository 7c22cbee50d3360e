/*
 * Builds a three-page screen from one table pairing a title resource with a fragment constructor,
 * so tab order, titles and pages come from the same list. The starting page comes from an extra
 * that createIntent sets.
 */
package pl.nortalor.app.activity.favourites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.favourites.fisheries.FavouriteFisheriesFragment
import pl.nortalor.app.activity.favourites.shops.FavouriteShopsFragment
import pl.nortalor.app.activity.favourites.waypoints.WaypointsFragment
import pl.nortalor.app.databinding.ActivityFavourites2Binding

/**
 * The user's favourites in three tabs: 0 fisheries, 1 waypoints, 2 shops.
 */
class FavouritesActivity : BaseActivity() {

    private lateinit var binding: ActivityFavourites2Binding

    /**
     * The order here defines the tab numbers that createIntent callers pass, so reordering changes
     * which page they open.
     */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.title_activity_list to ::FavouriteFisheriesFragment,
        R.string.my_locations to ::WaypointsFragment,
        R.string.title_activity_stores_list to ::FavouriteShopsFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavourites2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_activity_favourites)

        // With this behaviour only the visible page is resumed, so each page's onResume work runs
        // when it comes into view.
        binding.favouritesPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            // Builds a new fragment on each call; the adapter calls it only when it holds no
            // fragment for that page yet.
            override fun getItem(position: Int) = tabs[position].second()
            override fun getPageTitle(position: Int): CharSequence = getString(tabs[position].first)
        }
        binding.tabs.setupWithViewPager(binding.favouritesPager)
        // Set after setupWithViewPager so the tabs follow the chosen page. The pager clamps
        // out-of-range values, so 7 opens the shops tab.
        binding.favouritesPager.currentItem = intent.getIntExtra(TAB, 0)
    }

    companion object {
        private const val TAB = "TAB"

        fun createIntent(context: Context, tab: Int = 0): Intent =
            Intent(context, FavouritesActivity::class.java).putExtra(TAB, tab)
    }
}
