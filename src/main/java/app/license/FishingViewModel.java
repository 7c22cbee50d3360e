package app.license;

import android.location.Location;

import g.n.u;

import org.jetbrains.annotations.NotNull;

import app.event.Event;
import app.ui.base.BaseViewModel;

/**
 * Holds observable state for the fishing screen; one-shot results are wrapped in Event so each is
 * consumed once.
 */
public final class FishingViewModel extends BaseViewModel {
    @NotNull
    public final u<Event<Boolean>> checkResult=new u();
    @NotNull
    public final u<Event<Boolean>> deleteResult=new u();;
    @NotNull
    public  final u<Location> lastLocation=new u();;
    @NotNull
    public  final u<Location> currentLocation=new u();;
    @NotNull
    public  final u<Event<Object>> messageEvent=new u();

    @NotNull
    public final u<Location> getCurrentLocation() {
        return currentLocation;
    }

    @NotNull
    public final u<Event<Boolean>> getCheckResult() {
        return checkResult;
    }

    @NotNull
    public final u<Location> getLastLocation() {
        return lastLocation;
    }

    @NotNull
    public final u<Event<Boolean>> getDeleteResult() {
        return deleteResult;
    }
    @NotNull
    public final u<Event<Object>> getMessage() {
        return messageEvent;
    }



}
