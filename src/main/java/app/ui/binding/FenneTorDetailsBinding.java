/*
 * Shows a catch group's date and title in two text views above a recycler view. setFenneTor stores
 * the group, sets dirty bit 1 and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and, when bit 1 or 2 is set, writes the readable date and the title. The
 * recycler view is only exposed and is not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

import app.license.catches2.FenneTorGroup;
import app.analytics.DateExtensionsKt;

import pl.nortalor.app.R;

/**
 * Dirty bits: 1 means fenneTor changed and 2 means the initial bind; mask 3 covers either.
 */
public class FenneTorDetailsBinding extends ItemFenneTorBinding {
   public static final ViewDataBinding.IncludedLayouts includes = null;
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public static final SparseIntArray viewsWithIds = new SparseIntArray();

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

   static {
      viewsWithIds.put(R.id.recyclerView2, 3);
   }

   public FenneTorDetailsBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: 0 is the root, 1 and 2 are the text views, and 3 is the recycler view found by
      // R.id.recyclerView2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
   }

   public FenneTorDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.textView3.setTag((Object)null);
      this.textView6.setTag((Object)null);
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
   public void setFenneTor(FenneTorGroup fenneTor) {
      this.fenneTor = fenneTor;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Because the flags are copied and zeroed under the lock, a setFenneTor that arrives
         // during the bind sets bit 1 again and gets its own pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      FenneTorGroup item = this.fenneTor;
      Date date = null;
      String dateText = null;
      // Example: after setFenneTor alone the flags are 1, and 1 & 3 = 1, so both texts are
      // rewritten; flags of 0 leave the views untouched.
      long fenneTorFlags = dirtyFlags & 3L;
      String title;
      if (fenneTorFlags != 0L) {
         // A null group leaves date and title null, but the date text is still taken from
         // toReadableDMY(null) and both views are still set.
         if (item != null) {
            date = item.getDate();
            title = item.getTitle();
         } else {
            title = null;
         }

         dateText = DateExtensionsKt.toReadableDMY(date);
      } else {
         title = null;
      }

      if (fenneTorFlags != 0L) {
         TextViewBindingAdapter.setText(this.textView3, dateText);
         TextViewBindingAdapter.setText(this.textView6, title);
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
