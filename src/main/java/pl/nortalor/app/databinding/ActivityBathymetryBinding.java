/*
 * Abstract data-binding class for the bathymetry activity layout, exposing its fragment container
 * and a TabLayout, with no binding variables declared. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with the activity_bathymetry layout, and
 * the shorter ones supply the default binding component.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import pl.nortalor.app.R;

public abstract class ActivityBathymetryBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed as the TabLayout class in the app's view.layout package.
   */
  @NonNull
  public final pl.nortalor.app.view.layout.TabLayout tabLayout;

  protected ActivityBathymetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer,
      pl.nortalor.app.view.layout.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityBathymetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBathymetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBathymetryBinding>inflateInternal(inflater, R.layout.activity_bathymetry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBathymetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBathymetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and without attaching, for callers that place the root view
    // themselves.
    return ViewDataBinding.<ActivityBathymetryBinding>inflateInternal(inflater, R.layout.activity_bathymetry, null, false, component);
  }

  @NonNull
  public static ActivityBathymetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBathymetryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_bathymetry; the cast relies on the view coming
    // from that layout.
    return (ActivityBathymetryBinding)bind(component, view, R.layout.activity_bathymetry);
  }
}
