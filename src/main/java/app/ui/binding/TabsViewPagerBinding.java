/*
 * Declares a tab layout and a ViewPager2 pair with an abstract setModel for a LicenseViewModel.
 * The constructor passes setup to ViewDataBinding and stores the two views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.license.catches.LicenseViewModel;

public abstract class TabsViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  public TabsViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * The parameter is nullable, so implementations must accept null.
   */
  public abstract void setModel(@Nullable LicenseViewModel model);
}
