/*
 * Declares the typed binding for the editable catch row. It has three variables: the entity shown,
 * whether the row is in edit mode, and the listener for its action button. The two input layouts
 * and the weight label are exposed to callers. inflate delegates to the data binding library to
 * build the concrete class, and each setter there triggers a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.FenneTor;

public abstract class ItemSizeCatchEditBinding extends ViewDataBinding {
  /**
   * Boxed, so it can be null; the subclass unboxes null to false, which is the read-only mode.
   */
  public Boolean editable;
  public FenneTor fenneTor;
  /**
   * Reaches the action button on the next bind pass, not at the moment it is set.
   */
  public View.OnClickListener clickListener;

  public final TextInputLayout primaryLayout;
  public final TextInputLayout secondaryLayout;
  public final TextView weightText;

  public ItemSizeCatchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout primaryLayout, TextInputLayout secondaryLayout, TextView weightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLayout = primaryLayout;
    this.secondaryLayout = secondaryLayout;
    this.weightText = weightText;
  }

  public abstract void setEditable(Boolean editable);

  public abstract void setFenneTor(FenneTor fennetor);

  public abstract void setClickListener(View.OnClickListener clickListener);

  @NonNull
  public static ItemSizeCatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSizeCatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet added to root.
    return (ItemSizeCatchEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_size_catch_edit, root, attachToRoot, component);
  }

}
