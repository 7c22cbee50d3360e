package app.bathymetry.ui;

import androidx.lifecycle.ViewModel;

import g.n.u;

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
    public final u<BathymetryTab> selectedTab =
            new u<>(BathymetryTab.BATHYMETRY_LIST);
    /**
     * Stays empty until selectItem is called; observers see no value before that.
     */
    public final u<BathymetryItem> selectedItem;

    public BathymetryViewModel() {
        // two further live data holders are created but not kept
        new u<>();
        new u<>();
        selectedItem = new u<>();
    }

    /**
     * Posts the item through the holder's j method, which every observer of selectedItem receives.
     */
    public final void selectItem(BathymetryItem item) {
        selectedItem.j(item);
    }

    public final u<BathymetryItem> getSelectedItem() { return selectedItem; }

    public final u<BathymetryTab> getSelectedTab() { return selectedTab; }
}
