/*
 * Holds a size form's text input as three nullable doubles plus a checked flag and turns them into
 * one result event on request. Text watchers parse each edit with parseDoubleOrZero and store the
 * value. When checked, updateResult pairs latitude with depth; otherwise it pairs latitude with
 * longitude. It replaces unset fields with 0.0 and posts the pair with the flag as an Event.
 */
package app.mobile.client.screens.fennetor.add.size;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;

import app.ui.base.BaseViewModel;
import app.event.Event;
import app.ui.binding2.OnTextChangedListener;

public final class CatchSizeViewModel
extends BaseViewModel {
    /**
     * False by default, so an untouched form takes the latitude-and-longitude branch of
     * updateResult.
     */
    public final ObservableBoolean checked = new ObservableBoolean(false);
    /**
     * Stays null until its watcher runs; updateResult reads null as 0.0.
     */
    public final ObservableField<Double> depth = new ObservableField();
    public final OnTextChangedListener depthWatcher;
    public final ObservableField<Double> latitude;
    public final OnTextChangedListener latitudeWatcher;
    public final ObservableField<Double> longitude;
    public final OnTextChangedListener longitudeWatcher;
    public final MutableLiveData<Event<Triple<Double, Double, Boolean>>> result;

    public CatchSizeViewModel() {
        ObservableField observableField = new ObservableField<Double>();
        this.latitude = observableField;
        observableField = new ObservableField<Double>();
        this.longitude = observableField;
        // Every edit overwrites the field. Non-numeric text stores 0.0 rather than keeping the
        // last value, e.g. changing "12.5" to "12.5x" leaves 0.0.
        this.latitudeWatcher = new OnTextChangedListener(){

            @Override
            public void onTextChanged(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                CatchSizeViewModel.this.getLatitude().set(Double.valueOf(TextToDoubleKt.parseDoubleOrZero(text)));
            }
        };
        this.longitudeWatcher = new OnTextChangedListener(){

            @Override
            public void onTextChanged(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                CatchSizeViewModel.this.getLongitude().set(Double.valueOf(TextToDoubleKt.parseDoubleOrZero(text)));
            }
        };
        this.depthWatcher = new OnTextChangedListener(){

            @Override
            public void onTextChanged(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                CatchSizeViewModel.this.getDepth().set(Double.valueOf(TextToDoubleKt.parseDoubleOrZero(text)));
            }
        };
        this.result = new MutableLiveData();
    }

    public final ObservableBoolean getChecked() {
        return this.checked;
    }

    public final ObservableField<Double> getDepth() {
        return this.depth;
    }

    public final OnTextChangedListener getDepthWatcher() {
        return this.depthWatcher;
    }

    public final ObservableField<Double> getLatitude() {
        return this.latitude;
    }

    public final OnTextChangedListener getLatitudeWatcher() {
        return this.latitudeWatcher;
    }

    public final ObservableField<Double> getLongitude() {
        return this.longitude;
    }

    public final OnTextChangedListener getLongitudeWatcher() {
        return this.longitudeWatcher;
    }

    public final LiveData<Event<Triple<Double, Double, Boolean>>> getResult() {
        return this.result;
    }

    public final void setChecked(boolean isChecked) {
        this.checked.set(isChecked);
    }

    /**
     * Posts with setValue, so it must run on the main thread. Each call wraps a fresh Event even
     * when the values are unchanged. Checked, with latitude 1.5 and depth never typed, gives (1.5,
     * 0.0, true). Unchecked, with latitude 2.0 and longitude 30.0, gives (2.0, 30.0, false).
     */
    public final void updateResult() {
        boolean isChecked = this.checked.get();
        Double zero = 0.0;
        if (isChecked) {
            Double latitudeValue = this.latitude.get();
            Double depthValue = this.depth.get();
            this.result.setValue(new Event<Triple<Double, Double, Boolean>>(new Triple<Double, Double, Boolean>(latitudeValue == null ? zero : latitudeValue, depthValue != null ? depthValue : zero, Boolean.TRUE)));
            return;
        }
        Double latitudeValue = this.latitude.get();
        Double longitudeValue = this.longitude.get();
        this.result.setValue(new Event<Triple<Double, Double, Boolean>>(new Triple<Double, Double, Boolean>(latitudeValue == null ? zero : latitudeValue, longitudeValue != null ? longitudeValue : zero, Boolean.FALSE)));
    }
}
