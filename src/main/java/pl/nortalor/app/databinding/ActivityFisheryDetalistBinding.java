/*
 * Inflates or wraps the activity_fishery_detalist layout and keeps typed references to its tabs,
 * toolbar, pager, swipe-refresh container and root. The two inflate overloads delegate to bind.
 * bind checks the required children in a fixed order and throws on the first one absent, so
 * callers get either a complete binding or an exception.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.nortalor.app.R;

public final class ActivityFisheryDetalistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout detailsTabs;

  @NonNull
  public final Toolbar detailsToolbar;

  /**
   * Always the root view itself, cast in bind, never a separate child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityFisheryDetalistBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout detailsTabs, @NonNull Toolbar detailsToolbar,
      @NonNull RelativeLayout mainLayout, @NonNull ViewPager pager,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.detailsTabs = detailsTabs;
    this.detailsToolbar = detailsToolbar;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFisheryDetalistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFisheryDetalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is done by addView below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fishery_detalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFisheryDetalistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.details_tabs;
      // findViewById searches the root's descendants, so these views may sit at any depth under
      // it.
      TabLayout detailsTabs = rootView.findViewById(id);
      if (detailsTabs == null) {
        break missingId;
      }

      id = R.id.details_toolbar;
      Toolbar detailsToolbar = rootView.findViewById(id);
      if (detailsToolbar == null) {
        break missingId;
      }

      // The cast runs before the pager lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if pager and swipeRefreshLayout are missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityFisheryDetalistBinding((RelativeLayout) rootView, detailsTabs,
          detailsToolbar, mainLayout, pager, swipeRefreshLayout);
    }
    // The checks stop at the first null. If both details_toolbar and pager are missing, only
    // details_toolbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
