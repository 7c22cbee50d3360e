package app.bathymetry.ui;

import androidx.fragment.app.Fragment;

import app.bathymetry.add.AddBathymetryFragment;
import app.activity.map.bathymetry.list.BathymetryListFragment;

/**
 * Enumeration of tabs in the Bathymetry screen.
 * One item of this enum describes one tab.
 *
 * @param fragmentClass is a class of the fragment associated with the tab
 */
public enum BathymetryTab {
    /**
     * Declaration order sets each constant's ordinal, so the list tab comes first and adding a tab
     * means adding a constant with its fragment class.
     */
    BATHYMETRY_LIST(BathymetryListFragment.class),
    BATHYMETRY_ADD(AddBathymetryFragment.class);

    public final Class<? extends Fragment> fragmentClass;

    BathymetryTab(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public final Class<? extends Fragment> getFragmentClass() { return fragmentClass; }
}
