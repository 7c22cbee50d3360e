/*
 * Concrete binding for fragment_add_bathymetry_map that turns the progressVisibility value into
 * the progress bar's visibility. The setter and invalidateAll set dirty bits under the object lock
 * and request a rebind. executeBindings later reads and clears those bits in one locked step and
 * touches the view only when a relevant bit is set. Bit 0x1 marks a changed value and bit 0x2
 * marks a full invalidation; the higher bits are set only inside executeBindings to record which
 * branch the value took.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class FragmentAddBathymetryMapBindingImpl extends FragmentAddBathymetryMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the button is located by id, in slot 2. The size of 3 given to mapBindings covers slots
    // 0 to 2, which the constructor reads as the root, the progress bar and the button.
    sViewsWithIds.put(R.id.btnCsvFile, 2);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true during construction until
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentAddBathymetryMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAddBathymetryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags on the root and progress bar are cleared once the views are held as fields.
    this.rootLayout.setTag(null);
    this.pbCsv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 makes executeBindings pass its 0x3 test even if progressVisibility was never
        // set, so the bar starts out GONE.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 is the same id that setProgressVisibility passes to notifyPropertyChanged; any other id
    // returns false to tell the caller the variable does not belong to this layout.
    if (7 == variableId) {
      setProgressVisibility((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgressVisibility(@Nullable Boolean ProgressVisibility) {
    // The field is written outside the lock; only the dirty bit is updated under it.
    this.mProgressVisibility = ProgressVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a field change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step means a set that arrives mid-binding sets a fresh
    // bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean progressVisibility = mProgressVisibility;
    boolean progressVisibilityGetValue = false;
    int progressVisibilityViewVISIBLEViewGONE = 0;
    boolean progressVisibilityNull1 = false;
    int pbCsvVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: with null, bit 0x20 is set, 0x10 is not, and unboxing is skipped. With TRUE, bit
      // 0x10 leads to VISIBLE. With FALSE, it leads to GONE.
      progressVisibilityNull1 = (progressVisibility) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (progressVisibilityNull1) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }

      if ((dirtyFlags & 0x10L) != 0) {
        // safeUnbox turns the Boolean into a primitive; this branch runs only for a non-null
        // value, since 0x10 is set only in that case.
        progressVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(progressVisibility);
        if ((dirtyFlags & 0x10L) != 0) {
          if (progressVisibilityGetValue) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }
        progressVisibilityViewVISIBLEViewGONE = ((progressVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

    // A null value hides the progress bar.
    if ((dirtyFlags & 0x3L) != 0) {
      pbCsvVisibility = (progressVisibilityNull1) ? (android.view.View.GONE) : (progressVisibilityViewVISIBLEViewGONE);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Runs only when bit 0x1 or 0x2 was dirty, so a rebind for any other reason leaves the bar's
      // visibility as it is.
      this.pbCsv.setVisibility(pbCsvVisibility);
    }
  }
}
