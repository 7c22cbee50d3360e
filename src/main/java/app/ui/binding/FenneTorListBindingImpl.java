/*
 * Binds a list screen to a CatchesViewModel. The recycler view goes to ListRecyclerBinding, while
 * this class drives a placeholder and a floating button. executeBindings reads item.getCatches()
 * and registers that LiveData as observed local field 0, so its changes come back through
 * onFieldChange; it then shows the placeholder according to ResourceKt.hasData on the current
 * value. A tap on the button reaches onRowClick through a RowClickListener with source id 1, which
 * calls postLicenseId on the current item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.dialog.PlaceHolderTextKt;
import app.license.catches2.CatchesViewModel;
import app.ui.listener.RowClickListener;
import app.ui.binding2.ViewExtKt;
import pl.nortalor.app.R;
import pl.nortalor.app.retrofit.Resource;
import pl.nortalor.app.retrofit.ResourceKt;
import pl.nortalor.app.service.room.entity.FenneTor;
import pl.nortalor.app.view.PlaceHolder;

public class FenneTorListBindingImpl extends ListRecyclerBinding
    implements RowClickListener.BathymetryClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final PlaceHolder placeHolder;
  @NonNull
  public final FloatingActionButton fab;
  /**
   * Created once in the constructor and attached to fab on a full bind.
   */
  public final View.OnClickListener mCallback;
  /* dirty flags
      flag 0 (0x1L): item.catches
      flag 1 (0x2L): item
      flag 2 (0x4L): null
  */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public FenneTorListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FenneTorListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observed slot used for the catches LiveData.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.placeHolder = (PlaceHolder) bindings[1];
    this.placeHolder.setTag(null);
    this.fab = (FloatingActionButton) bindings[2];
    this.fab.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new RowClickListener(this, 1);
    // Starts the first pass with bit 0x4, the only bit that sets the placeholder text and the fab
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setItem(@Nullable CatchesViewModel Item) {
    this.item = Item;
    synchronized(this) {
      // The new item's catches are read, and the old LiveData is swapped out by
      // updateLiveDataRegistration during the next executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is always the catches LiveData registered in executeBindings, which is
        // what makes this cast hold.
        return onChangeViewModelData((LiveData<Resource<List<FenneTor>>>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelData(LiveData<Resource<List<FenneTor>>> ViewModelData, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and asks for a rebind; any other id returns false and changes
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Resource<List<FenneTor>>> viewModelData = null;
    CatchesViewModel item = this.item;
    Resource<List<FenneTor>> hasData = null;
    boolean itemViewModelGetCatchesGetValueHasDataInt0Boolean0 = false;

    // Any of the three bits re-reads the chain item → catches → value. A null item or null catches
    // leaves hasData null.
    if ((dirtyFlags & 0x7L) != 0) {

        if (item != null) {
          // read item.catches
          viewModelData = item.getCatches();
        }
        // When item or catches is null, registering null drops the earlier registration, so an old
        // LiveData stops triggering rebinds.
        updateLiveDataRegistration(0, viewModelData);

        if (viewModelData != null) {
          // read item.catches.getValue()
          hasData = viewModelData.getValue();
        }

        // read ResourceKt.hasData(item.catches.getValue())
        itemViewModelGetCatchesGetValueHasDataInt0Boolean0 = ResourceKt.hasData(hasData);
    }
    // Bit 0x4 is set only by invalidateAll, so the text and listener are reapplied per full
    // invalidation, not on each data change.
    if ((dirtyFlags & 0x4L) != 0) {

          PlaceHolderTextKt.setText(this.placeHolder, this.placeHolder.getResources().getString(R.string.no_items));

        this.fab.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The visibility is the inverse of hasData: the placeholder is made visible when the
        // resource has no data.
        ViewExtKt.setVisible(this.placeHolder, !itemViewModelGetCatchesGetValueHasDataInt0Boolean0);
    }
  }

  @Override
  public final void onRowClick(int sourceId , View callbackArg_0) {
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    CatchesViewModel item = this.item;

    // The item is read when the click happens, so a click before setItem does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.postLicenseId();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id; callers must use setItem.
    return false;
  }
}
