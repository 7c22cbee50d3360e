/*
 * Inflates or wraps the licenses_activity layout, whose ConstraintLayout root holds a Material
 * TabLayout, a ViewPager and a second tab view from the app's own layout package. bind resolves
 * the three by id in that order and passes them to the private constructor. getRoot returns the
 * root that every field was looked up from.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.nortalor.app.R;

public final class LicensesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout licensesTabs;

  @NonNull
  public final ViewPager licensesViewPager;

  /**
   * Fully qualified because the simple name TabLayout already refers to the imported Material
   * class; the two are different types bound under different ids.
   */
  @NonNull
  public final pl.nortalor.app.view.layout.TabLayout tabLayout;

  private LicensesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout licensesTabs, @NonNull ViewPager licensesViewPager,
      @NonNull pl.nortalor.app.view.layout.TabLayout tabLayout) {
    this.rootView = rootView;
    this.licensesTabs = licensesTabs;
    this.licensesViewPager = licensesViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always gets the inflated root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.licenses_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesActivityBinding bind(@NonNull View rootView) {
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

      id = R.id.tab_layout;
      // The local type sets the check: a view under tab_layout that is not this TabLayout throws
      // ClassCastException here, instead of breaking to the missing-id message.
      pl.nortalor.app.view.layout.TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LicensesActivityBinding((ConstraintLayout) rootView, licensesTabs,
      licensesViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
