/*
 * Declares the data-binding contract for the bathymetry list item: one BathymetryItem and two
 * click listeners. The setters are abstract so the concrete binding can flag its own dirty bits
 * and schedule a rebind. The getters return the protected fields those setters store. Static
 * inflate and bind resolve the item_on_list_bathymetry layout through ViewDataBinding, using the
 * default binding component unless one is passed.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.BathymetryItem;

public abstract class ItemOnListBathymetryBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mCsvClickListener;

  @Bindable
  protected BathymetryItem mItem;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  protected ItemOnListBathymetryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCsvClickListener(@Nullable View.OnClickListener csvClickListener);

  @Nullable
  public View.OnClickListener getCsvClickListener() {
    return mCsvClickListener;
  }

  public abstract void setItem(@Nullable BathymetryItem item);

  @Nullable
  public BathymetryItem getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Uses the default component. The four-argument overload passes the layout id to
   * inflateInternal, which inflates the layout and returns the matching binding.
   */
  @NonNull
  public static ItemOnListBathymetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnListBathymetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnListBathymetryBinding>inflateInternal(inflater, R.layout.item_on_list_bathymetry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnListBathymetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnListBathymetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ItemOnListBathymetryBinding>inflateInternal(inflater, R.layout.item_on_list_bathymetry, null, false, component);
  }

  public static ItemOnListBathymetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnListBathymetryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the binding for this specific layout; the
    // result is then cast to this type.
    return (ItemOnListBathymetryBinding)bind(component, view, R.layout.item_on_list_bathymetry);
  }
}
