/*
 * Abstract binding for R.layout.activity_account that exposes its toolbar. inflate uses the
 * default binding component and inflates with no parent and without attaching, so the caller adds
 * the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import pl.nortalor.app.R;

public abstract class ActivityAccountBinding extends ViewDataBinding {
   public final Toolbar toolbar;

   /**
    * The frame layout argument is not kept.
    */
   public ActivityAccountBinding(Object obj, View view, int i, FrameLayout frameLayout, Toolbar toolbar2) {
      super(obj, view, i);
      this.toolbar = toolbar2;
   }

   @Deprecated
   public static ActivityAccountBinding inflateWithComponent(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account, null, false, component);
   }

   public static ActivityAccountBinding inflate(LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }
}
