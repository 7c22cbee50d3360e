/*
 * Keeps the bathymetry details dialog in step with its view model. The csv button's label follows
 * whether the bathymetry item has a depth CSV file, and the three buttons forward clicks to the
 * view model. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and does only the work they ask for.
 * onRowClick maps row numbers 1 to 3 to one view model call each.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bathymetry.details.BathymetryDetailsViewModel;
import app.ui.listener.RowClickListener;
import pl.nortalor.app.R;

public class DialogBathymetryDetailsBindingImpl extends DialogBathymetryDetailsBinding implements RowClickListener.BathymetryClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;

    public DialogBathymetryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: slot 0 is the ConstraintLayout root and slots 1 to 3 are the
        // buttons passed to super.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogBathymetryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, so slot 1 becomes firstButton,
        // slot 2 csvFileButton and slot 3 thirdButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.firstButton.setTag(null);
        this.csvFileButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new RowClickListener(this, 3);
        mCallback1 = new RowClickListener(this, 1);
        mCallback2 = new RowClickListener(this, 2);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the model, then ORs in bit 0x1 so the next executeBindings refreshes the csv button
     * text without reinstalling listeners. The field is written outside the lock, before the flag
     * is set.
     */
    @Override
    public void setViewModel(BathymetryDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind, and only then does executeBindings install the
            // listeners. This assignment replaces any earlier bits, so the all-ones field initial
            // value is gone once the constructor has run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // viewModelBathymetryBathymetryDepthCsvFile
        java.lang.String viewModelBathymetryBathymetryDepthCsvFile = null;
        // viewModelBathymetryBathymetryDepthCsvFileNull
        boolean viewModelBathymetryBathymetryDepthCsvFileNull = false;
        // viewModelBathymetry
        pl.nortalor.app.service.room.entity.BathymetryItem viewModelBathymetry = null;
        // viewModelBathymetryBathymetryDepthCsvFileNullViewCsvFileButtonAndroidStringAddCsvFileViewCsvFileButtonAndroidStringRemoveCsvFile
        java.lang.String viewModelBathymetryBathymetryDepthCsvFileNullViewCsvFileButtonAndroidStringAddCsvFileViewCsvFileButtonAndroidStringRemoveCsvFile = null;

        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel call made during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        app.bathymetry.details.BathymetryDetailsViewModel viewModel = mViewModel;
        // Mask 0x3 covers both a new view model and a full rebind. Example: construction followed
        // by setViewModel gives 0x2 | 0x1 = 0x3, so both text and listeners are set. A later
        // setViewModel alone gives 0x1, so only the text is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bathymetry
                    viewModelBathymetry = viewModel.getBathymetry();
                }


                // A null view model or a null bathymetry leaves the file null, which is treated
                // the same as having no CSV file.
                if (viewModelBathymetry != null) {
                    // read viewModel.bathymetry.getDepthCsvFile()
                    viewModelBathymetryBathymetryDepthCsvFile = viewModelBathymetry.getDepthCsvFile();
                }


                // read viewModel.bathymetry.depthCsvFile == null
                viewModelBathymetryBathymetryDepthCsvFileNull = (viewModelBathymetryBathymetryDepthCsvFile) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelBathymetryBathymetryDepthCsvFileNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (viewModel.bathymetry.depthCsvFile == null) ? @string/add_csv_file : @string/remove_csv_file
                viewModelBathymetryBathymetryDepthCsvFileNullViewCsvFileButtonAndroidStringAddCsvFileViewCsvFileButtonAndroidStringRemoveCsvFile = ((viewModelBathymetryBathymetryDepthCsvFileNull) ? (csvFileButton.getResources().getString(R.string.add_csv_file)) : (csvFileButton.getResources().getString(R.string.remove_csv_file)));
        }
        // Listeners are set only on a full rebind, since the callbacks read mViewModel at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.csvFileButton.setOnClickListener(mCallback2);
            this.firstButton.setOnClickListener(mCallback1);
            this.thirdButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a bathymetry with a non-null depth CSV file gives the remove_csv_file
            // string. A null file, bathymetry or view model gives add_csv_file.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.csvFileButton, viewModelBathymetryBathymetryDepthCsvFileNullViewCsvFileButtonAndroidStringAddCsvFileViewCsvFileButtonAndroidStringRemoveCsvFile);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRowClick(int rowNum, View view) {
        // Each case reads mViewModel at click time, so a click before setViewModel, or after it
        // was set to null, does nothing. A row number other than 1 to 3 also does nothing.
        switch(rowNum) {
            case 1: {
                // viewModel
                app.bathymetry.details.BathymetryDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModel != null) {
                        viewModel.publishDetails();
                    }
                }

                break;
            }
            case 2: {
                // viewModel
                app.bathymetry.details.BathymetryDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModel != null) {
                        viewModel.publishItem();
                    }
                }

                break;
            }
            case 3: {
                // viewModel
                app.bathymetry.details.BathymetryDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModel != null) {
                        viewModel.publishRemoval();
                    }
                }

                break;
            }
    }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every variable id, so the view model can only be supplied through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
