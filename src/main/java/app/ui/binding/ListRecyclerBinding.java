/*
 * Declares a binding that holds one RecyclerView and a catches view model variable, which setItem
 * assigns for the concrete subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.license.catches2.CatchesViewModel;

public abstract class ListRecyclerBinding extends ViewDataBinding {
  public CatchesViewModel item;

  public final RecyclerView recyclerView;

  public ListRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(CatchesViewModel item);

}
