/*
 * Concrete bathymetry list binding that keeps the empty text and the loading indicator visible or
 * hidden to match two observable Boolean fields of the view model. It also forwards add-button
 * clicks to that model. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-registers the
 * observables and updates only the views whose inputs changed. Registration slots 0 and 1 pair
 * with onFieldChange, so a change in loading sets bit 0x1 and a change in empty sets bit 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.activity.map.bathymetry.list.BathymetryListViewModel;
import pl.nortalor.app.generated.callback.OnClickListener;
import pl.nortalor.app.R;

public class FragmentBathymetryListBindingImpl extends FragmentBathymetryListBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the view with id items into slot 4 of the bindings array.
    sViewsWithIds.put(R.id.items, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final FloatingActionButton addButton;
  // listeners
    @Nullable
    public final android.view.View.OnClickListener addClickListener;

  public FragmentBathymetryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // Five slots are filled: root 0, empty text 1, progress bar 2, add button 3, list 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FragmentBathymetryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root,@NonNull Object[] bindings) {
    // Two local observable fields are tracked, matching registration ids 0 and 1 used in
    // executeBindings.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText = (android.widget.TextView) bindings[1];
    this.emptyText.setTag(null);
    this.addButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
    this.addButton.setTag(null);
    this.loadingIndicator.setTag(null);
    setRootTag(root);
    // listeners
    this.addClickListener = new OnClickListener(this, 1);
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
    // localFieldId is the slot given to updateRegistration: 0 for the loading field, 1 for the
    // empty field; any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeEmptyObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLoadingObservable(androidx.databinding.ObservableField<java.lang.Boolean> LoadingObservable, int fieldId) {
    // fieldId 0 means the whole observable value changed. Any other id returns false and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
      dirtyFlags |= 0x1L;
      }
    return true;
    }
    else {
    return false;
    }
  }
  public final boolean onChangeEmptyObservable(androidx.databinding.ObservableField<java.lang.Boolean> EmptyObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
      dirtyFlags |= 0x2L;
      }
    return true;
    }
    else {
    return false;
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg) {
    // localize variables for thread safety
    BathymetryListViewModel bathymetry = this.bathymetry;

    // When no model is set, a click does nothing.
    if ((bathymetry != null ? 1 : 0) != 0) {

      bathymetry.requestStoragePermission();
    }
  }

  @Override
  public void setBathymetry(@Nullable BathymetryListViewModel bathymetry) {
    this.bathymetry = bathymetry;
    synchronized(this) {
      // Bit 0x4 marks the model itself as replaced; it lies in both masks 0xd and 0xe, so both
      // visibilities are recomputed.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. It lies in masks 0xd and 0xe and in the button check, so the
        // first pass after construction sets every view.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BathymetryListViewModel bathymetry = this.bathymetry;
    int emptyTextVisibility = 0;
    int loadingIndicatorVisibility;

    // 0xf covers all four input bits. 0xd means loading, the model or a full rebind changed; 0xe
    // means empty, the model or a full rebind changed.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> bathymetryLoading = bathymetry != null ? bathymetry.getLoading() : null;
        // Re-registering on each pass moves the listener from an old model's field to the new one,
        // or drops it when the field is null.
        updateRegistration(0, bathymetryLoading);
        // A null model, field or value unboxes to false, which makes the indicator GONE.
        boolean loading = ViewDataBinding.safeUnbox(bathymetryLoading != null ? bathymetryLoading.get() : null);
        if ((dirtyFlags & 0xdL) != 0) {
          dirtyFlags |= loading ? 0x80L : 0x40L;
        }
        loadingIndicatorVisibility = !loading ? android.view.View.GONE : android.view.View.VISIBLE;
      } else {
        loadingIndicatorVisibility = 0;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> bathymetryEmpty = bathymetry != null ? bathymetry.getEmpty() : null;
        updateRegistration(1, bathymetryEmpty);
        boolean empty = ViewDataBinding.safeUnbox(bathymetryEmpty != null ? bathymetryEmpty.get() : null);
        if ((dirtyFlags & 0xeL) != 0) {
          dirtyFlags |= empty ? 0x20L : 0x10L;
        }
        // emptyTextVisibility starts at 0, which is VISIBLE, so the text shows only when empty is
        // true. For example, empty false gives GONE.
        if (!empty) {
          emptyTextVisibility = android.view.View.GONE;
        }
      }
    } else {
      loadingIndicatorVisibility = 0;
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.emptyText.setVisibility(emptyTextVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The listener never changes, so it is attached only on a full rebind.
        this.addButton.setOnClickListener(addClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bathymetry.loading
      flag 1 (0x2L): bathymetry.empty
      flag 2 (0x4L): bathymetry
      flag 3 (0x8L): null
      flag 4 (0x10L): safeUnbox(bathymetry.empty) is false
      flag 5 (0x20L): safeUnbox(bathymetry.empty) is true
      flag 6 (0x40L): safeUnbox(bathymetry.loading) is false
      flag 7 (0x80L): safeUnbox(bathymetry.loading) is true
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
