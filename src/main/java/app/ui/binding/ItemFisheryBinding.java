/*
 * Fills a fishery list row with the name, an image loaded from the fishery's image URL, and a
 * distance label in whole kilometres that is hidden when the distance is unknown. setFishery
 * stores the fishery, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2 for the
 * first full pass. executeBindings takes and clears the flags under the lock. When bit 1 or 2 is
 * set, it derives every value from the fishery and writes all four view properties in one block.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.nortalor.app.model.ShortFishery;
import pl.nortalor.app.model.ShortFisheryKt;

import app.ui.binding2.ImageViewExtKt;

public class ItemFisheryBinding extends ItemFisheriesBinding {
   public static final ViewDataBinding.IncludedLayouts includes = null;
   public long mDirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   /**
    * Null because no view is looked up by ID; all four slots come from mapBindings alone.
    */
   public static final SparseIntArray viewsWithIds = null;

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public ItemFisheryBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
   }

   public ItemFisheryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
      this.distanceText.setTag((Object)null);
      this.imageView.setTag((Object)null);
      this.nameText.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setFishery(ShortFishery fishery) {
      this.fishery = fishery;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ShortFishery fishery = this.fishery;
      boolean formattedMissing = true;
      boolean useEmptyText = false;
      long fisheryFlags = dirtyFlags & 3L;
      Float distanceToFloat;
      String nameData;
      boolean distanceMissing;
      int distanceVisibility;
      String urlData;
      if (fisheryFlags != 0L) {
         if (fishery != null) {
            distanceToFloat = fishery.getDistanceTo();
            nameData = fishery.getName();
         } else {
            distanceToFloat = null;
            nameData = null;
         }

         urlData = ShortFisheryKt.getImageUrl(fishery);
         distanceMissing = distanceToFloat == null;

         if (fisheryFlags != 0L) {
            // Bits 4 through 128 are set only in the local copy, to mark which branch was taken.
            // Bit 64 (distance present) makes the distance be read again below.
            dirtyFlags |= distanceMissing ? 32L : 16L;
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (distanceMissing) {
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }

         // hide the distance when it is unknown
         distanceVisibility = distanceMissing ? 8 : 0;
      } else {
         distanceToFloat = null;
         nameData = null;
         urlData = null;
         distanceVisibility = 0;
         distanceMissing = false;
      }

      // Reached only when bit 64 was set, meaning the fishery has a distance, so the unboxing
      // below does not see null.
      if ((dirtyFlags & 64L) != 0L && fishery != null) {
         distanceToFloat = fishery.getDistanceTo();
      }

      long formatFlags = dirtyFlags & 3L;
      String formattedDistance;
      if (formatFlags != 0L) {
         // A missing distance formats as 0, but its view is set to GONE (8). Otherwise the value
         // is divided by 1000: for example, 12345 becomes 12.345 and "%.0f km" prints "12 km" in
         // the default locale.
         float distanceKm = (distanceMissing ? 0.0F : distanceToFloat.floatValue()) / 1000.0F;
         formattedDistance = String.format("%.0f km", Float.valueOf(distanceKm));
         // String.format does not return null, so formattedMissing becomes false and the label is
         // the formatted text.
         if (formattedDistance != null) {
            formattedMissing = false;
         }

         if (formatFlags != 0L) {
            dirtyFlags |= formattedMissing ? 8L : 4L;
         }

         useEmptyText = formattedMissing;
      } else {
         formattedDistance = null;
      }

      long bindFlags = dirtyFlags & 3L;
      // With no relevant dirty bit the label stays null, but then the views are not touched at
      // all.
      String distanceLabel = bindFlags != 0L ? (useEmptyText ? "" : formattedDistance) : null;
      if (bindFlags != 0L) {
         TextViewBindingAdapter.setText(this.distanceText, distanceLabel);
         this.distanceText.setVisibility(distanceVisibility);
         ImageViewExtKt.loadImageUrl(this.imageView, urlData);
         TextViewBindingAdapter.setText(this.nameText, nameData);
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
