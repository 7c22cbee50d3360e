/*
 * Holds the item shown in the details dialog and turns calls into one-shot events. The dialog
 * stores the item with setBathymetry and then observes the four LiveData fields, and each publish
 * method posts a new Event wrapping the current item. Every publish method does nothing while no
 * item is set.
 */
package app.bathymetry.details;

import androidx.lifecycle.MutableLiveData;

import app.base.ScreenViewModel;
import app.event.Event;
import pl.nortalor.app.repository.bathymetry.BathymetryRepository;

import pl.nortalor.app.service.room.entity.BathymetryItem;

public final class BathymetryDetailsViewModel extends ScreenViewModel {

    public final MutableLiveData<Event<BathymetryItem>> detailsEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<BathymetryItem>> plainEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<BathymetryItem>> csvEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<BathymetryItem>> removeEvent = new MutableLiveData<>();

    /**
     * Null until setBathymetry runs; each publish method reads it once into a local before
     * checking it.
     */
    public BathymetryItem bathymetry;

    public BathymetryDetailsViewModel(BathymetryRepository bathymetryRepository) {
        super();
    }

    public final void publishItem() {
        BathymetryItem bathymetry = this.bathymetry;
        if (bathymetry != null) {
            // Example: an item whose getDepthCsvFile() returns a value goes to csvEvent, and one
            // returning null goes to plainEvent, so exactly one of the two fires per call.
            if (bathymetry.getDepthCsvFile() != null) csvEvent.setValue(new Event<>(bathymetry));
            else plainEvent.setValue(new Event<>(bathymetry));
        }
    }

    public final void publishRemoval() {
        BathymetryItem bathymetry = this.bathymetry;
        if (bathymetry != null) {
            removeEvent.setValue(new Event<>(bathymetry));
        }
    }

    public final void publishDetails() {
        BathymetryItem bathymetry = this.bathymetry;
        if (bathymetry != null) {
            detailsEvent.setValue(new Event<>(bathymetry));
        }
    }

    public final void setBathymetry(BathymetryItem item) {
        // No null check here; setting null makes later publish calls no-ops.
        this.bathymetry = item;
    }

    public final MutableLiveData<Event<BathymetryItem>> getDetailsEvent() {
        return detailsEvent;
    }

    public final MutableLiveData<Event<BathymetryItem>> getPlainEvent() {
        return plainEvent;
    }

    public final MutableLiveData<Event<BathymetryItem>> getCsvEvent() {
        return csvEvent;
    }

    public final MutableLiveData<Event<BathymetryItem>> getRemoveEvent() {
        return removeEvent;
    }

    public final BathymetryItem getBathymetry() {
        return bathymetry;
    }
}
