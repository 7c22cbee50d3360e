/*
 * Declares the typed binding for the bathymetry list fragment. It exposes the list and loading
 * indicator views and the view model variable that drives them. inflate delegates to the data
 * binding library, which builds the concrete subclass for this layout. The bound expressions see a
 * model only after setBathymetry has been called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.map.bathymetry.list.BathymetryListViewModel;
import pl.nortalor.app.R;

public abstract class FragmentBathymetryListBinding extends ViewDataBinding {
  /**
   * Stays null until setBathymetry runs; the subclass reads it on each bind pass and on each
   * add-button click.
   */
  public BathymetryListViewModel bathymetry;

  public final RecyclerView bathymetryList;
  public final ProgressBar loadingIndicator;

  public FragmentBathymetryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bathymetryList, ProgressBar loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bathymetryList = bathymetryList;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setBathymetry(BathymetryListViewModel bathymetry);

  @NonNull
  public static FragmentBathymetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBathymetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet added to root, which only supplies
    // layout params.
    return (FragmentBathymetryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bathymetry_list, root, attachToRoot, component);
  }

}
