/*
 * Declares the typed binding for a species row. Its only variable is the species name shown in
 * nameText. Callers build it with inflate, which delegates to the data binding library for the
 * concrete class, and then pass the name through setSpeciesName.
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

public abstract class ItemSpieceBinding extends ViewDataBinding {
  public String speciesName;

  public final TextView nameText;

  public ItemSpieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setSpeciesName(String speciesname);

  @NonNull
  public static ItemSpieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet added to root.
    return (ItemSpieceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_spiece, root, attachToRoot, component);
  }

}
