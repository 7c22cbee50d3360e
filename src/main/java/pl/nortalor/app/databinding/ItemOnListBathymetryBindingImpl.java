/*
 * Concrete binding for the bathymetry row, holding three views: the root ConstraintLayout and two
 * TextViews. It records which inputs changed in a bit mask: 0x1 for the item, 0x2 for the row
 * listener, 0x4 for the CSV listener and 0x8 for invalidate-all. Each setter stores its value,
 * sets its bit, notifies observers and requests a rebind. executeBindings then takes and clears
 * the mask under the lock. It applies only the affected updates: the item name, a text colour
 * chosen by whether the item has a depth CSV file, and the two listeners.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.BathymetryItem;

public class ItemOnListBathymetryBindingImpl extends ItemOnListBathymetryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no includes and no id-only views, mapBindings locates the three bound views by their
    // binding tags; setTag(null) below clears each tag once the view is found.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;

  public ItemOnListBathymetryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array; bindings[0] to bindings[2] become mboundView0 to
    // mboundView2 in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemOnListBathymetryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view, even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the catch-all bit. Every mask tested in executeBindings (0x9, 0xa and 0xc) includes
      // it, so all three groups of updates run.
      mDirtyFlags = 0x8L;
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
    // Ids 1, 2 and 3 are the same ids the setters pass to notifyPropertyChanged. Any other id
    // returns false, which tells the caller this layout has no such variable.
    boolean variableSet = true;
    // item
    if (2 == variableId) {
      setItem((BathymetryItem) variable);
    }
    // itemClickListener
    else if (3 == variableId) {
      setItemClickListener((android.view.View.OnClickListener) variable);
    }
    // csvClickListener
    else if (1 == variableId) {
      setCsvClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable BathymetryItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 drives both the name text and the colour, through mask 0x9. The lock keeps this
      // update from racing the read-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // requestRebind schedules executeBindings rather than running it at once, so several setters
    // called in a row lead to a single pass.
    super.requestRebind();
  }

  public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      // 0x2 affects only the root's click listener, through mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setCsvClickListener(@Nullable android.view.View.OnClickListener CsvClickListener) {
    this.mCsvClickListener = CsvClickListener;
    synchronized(this) {
      // 0x4 affects only the second text view's click listener, through mask 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and no field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the mask under the lock means a setter running during this pass
      // sets a fresh bit and gets its own rebind, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    BathymetryItem item = mItem;
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    android.view.View.OnClickListener csvClickListener = mCsvClickListener;
    java.lang.String itemDepthCsvFile = null;
    java.lang.String itemName = null;
    boolean itemDepthCsvFileNonEmpty = false;
    int mboundView2ItemDepthCsvFileNonEmptyGrey_textViewItemDepthCsvFileNonEmptyGrey_text_transparent = 0;

    // Example: after setItem alone, dirtyFlags is 0x1. This block and the text and colour update
    // run, while the 0xa and 0xc listener updates are skipped.
    if ((dirtyFlags & 0x9L) != 0) {



      // A null item leaves both the name and the file null. The name text is then cleared and the
      // colour falls to grey_text_transparent.
      if (item != null) {
        // read item.depthCsvFile
        itemDepthCsvFile = item.getDepthCsvFile();
        // read item.name
        itemName = item.getName();
      }


      // a csv file is present
      itemDepthCsvFileNonEmpty = !(itemDepthCsvFile == null);
      if((dirtyFlags & 0x9L) != 0) {
        if(itemDepthCsvFileNonEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // grey text with a csv file, transparent grey without one
        mboundView2ItemDepthCsvFileNonEmptyGrey_textViewItemDepthCsvFileNonEmptyGrey_text_transparent = ((itemDepthCsvFileNonEmpty) ? (getColorFromResource(mboundView2, R.color.grey_text)) : (getColorFromResource(mboundView2, R.color.grey_text_transparent)));
    }
    // Runs on bit 0x2 or 0x8; passing a null listener clears the row's click handler.
    if ((dirtyFlags & 0xaL) != 0) {

      this.mboundView0.setOnClickListener(itemClickListener);
    }
    // An empty but non-null depth file string still counts as present and gets grey_text. Only
    // null selects the transparent colour.
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
      this.mboundView2.setTextColor(mboundView2ItemDepthCsvFileNonEmptyGrey_textViewItemDepthCsvFileNonEmptyGrey_text_transparent);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.mboundView2.setOnClickListener(csvClickListener);
    }
  }
}
