/*
 * Abstract data binding base for root-only layouts; it passes its arguments straight to
 * ViewDataBinding's constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBindingBase extends ViewDataBinding {
  public RootBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
