/*
 * Holds the live data of a fishing screen. There are two one-shot Boolean results for a check and
 * a delete, a last and a current Location, and a one-shot message event. Each getter returns the
 * same instance as its public field, so readers and writers share one holder. The class never
 * posts a value itself.
 */
package app.license;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.event.Event;
import app.ui.base.BaseViewModel;

public final class FishingViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Event<Boolean>> checkResult=new MutableLiveData();
    @NotNull
    public final MutableLiveData<Event<Boolean>> deleteResult=new MutableLiveData();;
    /**
     * lastLocation and currentLocation are separate holders, and nothing here copies one into the
     * other.
     */
    @NotNull
    public  final MutableLiveData<Location> lastLocation=new MutableLiveData();;
    @NotNull
    public  final MutableLiveData<Location> currentLocation=new MutableLiveData();;
    @NotNull
    public  final MutableLiveData<Event<Object>> messageEvent=new MutableLiveData();

    @NotNull
    public final MutableLiveData<Location> getCurrentLocation() {
        return currentLocation;
    }

    @NotNull
    public final MutableLiveData<Event<Boolean>> getCheckResult() {
        return checkResult;
    }

    @NotNull
    public final MutableLiveData<Location> getLastLocation() {
        return lastLocation;
    }

    @NotNull
    public final MutableLiveData<Event<Boolean>> getDeleteResult() {
        return deleteResult;
    }
    @NotNull
    public final MutableLiveData<Event<Object>> getMessage() {
        return messageEvent;
    }



}
