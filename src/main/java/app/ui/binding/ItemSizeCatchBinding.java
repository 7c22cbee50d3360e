/*
 * Declares the typed binding for a single catch row. The FenneTor entity is its only variable, and
 * the weight text view is exposed to callers. inflate hands the layout to the data binding
 * library, which creates the matching concrete class. Callers pass the entity through setFenneTor
 * to make the row re-render.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.FenneTor;

/**
 * Binding for the item_size_catch layout; the generated subclass fills valueText and renders
 * fenneTor into it.
 */
public abstract class ItemSizeCatchBinding extends ViewDataBinding {
  /**
   * Null until setFenneTor runs; a null entity still binds, with its numbers shown as zero.
   */
  public FenneTor fenneTor;

  public final TextView valueText;

  public ItemSizeCatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }

  public abstract void setFenneTor(FenneTor fennetor);

  @NonNull
  public static ItemSizeCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSizeCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet added to root.
    return (ItemSizeCatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_size_catch, root, attachToRoot, component);
  }

}
