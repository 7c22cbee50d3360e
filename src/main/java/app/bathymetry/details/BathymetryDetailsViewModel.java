package app.bathymetry.details;

import g.n.u;

import app.base.ScreenViewModel;
import app.event.Event;
import app.bathymetry.BathymetryRepository;

import pl.nortalor.app.service.room.entity.BathymetryItem;

/**
 * Turns the user's actions on the current item into one-shot events; each publish method does
 * nothing while no item is set.
 */
public final class BathymetryDetailsViewModel extends ScreenViewModel {

    public final u<Event<BathymetryItem>> detailsEvent = new u<>();
    public final u<Event<BathymetryItem>> plainEvent = new u<>();
    public final u<Event<BathymetryItem>> csvEvent = new u<>();
    public final u<Event<BathymetryItem>> removeEvent = new u<>();

    public BathymetryItem bathymetry;

    /**
     * The repository argument is accepted but not kept.
     */
    public BathymetryDetailsViewModel(BathymetryRepository bathymetryRepository) {
        super();
    }

    public final void publishItem() {
        BathymetryItem bathymetry = this.bathymetry;
        if (bathymetry != null) {
            // An item with a depth CSV file goes to csvEvent, one without goes to plainEvent, so
            // exactly one of the two fires per call.
            if (bathymetry.getDepthCsvFile() != null) csvEvent.l(new Event<>(bathymetry));
            else plainEvent.l(new Event<>(bathymetry));
        }
    }

    public final void publishRemoval() {
        BathymetryItem bathymetry = this.bathymetry;
        if (bathymetry != null) {
            removeEvent.l(new Event<>(bathymetry));
        }
    }

    public final void publishDetails() {
        BathymetryItem bathymetry = this.bathymetry;
        if (bathymetry != null) {
            // A new Event wrapper on each call lets the same item be handled again after an
            // earlier event was consumed.
            detailsEvent.l(new Event<>(bathymetry));
        }
    }

    public final void setBathymetry(BathymetryItem item) {
        this.bathymetry = item;
    }

    public final u<Event<BathymetryItem>> getDetailsEvent() {
        return detailsEvent;
    }

    public final u<Event<BathymetryItem>> getPlainEvent() {
        return plainEvent;
    }

    public final u<Event<BathymetryItem>> getCsvEvent() {
        return csvEvent;
    }

    public final u<Event<BathymetryItem>> getRemoveEvent() {
        return removeEvent;
    }

    public final BathymetryItem getBathymetry() {
        return bathymetry;
    }
}
