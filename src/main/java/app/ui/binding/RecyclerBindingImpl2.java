/*
 * Concrete binding for a layout whose root ConstraintLayout holds a single RecyclerView found by
 * id. It binds no expressions. The dirty bits only track whether a bind pass is pending, and
 * executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.fennetor.viewmodel.FenneTorSelectionViewModel;
import pl.nortalor.app.R;

public class RecyclerBindingImpl2 extends RecyclerBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RecyclerView is located by id and placed in slot 1 of the two-slot array; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public RecyclerBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public RecyclerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root,@NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first bind pass, which only clears the dirty bits.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setAdapter(@Nullable FenneTorSelectionViewModel adapter) {
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; hasPendingBindings reports true until executeBindings resets
        // the flags to zero.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable is accepted through this generic setter.
    return false;
  }
}
