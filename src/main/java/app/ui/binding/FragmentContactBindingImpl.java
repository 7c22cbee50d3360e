/*
 * Wires three text views of the contact screen to a ContactViewModel through click listeners
 * rather than displayed values. Each view gets a RowClickListener carrying its own source id, and
 * onRowClick switches on that id to fire one view model event. Listeners are attached only on the
 * full bind set up by invalidateAll. The view model is read at click time, so replacing it through
 * setViewModel needs no reattachment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import modules.app.main.screens.contact.ui.ContactViewModel;
import app.ui.listener.RowClickListener;
import pl.nortalor.app.R;

public class FragmentContactBindingImpl extends FragmentContactBinding implements RowClickListener.BathymetryClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public final ConstraintLayout mboundView0;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;
  /* dirty flags
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 6 hold views found by id; slots 0 to 3 hold the root and the three clickable text
    // views.
    sViewsWithIds.put(R.id.imageView3, 4);
    sViewsWithIds.put(R.id.textView2, 5);
    sViewsWithIds.put(R.id.address, 6);
  }

  public FragmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 7 entries indexed by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to superclass positions as follows: address 6, imageView3 4, textView2 5, nameText
    // 1, phoneText 2, emailText 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    this.emailText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new RowClickListener(this, 3);
    mCallback1 = new RowClickListener(this, 1);
    mCallback2 = new RowClickListener(this, 2);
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
  public void setViewModel(@Nullable ContactViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // executeBindings never tests bit 0x1, so a new view model changes nothing on screen until a
      // click reads it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2, set by invalidateAll, attaches the listeners.
    if ((dirtyFlags & 0x2L) != 0) {

      this.nameText.setOnClickListener(mCallback1);
      this.phoneText.setOnClickListener(mCallback2);
      this.emailText.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onRowClick(int sourceId , View callbackArg_0) {
    // By the pairing above, a tap on nameText fires the email event, phoneText the terms event and
    // emailText the privacy event. Any other id does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContactViewModel viewModel = mViewModel;

        // With no view model set, each case fires nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.fireEmailEvent();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContactViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.fireTermsEvent();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContactViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.firePrivacyEvent();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id; callers must use setViewModel.
    return false;
  }
}
