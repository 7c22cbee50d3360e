/*
 * Holds typed references to the licenses activity layout. inflate builds the views and passes the
 * root to bind, which requires a tab layout and a ViewPager and wraps them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.nortalor.app.R;

public final class LicensesActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout licensesTabs;

  @NonNull
  public final ViewPager licensesViewPager;

  public LicensesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout licensesTabs, @NonNull ViewPager licensesViewPager) {
    this.rootView = rootView;
    this.licensesTabs = licensesTabs;
    this.licensesViewPager = licensesViewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.licenses_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesActivityBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.licensesTabs;
      TabLayout licensesTabs = rootView.findViewById(id);
      if (licensesTabs == null) {
        break missingId;
      }

      id = R.id.licensesViewPager;
      ViewPager licensesViewPager = rootView.findViewById(id);
      if (licensesViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LicensesActivityBinding((ConstraintLayout) rootView, licensesTabs,
          licensesViewPager);
    }
    // For example, when licensesTabs is found but licensesViewPager is not, id still holds
    // licensesViewPager. The message then ends with its full resource name in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
