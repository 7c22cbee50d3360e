/*
 * Declares the data-binding contract for the license list item: five public view fields and one
 * bindable License variable. The subclass constructor supplies the five views, and its setLicense
 * stores the value in mLicense, which getLicense returns. Static inflate and bind resolve
 * item_on_list_licenses through ViewDataBinding, using the default component unless one is passed.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.model.License;

public abstract class ItemOnListLicensesBinding extends ViewDataBinding {
  /**
   * Public so callers can reach views the binding does not update itself. The implementation only
   * locates the refresh image and second text view by id and never writes to them.
   */
  @NonNull
  public final ImageView itemMypermitionsLogo;

  @NonNull
  public final ImageView itemMypermitionsRefresh;

  @NonNull
  public final TextView itemMypermitionsTextView;

  @NonNull
  public final TextView itemMypermitionsTextView2;

  @NonNull
  public final TextView tvMyPermitionsOwnerName;

  /**
   * Read by executeBindings in the implementation. It is written through setLicense so that the
   * change is flagged and a rebind requested.
   */
  @Bindable
  protected License mLicense;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected ItemOnListLicensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemMypermitionsLogo, ImageView itemMypermitionsRefresh,
      TextView itemMypermitionsTextView, TextView itemMypermitionsTextView2,
      TextView tvMyPermitionsOwnerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMypermitionsLogo = itemMypermitionsLogo;
    this.itemMypermitionsRefresh = itemMypermitionsRefresh;
    this.itemMypermitionsTextView = itemMypermitionsTextView;
    this.itemMypermitionsTextView2 = itemMypermitionsTextView2;
    this.tvMyPermitionsOwnerName = tvMyPermitionsOwnerName;
  }

  public abstract void setLicense(@Nullable License license);

  @Nullable
  public License getLicense() {
    return mLicense;
  }

  @NonNull
  public static ItemOnListLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnListLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates the layout and returns the matching
    // binding type.
    return ViewDataBinding.<ItemOnListLicensesBinding>inflateInternal(inflater, R.layout.item_on_list_licenses, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnListLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnListLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ItemOnListLicensesBinding>inflateInternal(inflater, R.layout.item_on_list_licenses, null, false, component);
  }

  public static ItemOnListLicensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnListLicensesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the binding for it; the result is then cast to
    // this type.
    return (ItemOnListLicensesBinding)bind(component, view, R.layout.item_on_list_licenses);
  }
}
