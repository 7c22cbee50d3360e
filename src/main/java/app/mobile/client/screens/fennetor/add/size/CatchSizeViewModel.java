package app.mobile.client.screens.fennetor.add.size;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import g.k.i_2;
import g.n.u;

import j.c0.d.j_2;
import j.q_2;

import app.ui.base.BaseViewModel;
import app.event.Event;
import app.ui.binding2.OnTextChangedListener;

/**
 * Holds the raw number fields of the size form. A checkbox picks which two of them form the
 * result.
 */
public final class CatchSizeViewModel
extends BaseViewModel {
    public final ObservableBoolean checked = new ObservableBoolean(false);
    public final i_2<Double> depth = new i_2();
    public final OnTextChangedListener depthWatcher;
    public final i_2<Double> latitude;
    public final OnTextChangedListener latitudeWatcher;
    public final i_2<Double> longitude;
    public final OnTextChangedListener longitudeWatcher;
    public final u<Event<q_2<Double, Double, Boolean>>> result;

    public CatchSizeViewModel() {
        i_2 observableField = new i_2<Double>();
        this.latitude = observableField;
        observableField = new i_2<Double>();
        this.longitude = observableField;
        this.latitudeWatcher = new OnTextChangedListener(){

            @Override
            public void onTextChanged(String text) {
                j_2.e(text, "text");
                // Text that cannot be parsed becomes 0.0, so the field is never left stale after a
                // bad edit.
                CatchSizeViewModel.this.getLatitude().m(Double.valueOf(TextToDoubleKt.parseDoubleOrZero(text)));
            }
        };
        this.longitudeWatcher = new OnTextChangedListener(){

            @Override
            public void onTextChanged(String text) {
                j_2.e(text, "text");
                CatchSizeViewModel.this.getLongitude().m(Double.valueOf(TextToDoubleKt.parseDoubleOrZero(text)));
            }
        };
        this.depthWatcher = new OnTextChangedListener(){

            @Override
            public void onTextChanged(String text) {
                j_2.e(text, "text");
                CatchSizeViewModel.this.getDepth().m(Double.valueOf(TextToDoubleKt.parseDoubleOrZero(text)));
            }
        };
        this.result = new u();
    }

    public final ObservableBoolean getChecked() {
        return this.checked;
    }

    public final i_2<Double> getDepth() {
        return this.depth;
    }

    public final OnTextChangedListener getDepthWatcher() {
        return this.depthWatcher;
    }

    public final i_2<Double> getLatitude() {
        return this.latitude;
    }

    public final OnTextChangedListener getLatitudeWatcher() {
        return this.latitudeWatcher;
    }

    public final i_2<Double> getLongitude() {
        return this.longitude;
    }

    public final OnTextChangedListener getLongitudeWatcher() {
        return this.longitudeWatcher;
    }

    public final LiveData<Event<q_2<Double, Double, Boolean>>> getResult() {
        return this.result;
    }

    public final void setChecked(boolean isChecked) {
        this.checked.set(isChecked);
    }

    /**
     * The checked flag picks the pair latitude with depth (flag TRUE) or latitude with longitude
     * (flag FALSE). Unset fields become 0.0. For example, checked with latitude 2.5 and depth
     * unset gives (2.5, 0.0, TRUE).
     */
    public final void updateResult() {
        boolean isChecked = this.checked.get();
        Double zero = 0.0;
        if (isChecked) {
            Double latitudeValue = this.latitude.l();
            Double depthValue = this.depth.l();
            this.result.l(new Event<q_2<Double, Double, Boolean>>(new q_2<Double, Double, Boolean>(latitudeValue == null ? zero : latitudeValue, depthValue != null ? depthValue : zero, Boolean.TRUE)));
            return;
        }
        Double latitudeValue = this.latitude.l();
        Double longitudeValue = this.longitude.l();
        this.result.l(new Event<q_2<Double, Double, Boolean>>(new q_2<Double, Double, Boolean>(latitudeValue == null ? zero : latitudeValue, longitudeValue != null ? longitudeValue : zero, Boolean.FALSE)));
    }
}
