/*
 * Pairs each bathymetry screen with the Fragment class that shows it;
 * BathymetryViewModel.currentProcess holds which one is current.
 */
package pl.nortalor.app.activity.map.bathymetry

import androidx.fragment.app.Fragment
import pl.nortalor.app.activity.map.bathymetry.add.AddBathymetryMapFragment
import pl.nortalor.app.activity.map.bathymetry.list.BathymetryListFragment

enum class BathymetryProcessFragment(val fragmentClass: Class<out Fragment>) {
    BATHYMETRY_LIST(
        BathymetryListFragment::class.java
    ),
    BATHYMETRY_ADD(
        AddBathymetryMapFragment::class.java
    );
}
