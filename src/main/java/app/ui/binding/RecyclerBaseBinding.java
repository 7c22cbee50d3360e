/*
 * Abstract binding exposing one recycler view, whose subclasses take a place view model as adapter
 * listener through setAdapterListener.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fennetor.add.place.PlaceFenneTorViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public RecyclerBaseBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
      super(obj, view, i);
      this.recyclerView = recyclerView2;
   }

   public abstract void setAdapterListener(PlaceFenneTorViewModel placeFenneTorViewModel);
}
