/*
 * MyLicensesFragment subclass whose only change is returning the mylicenses string as its title.
 */
package app.home.drawer.licenses;

import app.licenses.fragment.mylicenses.MyLicensesFragment;

import pl.nortalor.app.R;

public final class LicensesTitleItem extends MyLicensesFragment {
    @Override
    public int getTitle() {
        return R.string.mylicenses;
    }
}
