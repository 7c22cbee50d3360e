/*
 * Binds a layout with a switch and two text views and no variables: setVariable accepts none and
 * executeBindings only clears the dirty flags. The three views are found by ID into slots 1 to 3
 * and passed to SwitchBaseBinding in the order switch, slot 3, slot 2, and the root is slot 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import pl.nortalor.app.R;

public class SwitchSettingsBinding extends SwitchBaseBinding {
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
      viewsWithIds.put(R.id.switch1, 1);
      viewsWithIds.put(R.id.textView8, 2);
      viewsWithIds.put(R.id.textView10, 3);
   }

   public SwitchSettingsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
   }

   public SwitchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The text views are passed in reverse slot order, R.id.textView10 before R.id.textView8.
      super(bindingComponent, root, 0, (Switch)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // This binding uses 1 here rather than 2; any nonzero value still makes
         // hasPendingBindings true until executeBindings runs.
         this.mDirtyFlags = 1L;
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
