/*
 * Declares the binding type for the dialog_map_style layout, whose only exposed view is the
 * stylesRecycler RecyclerView. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component variants. Those variants
 * call ViewDataBinding's inflateInternal or bind with the dialog_map_style layout id.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.nortalor.app.R;

public abstract class DialogMapStyleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView stylesRecycler;

  /**
   * Takes the RecyclerView already located in the layout; _localFieldCount counts the fields the
   * binding observes, and the subclass shown passes 0.
   */
  public DialogMapStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView stylesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stylesRecycler = stylesRecycler;
  }

  @NonNull
  public static DialogMapStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMapStyleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapStyleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // A null viewGroup inflates without a parent; attachToParent decides whether the result is
    // added to viewGroup.
    return ViewDataBinding.<DialogMapStyleBinding>inflateInternal(layoutInflater, R.layout.dialog_map_style, viewGroup, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogMapStyleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMapStyleBinding>inflateInternal(layoutInflater, R.layout.dialog_map_style, null, false, component);
  }

  public static DialogMapStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this view, so the view must come from
    // dialog_map_style.
    return (DialogMapStyleBinding)bind(component, view, R.layout.dialog_map_style);
  }
}
