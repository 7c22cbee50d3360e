/*
 * Declares the data-binding type for the view_switch_preference layout, with a Switch and two
 * TextViews as final fields set by the constructor. Its static inflate and bind methods defer to
 * ViewDataBinding, which inflates or looks up the layout by its id and returns the binding cast to
 * this type. The overloads without a component argument use DataBindingUtil's default component.
 */
package pl.nortalor.app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSwitchPreferenceBinding extends ViewDataBinding {
    @NonNull
    public final Switch switch1;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView8;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields;
     * ViewSwitchPreferenceBindingImpl passes 0.
     */
    protected ViewSwitchPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch switch1
        , TextView textView10
        , TextView textView8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switch1 = switch1;
        this.textView10 = textView10;
        this.textView8 = textView8;
    }
    @NonNull
    public static ViewSwitchPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Fetches the default DataBindingComponent, which may be null, and forwards to the
        // overload that does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSwitchPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it when attachToRoot is true,
        // and yields the binding for that layout. The cast narrows it to this type.
        return (ViewSwitchPreferenceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pl.nortalor.app.R.layout.view_switch_preference, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSwitchPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSwitchPreferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the overload above, but with no parent and no attaching.
        return (ViewSwitchPreferenceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, pl.nortalor.app.R.layout.view_switch_preference, null, false, bindingComponent);
    }
    public static ViewSwitchPreferenceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSwitchPreferenceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an already inflated view using the layout id; the view must
        // come from view_switch_preference.
        return (ViewSwitchPreferenceBinding)bind(bindingComponent, view, pl.nortalor.app.R.layout.view_switch_preference);
    }
}
