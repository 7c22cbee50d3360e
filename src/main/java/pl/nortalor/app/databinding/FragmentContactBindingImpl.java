/*
 * Implements the contact screen binding with no observed fields. Its only job is to attach three
 * click listeners, which relay taps to the model's email, terms and privacy-policy actions. A full
 * rebind (bit 0x2) attaches the listeners. Setting a model only marks bit 0x1. Each tap routes
 * through _internalCallbackOnClick by source id and reads mViewModel at that moment.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nortalor.app.R;

public class FragmentContactBindingImpl extends FragmentContactBinding implements pl.nortalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps three ids to slots 4, 5 and 6, so mapBindings places imageView3, textView2 and
        // address there. Slots 0 to 3 are found another way.
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.address, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The numbers differ from the names: mCallback3 carries source id 2 (textView7), mCallback4 id
     * 3 (textView9) and mCallback2 id 1 (textView3).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, for indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new pl.nortalor.app.generated.callback.OnClickListener(this, 2);
        mCallback4 = new pl.nortalor.app.generated.callback.OnClickListener(this, 3);
        mCallback2 = new pl.nortalor.app.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches all three listeners.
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
        if (8 == variableId) {
            setViewModel((pl.nortalor.app.activity.about.contact.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.nortalor.app.activity.about.contact.ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings acts only on 0x2. A new model therefore
            // changes no view, and taps pick it up from mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.nortalor.app.activity.about.contact.ContactViewModel ViewModel = mViewModel;

        // Only a full rebind attaches the listeners. Bit 0x1 from setViewModel passes through and
        // does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView3.setOnClickListener(mCallback2);
            this.textView7.setOnClickListener(mCallback3);
            this.textView9.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean ViewModelJavaLangObjectNull;
        pl.nortalor.app.activity.about.contact.ContactViewModel ViewModel;
        // The source id picks the action: 1 is email, 2 is terms, 3 is privacy policy. An id not
        // listed is ignored.
        switch(sourceId) {
            case 2: {
                // ViewModel
                ViewModel = mViewModel;
                // ViewModel != null
                ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // A tap with no model set is dropped, and the same check is repeated in each case.
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.termsClicked();
                }
                break;
            }
            case 3: {
                // ViewModel
                ViewModel = mViewModel;
                // ViewModel != null
                ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.privacyPolicyClicked();
                }
                break;
            }
            case 1: {
                // ViewModel
                ViewModel = mViewModel;
                // ViewModel != null
                ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.emailClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
