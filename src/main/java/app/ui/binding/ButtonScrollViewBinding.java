/*
 * Holds the button of a register screen layout and a RegisterViewModel slot on top of
 * ViewDataBinding. Subclasses implement setModel to bind that model to the layout's views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.auth.register.RegisterViewModel;

public abstract class ButtonScrollViewBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  public RegisterViewModel mModel;

  public ButtonScrollViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ScrollView scrollView1, ProgressBar progressBar3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setModel(@Nullable RegisterViewModel model);
}
