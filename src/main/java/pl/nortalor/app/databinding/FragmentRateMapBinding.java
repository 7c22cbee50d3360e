/*
 * Exposes the rate-map layout's RatingBar, review TextInputEditText and a TextInputLayout as typed
 * fields, and creates bindings for that layout. The non-deprecated methods add DataBindingUtil's
 * default component and forward to the deprecated ones. Those call the library with
 * R.layout.fragment_rate_map, so that it constructs the concrete subclass and passes the located
 * views into the constructor.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.RatingBar;

public abstract class FragmentRateMapBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextInputEditText review;

  @NonNull
  public final TextInputLayout textInputLayout4;

  /**
   * Parameter order is ratingBar, review, textInputLayout4; the subclass supplies them from its
   * slot array in that order.
   */
  public FragmentRateMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, TextInputEditText review, TextInputLayout textInputLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.review = review;
    this.textInputLayout4 = textInputLayout4;
  }

  @NonNull
  public static FragmentRateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRateMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRateMapBinding>inflateInternal(inflater, R.layout.fragment_rate_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRateMapBinding>inflateInternal(inflater, R.layout.fragment_rate_map, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRateMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds over an existing view of this layout instead of inflating, then narrows the result to
    // this type.
    return (FragmentRateMapBinding)bind(component, view, R.layout.fragment_rate_map);
  }
}
