/*
 * Renders a catch row. The size text shows either a piece count or a length, and the value text
 * shows the weight in kilograms. setFenneTor sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits, reads amount, weight and length from the entity, and writes both
 * texts when the entity changed or a full rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.binding.converters.CatchConvertersKt;
import pl.nortalor.app.service.room.entity.FenneTor;

public class ItemSizeCatchBindingImpl extends ItemSizeCatchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null here: no view is looked up by id alone, and the three slots are root 0, value text 1 and
   * size text 2.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView sizeText;

  public ItemSizeCatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemSizeCatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root,@NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sizeText = (android.widget.TextView) bindings[2];
    this.sizeText.setTag(null);
    this.valueText.setTag(null);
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

  @Override
  public void setFenneTor(@Nullable FenneTor fennetor) {
    this.fenneTor = fennetor;
    synchronized(this) {
      // Marks fenneTor changed; j(7) notifies listeners of that property before a rebind is
      // requested.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. It lies in mask 0x3, so the first pass writes both texts
        // even before any entity is set.
        dirtyFlags = 0x2L;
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
    FenneTor fenneTor = this.fenneTor;
    boolean hasAmount = false;
    java.lang.Integer fenneTorAmount;
    java.lang.String weightString;

    if ((dirtyFlags & 0x3L) != 0) {
      java.lang.Double fenneTorWeight;
      if (fenneTor != null) {
        fenneTorAmount = fenneTor.getAmount();
        fenneTorWeight = fenneTor.getWeight();
      } else {
        fenneTorAmount = null;
        fenneTorWeight = null;
      }
      // A null amount or weight unboxes to 0, so a null fenneTor shows "0 cm" and "0 kg" (given
      // formatDecimal renders 0 that way).
      int amountValue = ViewDataBinding.safeUnbox(fenneTorAmount);
      double weightValue = ViewDataBinding.safeUnbox(fenneTorWeight);
      // Only a positive amount counts; zero or a negative amount falls back to showing the length.
      if (amountValue > 0) {
        hasAmount = true;
      }
      java.lang.String weightText = CatchConvertersKt.formatDecimal(weightValue, 1);
      if ((dirtyFlags & 0x3L) != 0) {
        // Bit 0x8 or 0x4 selects which of the two size strings below gets built, so only the one
        // that is shown is formatted.
        if (hasAmount) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      weightString = weightText + " kg";
    } else {
      weightString = null;
      fenneTorAmount = null;
    }
    // Length is read only on the no-amount branch, and a null entity or null length becomes 0
    // before formatting.
    java.lang.String lengthString = (dirtyFlags & 0x4L) != 0
        ? CatchConvertersKt.formatDecimal(ViewDataBinding.safeUnbox(fenneTor != null ? fenneTor.getLength() : null), 1) + " cm"
        : null;
    // The boxed amount is concatenated directly, e.g. 3 gives "3 szt.".
    java.lang.String amountString = (dirtyFlags & 0x8L) != 0 ? fenneTorAmount + " szt." : null;
    // For example, amount 3 shows "3 szt.", while an amount of 0 or null shows the formatted
    // length followed by " cm".
    java.lang.String sizeString = (dirtyFlags & 0x3L) != 0 ? (hasAmount ? amountString : lengthString) : null;

    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, sizeString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, weightString);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fenneTor
      flag 1 (0x2L): null
      flag 2 (0x4L): safeUnbox(fenneTor.amount) > 0 is false
      flag 3 (0x8L): safeUnbox(fenneTor.amount) > 0 is true
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
