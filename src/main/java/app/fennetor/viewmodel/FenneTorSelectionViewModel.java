/*
 * Keeps the selected catch group and an expand/collapse flag as LiveData for observers.
 * selectGroup and toggleExpanded update them with setValue, so they are meant to be called on the
 * main thread.
 */
package app.fennetor.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.license.catches2.FenneTorGroup;
import app.repository.FishCatchesRepository;
import app.ui.base.BaseViewModel;

import pl.nortalor.app.WodyInfoApp;

public final class FenneTorSelectionViewModel extends BaseViewModel {

    public final MutableLiveData<FenneTorGroup> groups = new MutableLiveData<>();
    /**
     * Starts false, so toggleExpanded alternates it between false and true.
     */
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);

    public FenneTorSelectionViewModel(final FishCatchesRepository fishCatchesRepository, final WodyInfoApp app) {
        super();
    }

    public LiveData<FenneTorGroup> getGroups() {
        return groups;
    }

    public void selectGroup(FenneTorGroup group) {
        groups.setValue(group);
    }

    public void toggleExpanded() {
        // A missing value stays missing
        Boolean current = expanded.getValue();
        expanded.setValue(current != null ? Boolean.valueOf(!current) : null);
    }

    public LiveData<Boolean> getExpanded() {
        return expanded;
    }

    public void reset() {

    }
}
