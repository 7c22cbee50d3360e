/*
 * Abstract binding for the activity_bathymetry layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates that layout with no parent and without attaching
 * it, then casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import pl.nortalor.app.R;

public abstract class ActivityBathymetryBinding extends ViewDataBinding {

    public ActivityBathymetryBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityBathymetryBinding inflate(LayoutInflater inflater) {
        // The one-argument form uses the default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBathymetryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityBathymetryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bathymetry, null, false, bindingComponent);
    }
}
