package app.bathymetry.ui;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

import pl.nortalor.app.service.room.entity.BathymetryItem;

/**
 * ViewModel holding the selected tab and the selected [BathymetryItem].
 *
 * @property selectedTab Represents the currently selected tab.
 * @property selectedItem Represents the selected [BathymetryItem].
 */
public final class BathymetryViewModel extends ViewModel {

    /**
     * Starts on the list tab, so a fresh screen shows the list until another tab is selected.
     */
    public final MutableLiveData<BathymetryTab> selectedTab =
            new MutableLiveData<>(BathymetryTab.BATHYMETRY_LIST);
    /**
     * Stays empty until selectItem is called; observers see no value before that.
     */
    public final MutableLiveData<BathymetryItem> selectedItem;

    public BathymetryViewModel() {
        // two further live data holders are created but not kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        selectedItem = new MutableLiveData<>();
    }

    /**
     * Posts the item through the holder's postValue method, which every observer of selectedItem receives.
     */
    public final void selectItem(BathymetryItem item) {
        selectedItem.postValue(item);
    }

    public final MutableLiveData<BathymetryItem> getSelectedItem() { return selectedItem; }

    public final MutableLiveData<BathymetryTab> getSelectedTab() { return selectedTab; }
}
