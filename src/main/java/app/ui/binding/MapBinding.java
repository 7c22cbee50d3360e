/*
 * Abstract binding for the map screen. It exposes a button and the map view and holds a
 * BathymetryMapViewModel that the implementation receives through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import app.map.BathymetryMapViewModel;

public abstract class MapBinding extends ViewDataBinding {

    public final Button mapButton;
    public final MapView mapView;

    public BathymetryMapViewModel mViewModel;

    public MapBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mapButton, MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapButton = mapButton;
        this.mapView = mapView;
    }

    public abstract void setViewModel(BathymetryMapViewModel viewModel);

}
