/*
 * Concrete ActivityAccountBinding for a root holding a toolbar and a content frame, found by ID
 * into slots 1 and 2 and passed up to the base class, which keeps the toolbar. Nothing is bound to
 * the views, so executeBindings only clears the dirty flags and setVariable rejects every
 * variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import pl.nortalor.app.R;

public class ToolbarContentBinding extends ActivityAccountBinding {
   public static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Holds -1 until the constructor's invalidateAll sets it to 2. hasPendingBindings is true while
    * it is nonzero.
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
      viewsWithIds.put(R.id.toolbar, 1);
      viewsWithIds.put(R.id.content, 2);
   }

   public ToolbarContentBinding(DataBindingComponent bindingComponent, View root) {
      // Three slots: the root, the toolbar and the content frame.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
   }

   public ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The frame comes before the toolbar here, matching the base constructor's parameter order.
      super(bindingComponent, root, 0, (FrameLayout)bindings[2], (Toolbar)bindings[1]);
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
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
