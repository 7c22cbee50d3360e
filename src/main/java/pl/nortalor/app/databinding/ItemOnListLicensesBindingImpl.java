/*
 * Concrete binding for the license row. On each pass it copies the License's logo URL, name and
 * owner name into the logo image and two text views. The refresh image and second text view are
 * only located, never updated. setLicense stores the value, sets dirty bit 0x1, notifies observers
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the mask
 * under the lock and runs the update when either bit is set.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class ItemOnListLicensesBindingImpl extends ItemOnListLicensesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views have an id but no bound expression, so mapBindings places them at indices 4 and
    // 5, after the root and bound views at 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_mypermitions_textView2, 4);
    sViewsWithIds.put(R.id.item_mypermitions_refresh, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemOnListLicensesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array size: 0 to 3 hold the root and the three bound views, and 4 and 5 hold the
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOnListLicensesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index mapping: 1 is the logo, 5 the refresh image, 2 the first text view, 4 the second text
    // view and 3 the owner name. bindings[0] is the root, kept below as mboundView0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Only the four tagged views have their tags cleared; the id-only views at 4 and 5 are left as
    // they are.
    this.itemMypermitionsLogo.setTag(null);
    this.itemMypermitionsTextView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMyPermitionsOwnerName.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass fills the logo and texts even before any license is set; with
    // no license, it binds nulls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // license
    if (4 == variableId) {
      // 4 is the license variable id, the same id setLicense passes to notifyPropertyChanged.
      setLicense((pl.nortalor.app.model.License) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLicense(@Nullable pl.nortalor.app.model.License License) {
    this.mLicense = License;
    synchronized(this) {
      // Bit 0x1 is tested together with 0x2 in mask 0x3; the lock keeps this update from racing
      // the read-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the mask under the lock lets a setLicense that races this pass set a
      // fresh bit and trigger its own rebind.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    pl.nortalor.app.model.License license = mLicense;
    java.lang.String licenseName = null;
    java.lang.String licenseLogoUrl = null;
    java.lang.String licenseOwnerName = null;

    // Mask 0x3 covers both a new license (0x1) and invalidateAll (0x2). A null license leaves all
    // three strings null, so both texts are cleared and setImageUrl receives null.
    if ((dirtyFlags & 0x3L) != 0) {



      if (license != null) {
        // read license.name
        licenseName = license.getName();
        // read license.ownerName
        licenseOwnerName = license.getOwnerName();
        // read license.logoUrl
        licenseLogoUrl = license.getLogoUrl();
      }
    }
    // Same mask as the reads above, so the views are written exactly when fresh values were just
    // taken from the license.
    if ((dirtyFlags & 0x3L) != 0) {

      pl.nortalor.app.utils.ext.view.ImageViewKt.setImageUrl(this.itemMypermitionsLogo, licenseLogoUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMypermitionsTextView, licenseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyPermitionsOwnerName, licenseOwnerName);
    }
  }
}
