/*
 * Supplies a pager with two license tabs: the available-licenses fragment at position 0 and the
 * user's-licenses fragment at position 1. Both are created once, when the adapter is built, and
 * the same instances are returned on every request.
 */
package pl.nortalor.app.activity.licenses

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pl.nortalor.app.R
import pl.nortalor.app.activity.licenses.fragment.AvailableLicensesFragment
import pl.nortalor.app.activity.licenses.fragment.LicensesAbstractFragment
import pl.nortalor.app.activity.licenses.fragment.mylicenses.MyLicensesFragment

class LicensesFragmentPagerAdapter(val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragments: ArrayList<LicensesAbstractFragment>

    init {
        fragments = ArrayList()
        fragments.add(AvailableLicensesFragment())
        fragments.add(MyLicensesFragment())
    }

    override fun getItem(position: Int): LicensesAbstractFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Titles follow the same order as the fragments list; any position other than 0 or 1 gets a
     * single dot.
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getString(R.string.available_licenses)
        1 -> context.getString(R.string.mylicenses)
        else -> "."
    }
}
