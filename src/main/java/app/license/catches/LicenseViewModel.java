/*
 * Holds a license id and name as live data. CatchListFragment takes the activity-scoped instance
 * and forwards each non-null id to its own view model.
 */
package app.license.catches;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.ui.base.BaseViewModel;

public final class LicenseViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Integer> licenseId;
    @NotNull
    public final MutableLiveData<String> licenseName;

    @NotNull
    public final MutableLiveData<Integer> getLicenseId() {
        return this.licenseId;
    }

    @NotNull
    public final MutableLiveData<String> getLicenseName() {
        return this.licenseName;
    }

    /**
     * Both holders start with no value set, so observers receive nothing until one is posted.
     */
    public LicenseViewModel() {
        this.licenseId = new MutableLiveData();
        this.licenseName = new MutableLiveData();
    }
}
