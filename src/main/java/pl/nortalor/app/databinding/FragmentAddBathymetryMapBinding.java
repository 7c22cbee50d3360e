/*
 * Abstract data-binding base for fragment_add_bathymetry_map. It exposes the CSV button and the
 * progress bar as fields, plus a bindable, nullable Boolean that controls the progress bar's
 * visibility; the setter is left to a subclass. Each static inflate and bind overload passes the
 * layout id to ViewDataBinding's inflateInternal or bind. When the caller gives no component,
 * DataBindingUtil's default component is used. The object returned is a subclass instance supplied
 * by the data-binding library.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class FragmentAddBathymetryMapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCsvFile;

  @NonNull
  public final ProgressBar pbCsv;

  /**
   * May be null. The implementation hides the progress bar both for null and for false.
   */
  @Bindable
  protected Boolean mProgressVisibility;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected FragmentAddBathymetryMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCsvFile, ProgressBar pbCsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCsvFile = btnCsvFile;
    this.pbCsv = pbCsv;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the view changes only
   * when bindings next execute.
   */
  public abstract void setProgressVisibility(@Nullable Boolean progressVisibility);

  @Nullable
  public Boolean getProgressVisibility() {
    return mProgressVisibility;
  }

  @NonNull
  public static FragmentAddBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flags go straight to the library, which inflates and attaches in one
    // step.
    return ViewDataBinding.<FragmentAddBathymetryMapBinding>inflateInternal(inflater, R.layout.fragment_add_bathymetry_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBathymetryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<FragmentAddBathymetryMapBinding>inflateInternal(inflater, R.layout.fragment_add_bathymetry_map, null, false, component);
  }

  public static FragmentAddBathymetryMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBathymetryMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast narrows the
    // result to this type.
    return (FragmentAddBathymetryMapBinding)bind(component, view, R.layout.fragment_add_bathymetry_map);
  }
}
