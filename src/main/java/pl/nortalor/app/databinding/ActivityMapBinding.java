/*
 * Declares the data-binding contract for the map screen: typed references to its views plus a
 * bindable mapMode variable. The static inflate and bind overloads all go through ViewDataBinding
 * with the activity_map layout and cast the result to this type; the overloads without a component
 * argument pass DataBindingUtil's default component. The view fields are filled once by the
 * constructor, while mMapMode is written through setMapMode, left abstract here and implemented by
 * ActivityMapBindingImpl, whose generated bindings react to the value. include is nullable and
 * holds a nested ToolbarBinding when the layout provides one.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.map.MapMode;

/**
 * The type Activity map binding.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
    /**
     * The Arrow.
     */
    @NonNull
    public final ImageView arrow;
    /**
     * The Btn choose location.
     */
    @NonNull
    public final Button btnChooseLocation;
    /**
     * The Fab map layers.
     */
    @NonNull
    public final FloatingActionButton fabMapLayers;
    /**
     * The Fab map location.
     */
    @NonNull
    public final FloatingActionButton fabMapLocation;
    /**
     * The Include.
     */
    @Nullable
    public final ToolbarBinding include;
    /**
     * The Iv chosen location.
     */
    @NonNull
    public final ImageView ivChosenLocation;
    /**
     * The Map search this area.
     */
    @NonNull
    public final Button mapSearchThisArea;
    /**
     * The Map view.
     */
    @NonNull
    public final MapView mapView;
    /**
     * The Tv depth.
     */
    @NonNull
    public final TextView tvDepth;

    /**
     * The M map mode.
     */
    @Bindable
    protected MapMode mMapMode;

    /**
     * Instantiates a new Activity map binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param arrow             the arrow
     * @param btnChooseLocation the btn choose location
     * @param fabMapLayers      the fab map layers
     * @param fabMapLocation    the fab map location
     * @param include           the include
     * @param ivChosenLocation  the iv chosen location
     * @param mapSearchThisArea the map search this area
     * @param mapView           the map view
     * @param tvDepth           the tv depth
     */
    protected ActivityMapBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView arrow,
            Button btnChooseLocation,
            FloatingActionButton fabMapLayers,
            FloatingActionButton fabMapLocation,
            ToolbarBinding include,
            ImageView ivChosenLocation,
            Button mapSearchThisArea,
            MapView mapView,
            TextView tvDepth
    ) {
        // Hands the component, root and local observable-field count to ViewDataBinding, which
        // uses them for its own bookkeeping before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.btnChooseLocation = btnChooseLocation;
        this.fabMapLayers = fabMapLayers;
        this.fabMapLocation = fabMapLocation;
        this.include = include;
        this.ivChosenLocation = ivChosenLocation;
        this.mapSearchThisArea = mapSearchThisArea;
        this.mapView = mapView;
        this.tvDepth = tvDepth;
    }

    /**
     * Gets map mode.
     *
     * @return the map mode
     */
    @Nullable
    public MapMode getMapMode() {
        // Returns the last value given to setMapMode; it stays null until a mode is set.
        return mMapMode;
    }

    /**
     * Sets map mode.
     *
     * @param mapMode the map mode
     */
    public abstract void setMapMode(@Nullable MapMode mapMode);

    /**
     * Inflate activity map binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot boolean
     * @return the activity map binding
     */
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload, which does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity map binding.
     *
     * @param inflater           the inflater
     * @param root               the root
     * @param attachToRoot       the attach to root
     * @param bindingComponent   the binding component
     * @return the activity map binding
     */
    @Deprecated
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_map and returns the binding generated for that layout;
        // the cast relies on that binding being an ActivityMapBinding.
        return (ActivityMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate activity map binding.
     *
     * @param inflater the inflater
     * @return the activity map binding
     */
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with the default component; the result is neither attached nor given a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity map binding.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the activity map binding
     */
    @Deprecated
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null parent and no attaching.
        return (ActivityMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_map, null, false, bindingComponent);
    }

    /**
     * Bind activity map binding.
     *
     * @param view the view
     * @return the activity map binding
     */
    @NonNull
    public static ActivityMapBinding bind(@NonNull View view) {
        // Uses the default component, so callers normally need only the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind activity map binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the activity map binding
     */
    @Deprecated
    @NonNull
    public static ActivityMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls ViewDataBinding's static bind with the layout ID, which looks up the binding
        // created for activity_map; the view must come from that layout for the cast to hold.
        return (ActivityMapBinding) bind(bindingComponent, view, R.layout.activity_map);
    }
}
