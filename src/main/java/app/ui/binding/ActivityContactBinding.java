/*
 * Declares the typed binding for the activity_contact layout, which callers get through inflate.
 * The layout is inflated with no parent, and the concrete binding the data binding library creates
 * is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public abstract class ActivityContactBinding extends ViewDataBinding {

  public ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must attach the returned root view itself.
    return (ActivityContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

}
