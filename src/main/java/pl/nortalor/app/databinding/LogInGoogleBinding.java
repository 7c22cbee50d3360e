/*
 * Declares the data-binding holder for the Google login layout: the logo container, the text view,
 * and one bindable click listener. The listener field and getter live here, while the setter is
 * abstract so the concrete subclass controls how the value reaches the views. All inflate
 * overloads route to ViewDataBinding.inflateInternal with this layout id. Overloads that take no
 * component pass DataBindingUtil's default. bind resolves the binding through the library with the
 * same layout id and casts it to this type.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class LogInGoogleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout googleLogo;

  @NonNull
  public final TextView text;

  /**
   * Written by the subclass's setter and read during its binding pass, when the listener is copied
   * onto the root view.
   */
  protected View.OnClickListener mOnClickListener;

  public LogInGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout googleLogo, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleLogo = googleLogo;
    this.text = text;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LogInGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, so ordinary callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogInGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, optionally attaches it, and returns the matching
    // binding.
    return ViewDataBinding.<LogInGoogleBinding>inflateInternal(inflater, R.layout.log_in_google, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LogInGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LogInGoogleBinding>inflateInternal(inflater, R.layout.log_in_google, null, false, component);
  }

  public static LogInGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogInGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build the binding for this layout; the cast narrows
    // the general result.
    return (LogInGoogleBinding)bind(component, view, R.layout.log_in_google);
  }
}
