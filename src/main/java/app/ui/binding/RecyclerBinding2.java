/*
 * Declares a binding that holds one RecyclerView plus an abstract setAdapter taking a selection
 * view model. It keeps no field of its own for that value.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fennetor.viewmodel.FenneTorSelectionViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(FenneTorSelectionViewModel adapter);

}
