package app.license.catches;

import g.n.u;

import org.jetbrains.annotations.NotNull;

import app.ui.base.BaseViewModel;

/**
 * Shared license selection; CatchListFragment gets it from the activity scope so its pages see the
 * same id and name.
 */
public final class LicenseViewModel extends BaseViewModel {
    @NotNull
    public final u<Integer> licenseId;
    @NotNull
    public final u<String> licenseName;

    @NotNull
    public final u<Integer> getLicenseId() {
        return this.licenseId;
    }

    @NotNull
    public final u<String> getLicenseName() {
        return this.licenseName;
    }

    public LicenseViewModel() {
        this.licenseId = new u();
        this.licenseName = new u();
    }
}
