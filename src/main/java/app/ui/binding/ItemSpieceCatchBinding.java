/*
 * Declares the views of the item_spiece_catch layout, a recycler view and a title, with a
 * CatchGroup view model slot. Subclasses implement setViewModel, and inflation goes through the
 * data binding library with the layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.fennetor.summary.CatchGroup;
import pl.nortalor.app.R;

public abstract class ItemSpieceCatchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last value given to setViewModel, read at bind time.
   */
  public CatchGroup mViewModel;

  public ItemSpieceCatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CatchGroup viewModel);

  @NonNull
  public static ItemSpieceCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpieceCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so the library attaches the root when it is true.
    return ViewDataBinding.<ItemSpieceCatchBinding>inflateInternal(inflater, R.layout.item_spiece_catch, root, attachToRoot, component);
  }
}
