/*
 * Abstract data-binding base for the rate_app_view layout: it holds two text inputs, five star
 * images and the row that contains them. A subclass supplies the views through the constructor;
 * the inflate and bind methods delegate to ViewDataBinding, which builds the subclass for
 * R.layout.rate_app_view. No bindable variables are declared here, so the binding only gives typed
 * view access.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class RateAppViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText rateAppOpinionEmail;

  @NonNull
  public final EditText rateAppOpinionText;

  @NonNull
  public final ImageView rateAppStar1;

  @NonNull
  public final ImageView rateAppStar2;

  @NonNull
  public final ImageView rateAppStar3;

  @NonNull
  public final ImageView rateAppStar4;

  @NonNull
  public final ImageView rateAppStar5;

  @NonNull
  public final LinearLayout rateAppStarsList;

  /**
   * Called by the subclass with views it has already mapped; the base keeps the root and local
   * field count.
   */
  protected RateAppViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText rateAppOpinionEmail, EditText rateAppOpinionText, ImageView rateAppStar1,
      ImageView rateAppStar2, ImageView rateAppStar3, ImageView rateAppStar4,
      ImageView rateAppStar5, LinearLayout rateAppStarsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateAppOpinionEmail = rateAppOpinionEmail;
    this.rateAppOpinionText = rateAppOpinionText;
    this.rateAppStar1 = rateAppStar1;
    this.rateAppStar2 = rateAppStar2;
    this.rateAppStar3 = rateAppStar3;
    this.rateAppStar4 = rateAppStar4;
    this.rateAppStar5 = rateAppStar5;
    this.rateAppStarsList = rateAppStarsList;
  }

  @NonNull
  public static RateAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates rate_app_view into root, attaching when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<RateAppViewBinding>inflateInternal(inflater, R.layout.rate_app_view, root, attachToRoot, component);
  }

  @NonNull
  public static RateAppViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the result is a detached view tree.
    return ViewDataBinding.<RateAppViewBinding>inflateInternal(inflater, R.layout.rate_app_view, null, false, component);
  }

  public static RateAppViewBinding bind(@NonNull View view) {
    // For a view already inflated from rate_app_view; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateAppViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout ID, and the cast relies on that ID mapping to a
    // RateAppViewBinding subclass.
    return (RateAppViewBinding)bind(component, view, R.layout.rate_app_view);
  }
}
