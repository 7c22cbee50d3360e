/*
 * Abstract binding for the item_on_list_bathymetry row. It holds a bathymetry item and two click
 * listeners that the implementation reads during executeBindings. The inflate call without a
 * component uses the default binding component. Both overloads end in inflateInternal, which
 * attaches the row to root only when attachToRoot is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.BathymetryItem;

public abstract class ItemBathymetryBinding extends ViewDataBinding {

    public BathymetryItem mBathymetryItem;
    public View.OnClickListener mItemClickListener;
    public View.OnClickListener mDetailsClickListener;

    public ItemBathymetryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The shown implementation stores the value, ORs its dirty bit and requests a rebind, so the
     * row updates on the next pass.
     */
    public abstract void setBathymetryItem(BathymetryItem bathymetryItem);

    public abstract void setItemClickListener(View.OnClickListener listener);

    public static ItemBathymetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBathymetryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemBathymetryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_on_list_bathymetry, root, attachToRoot, bindingComponent);
    }
}
