/*
 * Typed handle for the user fragment layout, giving direct access to its ViewPager2 and TabLayout.
 * The static factories inflate R.layout.fragment_user, and the concrete subclass supplies both
 * views from its mapped slots.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.nortalor.app.R;

public abstract class FragmentUserBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  /**
   * Stores the two views as given. The subclass passes them in pager, tabLayout order.
   */
  public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public static FragmentUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With this overload the default binding component from DataBindingUtil is used, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the runtime's result to this type, so the layout must map to a subclass of it or a
    // ClassCastException is thrown.
    return (FragmentUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }
}
