/*
 * Typed handle for the add bathymetry map fragment layout, exposing its progress bar. Its
 * factories inflate R.layout.fragment_add_bathymetry_map through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class FragmentAddBathymetryMapBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public Boolean mCachedFlag;

  public FragmentAddBathymetryMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button recordButton, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public static FragmentAddBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default binding component from DataBindingUtil and
    // defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed to the runtime unchanged. The cast requires this layout to yield a
    // subclass of this type.
    return (FragmentAddBathymetryMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_bathymetry_map, root, attachToRoot, component);
  }
}
