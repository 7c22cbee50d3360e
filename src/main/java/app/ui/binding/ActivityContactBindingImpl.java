/*
 * Concrete binding for the contact layout, which has no variables or bound expressions. It maps
 * the inflated views into a two-slot array and keeps the root ConstraintLayout. Its single dirty
 * bit only records that a bind pass is pending, so the one pass scheduled at construction just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class ActivityContactBindingImpl extends ActivityContactBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id content goes into slot 1 of the bindings array; slot 0 is always the root.
    sViewsWithIds.put(R.id.content, 1);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // mapBindings walks the root view and fills a two-slot array, which the three-argument
    // constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ActivityContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root,@NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout marker tag left on the root view once it has been mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 makes hasPendingBindings report true until executeBindings sets the flags back
        // to zero.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound here, so a bind pass only resets the dirty bits.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is rejected.
    return false;
  }
}
