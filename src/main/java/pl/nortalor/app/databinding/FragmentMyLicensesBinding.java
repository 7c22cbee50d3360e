/*
 * Binds the fragment_my_licenses layout, whose root is a ConstraintLayout, to a message TextView,
 * a SwipeRefreshLayout and a RecyclerView. inflate inflates the layout unattached and passes the
 * root to bind, which requires all three views and throws naming the first one that is absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class FragmentMyLicensesBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so any other root type throws
   * ClassCastException once the three lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myLicensesMsg;

  @NonNull
  public final SwipeRefreshLayout myLicensesSwipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mylicensesListView;

  private FragmentMyLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myLicensesMsg, @NonNull SwipeRefreshLayout myLicensesSwipeRefresh,
      @NonNull androidx.recyclerview.widget.RecyclerView mylicensesListView) {
    this.rootView = rootView;
    this.myLicensesMsg = myLicensesMsg;
    this.myLicensesSwipeRefresh = myLicensesSwipeRefresh;
    this.mylicensesListView = mylicensesListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLicensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // The lookup order decides which id is reported: if both the swipe refresh and the list are
    // absent, the break happens at myLicensesSwipeRefresh and the message names it.
    missingId: {
      id = R.id.myLicensesMsg;
      TextView myLicensesMsg = rootView.findViewById(id);
      if (myLicensesMsg == null) {
        break missingId;
      }

      id = R.id.myLicensesSwipeRefresh;
      SwipeRefreshLayout myLicensesSwipeRefresh = rootView.findViewById(id);
      if (myLicensesSwipeRefresh == null) {
        break missingId;
      }

      // This id is spelled with a lower-case l, unlike the other two, and the R field must match
      // the layout id exactly.
      id = R.id.mylicensesListView;
      androidx.recyclerview.widget.RecyclerView mylicensesListView = rootView.findViewById(id);
      if (mylicensesListView == null) {
        break missingId;
      }

      return new FragmentMyLicensesBinding((ConstraintLayout) rootView, myLicensesMsg,
          myLicensesSwipeRefresh, mylicensesListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
