/*
 * Renders one catch row in either a read-only or an edit mode. In read-only mode the size text
 * shows a piece count or a length, and the weight label shows the weight in kilograms. In edit
 * mode those two are hidden, and the primary and weight inputs appear along with the action
 * button. The primary input switches between length and piece count depending on the amount, and
 * its hint, suffix and input type change with it. Setters only set dirty bits; executeBindings
 * recomputes the entity, mode and listener parts separately, keyed by masks 0x9, 0xa and 0xc.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.util.binding.converters.CatchConvertersKt;
import app.ui.binding2.ViewExtKt;
import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.FenneTor;

public class ItemSizeCatchEditBindingImpl extends ItemSizeCatchEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final TextInputEditText primaryInput;
  @NonNull
  public final TextInputEditText weightInput;
  @NonNull
  public final Button actionButton;

  public ItemSizeCatchEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
    // Eight slots: root 0, weight label 1, size text 2, primary layout 3, primary input 4,
    // secondary layout 5, weight input 6, button 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemSizeCatchEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root,@NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sizeText = (android.widget.TextView) bindings[2];
    this.sizeText.setTag(null);
    this.primaryInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
    this.primaryInput.setTag(null);
    this.weightInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
    this.weightInput.setTag(null);
    this.actionButton = (android.widget.Button) bindings[7];
    this.actionButton.setTag(null);
    this.primaryLayout.setTag(null);
    this.secondaryLayout.setTag(null);
    this.weightText.setTag(null);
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
  public void setEditable(@Nullable Boolean editable) {
    this.editable = editable;
    synchronized(this) {
      // Bit 0x2 feeds mask 0xa, which drives only the visibility toggles.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setFenneTor(@Nullable FenneTor fennetor) {
    this.fenneTor = fennetor;
    synchronized(this) {
      // Bit 0x1 feeds mask 0x9, which rewrites every text, hint, suffix and input type.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Bit 0x4 feeds mask 0xc, which only reattaches the button listener.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in all three masks, so the first pass after construction sets every view.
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
    FenneTor fenneTor = this.fenneTor;
    java.lang.Boolean editable = this.editable;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.Integer fenneTorAmount;
    java.lang.String lengthString;
    boolean hasAmount;
    java.lang.String weightString;
    int inputType;
    java.lang.String suffixText;
    java.lang.String hintText;
    java.lang.String weightLabel;
    java.lang.String primaryText;

    if ((dirtyFlags & 0x9L) != 0) {
      java.lang.Double fenneTorLength;
      java.lang.Double fenneTorWeight;
      if (fenneTor != null) {
        fenneTorLength = fenneTor.getLength();
        fenneTorAmount = fenneTor.getAmount();
        fenneTorWeight = fenneTor.getWeight();
      } else {
        fenneTorWeight = null;
        fenneTorLength = null;
        fenneTorAmount = null;
      }
      double lengthValue = ViewDataBinding.safeUnbox(fenneTorLength);
      int amountValue = ViewDataBinding.safeUnbox(fenneTorAmount);
      double weightValue = ViewDataBinding.safeUnbox(fenneTorWeight);
      lengthString = CatchConvertersKt.formatDecimal(lengthValue, 1);
      // hasAmount and noAmount are not exact opposites. A negative amount makes both false, so the
      // size text shows the length while the primary input is set up for a piece count.
      hasAmount = amountValue > 0;
      boolean noAmount = amountValue == 0;
      weightString = CatchConvertersKt.formatDecimal(weightValue, 1);
      if ((dirtyFlags & 0x9L) != 0) {
        if (hasAmount) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (noAmount) {
          dirtyFlags |= 0x80L | 0x200L | 0x800L;
        } else {
          dirtyFlags |= 0x40L | 0x100L | 0x400L;
        }
      }
      // Length takes decimals (8194 is number with the decimal flag), an amount takes plain
      // numbers (2).
      inputType = noAmount ? 8194 : 2;
      // Strings come from the primary layout's resources. For example, amount 0 selects the
      // centymeter suffix and the catch_length hint, and amount 2 selects pieces and catch_amount.
      suffixText = primaryLayout.getResources()
          .getString(noAmount ? R.string.centymeter : R.string.pieces);
      Resources resources;
      int hintRes;
      if (noAmount) {
        resources = primaryLayout.getResources();
        hintRes = R.string.catch_length;
      } else {
        resources = primaryLayout.getResources();
        hintRes = R.string.catch_amount;
      }
      hintText = resources.getString(hintRes);
      // The primary input holds the amount when the hint asks for one, otherwise the length.
      primaryText = noAmount ? lengthString : String.valueOf(amountValue);
      // The label gets the unit, while the weight input below gets the bare formatted number.
      weightLabel = weightString + " kg";
    } else {
      lengthString = null;
      weightString = null;
      hintText = null;
      fenneTorAmount = null;
      suffixText = null;
      weightLabel = null;
      primaryText = null;
      inputType = 0;
      hasAmount = false;
    }

    boolean notEditable;
    boolean isEditable;
    if ((dirtyFlags & 0xaL) != 0) {
      // A null editable unboxes to false, so the row starts read-only.
      isEditable = ViewDataBinding.safeUnbox(editable);
      notEditable = !isEditable;
    } else {
      isEditable = false;
      notEditable = false;
    }
    // Each unit string is built only on the branch that will be shown. For example, amount 4 gives
    // "4 szt.", and amount 0 gives the formatted length followed by " cm".
    java.lang.String lengthCm = (dirtyFlags & 0x10L) != 0 ? lengthString + " cm" : null;
    java.lang.String amountPieces = (dirtyFlags & 0x20L) != 0 ? fenneTorAmount + " szt." : null;
    java.lang.String sizeString = (dirtyFlags & 0x9L) != 0 ? (hasAmount ? amountPieces : lengthCm) : null;

    if ((dirtyFlags & 0xaL) != 0) {
      // The two groups swap: size text and weight label are visible when read-only, and the input
      // layouts and button are visible when editable.
      ViewExtKt.setVisible(this.sizeText, notEditable);
      ViewExtKt.setVisible(this.actionButton, isEditable);
      ViewExtKt.setVisible(this.primaryLayout, isEditable);
      ViewExtKt.setVisible(this.secondaryLayout, isEditable);
      ViewExtKt.setVisible(this.weightText, notEditable);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, sizeString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryInput, primaryText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightInput, weightString);
      this.primaryLayout.setHint(hintText);
      this.primaryLayout.setSuffixText(suffixText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, weightLabel);
      // The input type is applied only when the build SDK level is at least 3.
      if (ViewDataBinding.getBuildSdkInt() >= 3) {
          this.primaryInput.setInputType(inputType);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Setting a null listener clears any listener attached earlier.
      this.actionButton.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fenneTor
      flag 1 (0x2L): editable
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
      flag 4 (0x10L): safeUnbox(fenneTor.amount) > 0 is false
      flag 5 (0x20L): safeUnbox(fenneTor.amount) > 0 is true
      flag 6 (0x40L): safeUnbox(fenneTor.amount) == 0 is false (input type)
      flag 7 (0x80L): safeUnbox(fenneTor.amount) == 0 is true (input type)
      flag 8 (0x100L): safeUnbox(fenneTor.amount) == 0 is false (suffix)
      flag 9 (0x200L): safeUnbox(fenneTor.amount) == 0 is true (suffix)
      flag 10 (0x400L): safeUnbox(fenneTor.amount) == 0 is false (hint)
      flag 11 (0x800L): safeUnbox(fenneTor.amount) == 0 is true (hint)
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
