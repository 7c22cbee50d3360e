/*
 * Declares the typed view fields of the license-info layout for the data binding library and
 * offers the static entry points that create them. The three non-deprecated methods only add the
 * default component from DataBindingUtil and forward to the deprecated overloads. Those either
 * inflate R.layout.fragment_license_info through inflateInternal or bind an existing view through
 * ViewDataBinding.bind. The class is abstract; the library creates the concrete subclass for this
 * layout id, and that subclass passes each located view into the constructor.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;

public abstract class FragmentLicenseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView gdprButton;

  @NonNull
  public final BaseButton infoButton;

  @NonNull
  public final TextView licenceEnd;

  @NonNull
  public final TextView licenceName;

  @NonNull
  public final TextView licenceNumber;

  @NonNull
  public final TextView licencePrice;

  @NonNull
  public final TextView licencePurchaseDate;

  @NonNull
  public final TextView licenceStart;

  @NonNull
  public final LinearLayout licenseDetalistTable;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView ownerLogo;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final BaseButton qrButton;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userCardNumber;

  @NonNull
  public final TextView userFullname;

  /**
   * Receives views already located by the subclass. Parameter order must match the arguments
   * there: many parameters share the type TextView, so a swapped pair would still compile and bind
   * the wrong widget.
   */
  public FragmentLicenseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, TextView gdprButton, BaseButton infoButton,
      TextView licenceEnd, TextView licenceName, TextView licenceNumber, TextView licencePrice,
      TextView licencePurchaseDate, TextView licenceStart, LinearLayout licenseDetalistTable,
      LinearLayout linearLayout, ImageView ownerLogo, TextView ownerName, BaseButton qrButton,
      TextView termsButton, TextView textView, TextView userAddress, TextView userCardNumber,
      TextView userFullname) {
    // _localFieldCount tells the base class how many observable fields it tracks for change
    // listening.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.gdprButton = gdprButton;
    this.infoButton = infoButton;
    this.licenceEnd = licenceEnd;
    this.licenceName = licenceName;
    this.licenceNumber = licenceNumber;
    this.licencePrice = licencePrice;
    this.licencePurchaseDate = licencePurchaseDate;
    this.licenceStart = licenceStart;
    this.licenseDetalistTable = licenseDetalistTable;
    this.linearLayout = linearLayout;
    this.ownerLogo = ownerLogo;
    this.ownerName = ownerName;
    this.qrButton = qrButton;
    this.termsButton = termsButton;
    this.textView = textView;
    this.userAddress = userAddress;
    this.userCardNumber = userCardNumber;
    this.userFullname = userFullname;
  }

  /**
   * Uses the default component, which is whatever was set globally through DataBindingUtil and may
   * be null.
   */
  @NonNull
  public static FragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLicenseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and builds the binding for it; the type
    // argument fixes the result type.
    return ViewDataBinding.<FragmentLicenseInfoBinding>inflateInternal(inflater, R.layout.fragment_license_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLicenseInfoBinding>inflateInternal(inflater, R.layout.fragment_license_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the binding registered for this layout id over the given view, and the
    // result is narrowed to this type here.
    return (FragmentLicenseInfoBinding)bind(component, view, R.layout.fragment_license_info);
  }
}
