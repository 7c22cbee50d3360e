/*
 * Declares the typed view fields for the point-of-sale list screen as a data binding, not a plain
 * view binding. inflate and bind go through ViewDataBinding with the default binding component. A
 * concrete subclass, ActivityPsrListBindingImpl, fills the fields from the mapped views.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.NoLocationAccessPlaceholder;
import pl.nortalor.app.view.controls.OfflinePlaceholder;

/**
 * Abstract, so only a subclass such as ActivityPsrListBindingImpl supplies the binding behaviour;
 * callers hold it by this type.
 */
public abstract class ActivityPsrListBinding extends ViewDataBinding {
  @NonNull
  public final NoLocationAccessPlaceholder locationPlaceholder;

  @NonNull
  public final TextView noItemsToShow;

  @NonNull
  public final OfflinePlaceholder offlinePlaceholder;

  @NonNull
  public final RecyclerView psrList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields tracked by ViewDataBinding; the subclass
   * shown passes 0.
   */
  protected ActivityPsrListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoLocationAccessPlaceholder locationPlaceholder, TextView noItemsToShow,
      OfflinePlaceholder offlinePlaceholder, RecyclerView psrList,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationPlaceholder = locationPlaceholder;
    this.noItemsToShow = noItemsToShow;
    this.offlinePlaceholder = offlinePlaceholder;
    this.psrList = psrList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityPsrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.activity_psr_list and returns a binding for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_psr_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPsrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsrListBinding bind(@NonNull View view) {
    // The view must be the root of an activity_psr_list tree; the result of ViewDataBinding.bind
    // is cast to this type.
    return (ActivityPsrListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_psr_list);
  }
}
