/*
 * Binds a CatchGroup to the title of a species catch row. setViewModel sets bit 0x1 and requests a
 * rebind; executeBindings then copies and clears the dirty bits, reads getSpiece from the view
 * model and writes it to titleText. The recycler view gets no binding and is only located by id.
 * Dirty bits are guarded by a lock on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.fennetor.summary.CatchGroup;
import pl.nortalor.app.R;

public class ItemSpieceCatchBindingImpl extends ItemSpieceCatchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView sits in slot 2, after the root in 0 and titleText in 1.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ItemSpieceCatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSpieceCatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, which passes the 0x3 test, so the title is written once even
        // with no view model; with null it receives null text.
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
    public void setViewModel(@Nullable CatchGroup ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        String species = null;
        CatchGroup viewModel = this.mViewModel;

        // Either bit re-reads the species, and a null view model leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.species
                    species = viewModel.getSpiece();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that had a dirty bit, including when species is null.
            TextViewBindingAdapter.setText(this.titleText, species);
        }
    }
    /* dirty flags
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; callers must use setViewModel.
        return false;
    }
}
