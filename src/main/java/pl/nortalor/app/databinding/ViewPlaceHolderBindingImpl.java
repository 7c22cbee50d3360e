/*
 * Tracks which bindable values changed in a bit mask and, on the next binding pass, applies only
 * those values to the views. Setters store the value, set a bit under the instance lock, notify
 * observers and request a rebind. executeBindings then takes and clears the mask and updates the
 * button, the text view and the image for the bits present. invalidateAll sets the full-rebind bit
 * 0x10, which is part of every check, so the first pass after construction writes all the views.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.nortalor.app.R;

public class ViewPlaceHolderBindingImpl extends ViewPlaceHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final Button mboundView3;

    public ViewPlaceHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four tagged views into slots 0 to 3. With no include
        // table and no id table, every slot is filled from a tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPlaceHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags are cleared once the views are mapped, and setRootTag then marks the root as
        // belonging to this binding.
        this.imageView4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it, because 0x10 alone already
                // matches every block in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 2, 3 and 5 map to the listener, the button text, the image and the text. Any
        // other id, 4 included, returns false so the caller knows the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setButtonListener((View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setButtonText((String) variable);
        }
        else if (3 == variableId) {
            setImg((Integer) variable);
        }
        else if (5 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonListener(@Nullable View.OnClickListener ButtonListener) {
        this.mButtonListener = ButtonListener;
        // The bit is set under the same lock that executeBindings takes the mask with, so a change
        // made during a pass is kept for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setImg(@Nullable Integer Img) {
        this.mImg = Img;
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means each bit is handled by exactly one
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
            android.view.View.OnClickListener buttonListener = mButtonListener;
            java.lang.String buttonText = mButtonText;
            java.lang.String text = mText;

        // 0x11 matches a listener change or a full rebind. For example, setting only the button
        // text leaves 0x2, so this block is skipped and the click listener stays as it was.
        if ((dirtyFlags & 0x11L) != 0) {

                // read buttonListener == null
                boolean buttonListenerJavaLangObjectNull = (buttonListener) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(buttonListenerJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read buttonListener != null
                boolean buttonListenerJavaLangObjectNotNull = (buttonListener) != (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(buttonListenerJavaLangObjectNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read buttonListener == null ? null : buttonListener
                android.view.View.OnClickListener buttonListenerJavaLangObjectNullNullButtonListener = ((buttonListenerJavaLangObjectNull) ? (null) : (buttonListener));
                // read buttonListener != null ? android.view.View.VISIBLE : android.view.View.GONE
                int buttonListenerJavaLangObjectNotNullAndroidViewViewVISIBLEViewGONE = ((buttonListenerJavaLangObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // The button is visible only while a listener is set and is GONE otherwise; passing
            // null to setOnClickListener clears any earlier listener.
            this.mboundView3.setVisibility(buttonListenerJavaLangObjectNotNullAndroidViewViewVISIBLEViewGONE);
            this.mboundView3.setOnClickListener(buttonListenerJavaLangObjectNullNullButtonListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read buttonText == null
                boolean buttonTextJavaLangObjectNull = (buttonText) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(buttonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            TextViewBindingAdapter.setText(this.mboundView3, ((buttonTextJavaLangObjectNull) ? (null) : (buttonText)));
        }
        // 0x18 matches a text change or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind reaches this line, so the fixed drawable resource is loaded into
            // imageView4 once per invalidateAll, not on each setter call.
            ImageViewBindingAdapter.setImageDrawable(this.imageView4, getDrawableFromResource(this.imageView4, R.drawable.nortalor_mono_transparent));
        }
    }
    // dirty flags: 0x1 buttonListener, 0x2 buttonText, 0x8 text, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
