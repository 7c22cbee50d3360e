/*
 * Abstract binding for the item_fish_catch layout, holding a recycler view, two text views and the
 * catch group to show. inflate uses the default binding component, and the group is pushed in
 * through setFenneTor, which the concrete subclass implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.license.catches2.FenneTorGroup;

import pl.nortalor.app.R;

public abstract class ItemFenneTorBinding extends ViewDataBinding {
   /**
    * Set only through setFenneTor in the subclass.
    */
   public FenneTorGroup fenneTor;
   /**
    * FenneTorDetailsBinding fills this from binding slot 3.
    */
   public final RecyclerView recyclerView;
   public final TextView textView3;
   public final TextView textView6;

   /**
    * textView5 is stored as textView3 and textView7 as textView6; FenneTorDetailsBinding passes
    * binding slots 1 and 2 in that order.
    */
   public ItemFenneTorBinding(Object obj, View view, int i, RecyclerView recyclerView2, TextView textView5, TextView textView7) {
      super(obj, view, i);
      this.recyclerView = recyclerView2;
      this.textView3 = textView5;
      this.textView6 = textView7;
   }

   @Deprecated
   public static ItemFenneTorBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_fish_catch, viewGroup, z, component);
   }

   public static ItemFenneTorBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
      return inflateWithComponent(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
   }

   /**
    * FenneTorDetailsBinding implements this by storing the group, setting dirty bit 1 and
    * requesting a rebind.
    */
   public abstract void setFenneTor(FenneTorGroup catchGroup);
}
