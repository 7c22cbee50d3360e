/*
 * Declares the typed holder for the view_place_holder layout: two child views fixed at
 * construction, plus four bindable values (button text, text, image and click listener) that
 * subclasses store through the abstract setters and apply to the views. Every static inflate and
 * bind overload ends in a ViewDataBinding helper called with this layout id, and each fills in the
 * default binding component when none is given.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class ViewPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView;

  /**
   * These hold the latest values given to the setters and stay null until a setter runs; the
   * public getters read them back.
   */
  @Nullable
  protected String mButtonText;

  @Nullable
  protected String mText;

  @Nullable
  protected Integer mImg;

  @Nullable
  protected View.OnClickListener mButtonListener;

  // Getters.
  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @Nullable
  public Integer getImg() {
    return mImg;
  }

  @Nullable
  public View.OnClickListener getButtonListener() {
    return mButtonListener;
  }

  // Setters.
  public abstract void setButtonText(@Nullable String value);

  public abstract void setText(@Nullable String value);

  public abstract void setImg(@Nullable Integer value);

  public abstract void setButtonListener(@Nullable View.OnClickListener value);

  public ViewPlaceHolderBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull final ImageView imageView4, @NonNull final TextView textView) {
    // localFieldCount is the number of observable fields the subclass tracks; it is passed
    // unchanged to the base class.
    super(bindingComponent, root, localFieldCount);
      this.imageView4 = imageView4;
      this.textView = textView;
  }

  @NonNull
  public static ViewPlaceHolderBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaceHolderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaceHolderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
      // inflateInternal inflates view_place_holder under root and returns the binding created for
      // it, cast to this type.
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_place_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlaceHolderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_place_holder, null, false, component);
  }

  public static ViewPlaceHolderBinding bind(@NonNull final View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaceHolderBinding bind(@NonNull final View view, @Nullable final Object component) {
      // Delegates to the base class lookup for view_place_holder; the cast assumes the view was
      // inflated from that layout.
      return (ViewPlaceHolderBinding)bind(component, view, R.layout.view_place_holder);
  }
}
