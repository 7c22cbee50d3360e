/*
 * Abstract binding for the item_fisheries layout: a name text, a distance text, an image and the
 * fishery they show. The subclass fills the views from the fishery set through setFishery, and
 * inflate uses the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import pl.nortalor.app.R;
import pl.nortalor.app.model.ShortFishery;

public abstract class ItemFisheriesBinding extends ViewDataBinding {
   public final TextView distanceText;
   public final ImageView imageView;
   /**
    * Mutable; ItemFisheryBinding writes it in setFishery and reads it during executeBindings.
    */
   public ShortFishery fishery;
   public final TextView nameText;

   /**
    * The argument order is distance text, image, name text; ItemFisheryBinding passes slots 3, 1
    * and 2 to match.
    */
   public ItemFisheriesBinding(Object obj, View view, int i, TextView textView, ImageView imageView2, TextView textView2) {
      super(obj, view, i);
      this.distanceText = textView;
      this.imageView = imageView2;
      this.nameText = textView2;
   }

   @Deprecated
   public static ItemFisheriesBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_fisheries, root, attachToRoot, component);
   }

   public static ItemFisheriesBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
      return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public abstract void setFishery(ShortFishery shortFishery);
}
