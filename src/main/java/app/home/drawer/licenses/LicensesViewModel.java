/*
 * MyLicensesViewModel subclass that adds nothing; its constructor passes the licenses repository
 * and the WodyInfoApp instance straight to the parent constructor.
 */
package app.home.drawer.licenses;

import app.licenses.fragment.mylicenses.MyLicensesViewModel;
import app.repository.LicensesRepository;

import pl.nortalor.app.WodyInfoApp;

public final class LicensesViewModel extends MyLicensesViewModel {
    public LicensesViewModel(final LicensesRepository licensesRepository, final WodyInfoApp app) {
        super(licensesRepository, app);
    }
}
