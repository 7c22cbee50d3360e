/*
 * Declares the typed handle for the bathymetry details dialog: three buttons and a view model
 * slot. Its factory methods inflate R.layout.dialog_bathymetry_details through the data binding
 * runtime, and the concrete subclass fills the view model in through setViewModel and reacts to
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.bathymetry.details.BathymetryDetailsViewModel;
import pl.nortalor.app.R;

public abstract class DialogBathymetryDetailsBinding extends ViewDataBinding {
  public final Button csvFileButton;

  public final Button firstButton;

  public final Button thirdButton;

  /**
   * Holds the last value given to setViewModel and stays null until that is called.
   */
  public BathymetryDetailsViewModel mViewModel;

  public DialogBathymetryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button csvFileButton, Button thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csvFileButton = csvFileButton;
    this.firstButton = firstButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setViewModel(BathymetryDetailsViewModel viewModel);

  public static DialogBathymetryDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies DataBindingUtil's default component and defers to the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBathymetryDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds the binding for the dialog layout. The cast throws ClassCastException
    // if that layout produces a binding of another type.
    return (DialogBathymetryDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bathymetry_details, root, attachToRoot, component);
  }
}
