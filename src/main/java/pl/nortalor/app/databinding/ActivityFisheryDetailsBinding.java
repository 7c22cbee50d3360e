/*
 * View binding for activity_fishery_details whose root is itself the TabLayout, so rootView and
 * tabLayout hold the same object. inflate builds the tree and routes it through bind, which checks
 * and casts the root.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.view.layout.TabLayout;

public final class ActivityFisheryDetailsBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityFisheryDetailsBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFisheryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFisheryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; the view is
    // added below when asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_fishery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFisheryDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not this TabLayout type.
    TabLayout tabLayout = (TabLayout) rootView;

    return new ActivityFisheryDetailsBinding((TabLayout) rootView, tabLayout);
  }
}
