/*
 * Binds a layout whose root holds a content frame and that has no variables to bind.
 * setItemListener ignores its argument, setVariable accepts none, and executeBindings just clears
 * the dirty flags. The constructor takes the frame from slot 1, found by R.id.content, and the
 * root from slot 0, then invalidates so the first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.calendar.AddFenneTorViewModel;

import pl.nortalor.app.R;

public class ContentFrameBinding extends FrameBinding {
   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Set to 2 by invalidateAll. Any nonzero value makes hasPendingBindings report true until
    * executeBindings clears it.
    */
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
      viewsWithIds.put(R.id.content, 1);
   }

   public ContentFrameBinding(DataBindingComponent bindingComponent, View root) {
      // Two slots: the root and the frame.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
   }

   public ContentFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (FrameLayout)bindings[1]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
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
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public void setItemListener(AddFenneTorViewModel addFenneTorViewModel) {
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
