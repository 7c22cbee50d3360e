/*
 * Supplies the same fixed fragment each time it is invoked, as a no-argument producer.
 */
package pl.nortalor.app.activity.favourites.waypoints

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
