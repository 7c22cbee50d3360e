/*
 * Abstract data-binding base for the nav_header layout: it holds the seven views a subclass passes
 * in and the click listener variable. The inflate and bind methods delegate to ViewDataBinding,
 * which creates the concrete subclass for R.layout.nav_header. Setting the listener is left to the
 * subclass, which stores it in mOnUserClickListener and applies it to views during binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvUserInits;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final android.widget.FrameLayout circleWrapper;

  @NonNull
  public final android.widget.TextView userEmail;

  /**
   * Written by the subclass setter and read by getOnUserClickListener; null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnUserClickListener;

  /**
   * Called by the subclass with views it has already mapped; _localFieldCount tells the base how
   * many observable fields it tracks.
   */
  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView ivCircle, ImageView ivIcon, TextView tvUserInits,
      TextView tvUserName,
      android.widget.FrameLayout circleWrapper,
      android.widget.TextView userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.ivCircle = ivCircle;
    this.ivIcon = ivIcon;
    this.tvUserInits = tvUserInits;
    this.tvUserName = tvUserName;
    this.circleWrapper = circleWrapper;
    this.userEmail = userEmail;
  }

  /**
   * Implementations store the listener and schedule a rebind, so views pick it up on the next
   * binding pass rather than at once.
   */
  public abstract void setOnUserClickListener(@Nullable View.OnClickListener onUserClickListener);

  @Nullable
  public View.OnClickListener getOnUserClickListener() {
    return mOnUserClickListener;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates nav_header into root, attaching when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the result is a detached view tree.
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, null, false, component);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for the layout ID; the cast holds because that ID
    // is mapped to a NavHeaderBinding subclass.
    return (NavHeaderBinding)bind(component, view, R.layout.nav_header);
  }
}
