/*
 * Holds typed references to three views of one layout: an action button, an empty-state text and a
 * list. It also offers static inflate and bind entry points. The overloads without a component
 * argument supply the default component from DataBindingUtil. The deprecated overloads pass this
 * layout's resource id to ViewDataBinding for inflation or binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.nortalor.app.R;

public abstract class FragmentCatchRegistryBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final TextView noItems;

  public final RecyclerView recyclerView;

  /**
   * The three views arrive after the local field count in field order. A subclass must pass them
   * in that sequence, because each parameter has a distinct type.
   */
  public FragmentCatchRegistryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, TextView noItems, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.noItems = noItems;
    this.recyclerView = recyclerView;
  }

  public static FragmentCatchRegistryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCatchRegistryBinding inflate(LayoutInflater inflater) {
    // Forwards with no parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatchRegistryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource id pins which layout is inflated, and root and attachToRoot pass through
    // unchanged.
    return ViewDataBinding.<FragmentCatchRegistryBinding>inflateInternal(inflater, R.layout.fragment_catch_registry, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentCatchRegistryBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent and false attach flag match the one-argument inflate above.
    return ViewDataBinding.<FragmentCatchRegistryBinding>inflateInternal(inflater, R.layout.fragment_catch_registry, null, false, component);
  }

  public static FragmentCatchRegistryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatchRegistryBinding bind(View view,
      Object component) {
    // The cast narrows the general binding returned for this layout id to this class.
    return (FragmentCatchRegistryBinding)bind(component, view, R.layout.fragment_catch_registry);
  }
}
