/*
 * Abstract binding for a layout holding a RecyclerView. It exposes that list as a field and
 * declares a setAdapter setter that takes a SpeciesFenneTorViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fennetor.add.species.SpeciesFenneTorViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(SpeciesFenneTorViewModel adapter);

}
