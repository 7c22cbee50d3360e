/*
 * Binds a license detail screen to a LicenseInfoViewModel. The view model's observable license
 * record is read into text views, an image loader, a visibility toggle and four click handlers.
 * setData, invalidateAll and changes of the observed record each set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits under the object lock and pushes
 * fresh values to the views. Clicks come back through _internalCallbackOnClick to one of four view
 * model post methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.nortalor.app.generated.callback.OnClickListener;
import app.license.info.LicenseInfoViewModel;
import app.ui.binding2.ImageViewExtKt;
import app.ui.binding2.ViewExtKt;

/**
 * Implements OnClickListener.Listener so each OnClickListener built in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class LicenseDetailsBinding extends FishingDetailsBinding implements OnClickListener.Listener {
    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 16 to 22 follow slots 0 to 15, so the array needs the 23 entries requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(pl.nortalor.app.R.id.constraintLayout2, 16);
        sViewsWithIds.put(pl.nortalor.app.R.id.license_detalist_table, 17);
        sViewsWithIds.put(pl.nortalor.app.R.id.license_details_owner_layout, 18);
        sViewsWithIds.put(pl.nortalor.app.R.id.license_details_owner, 19);
        sViewsWithIds.put(pl.nortalor.app.R.id.license_details_number_layout, 20);
        sViewsWithIds.put(pl.nortalor.app.R.id.textView, 21);
        sViewsWithIds.put(pl.nortalor.app.R.id.linearLayout, 22);
    }
    /**
     * Root layout (slot 0) and the owner name text (slot 3), which this class writes to directly.
     */
    public final ConstraintLayout mboundView0;
    public final TextView mboundView3;
    /**
     * Click callbacks. The number in each name is one less than the source id it reports:
     * mCallback2 reports id 3, which _internalCallbackOnClick turns into postQrCode.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback0;
    public final View.OnClickListener mCallback1;

    public LicenseDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 23-slot array from view tags and the id
        // table, which the next constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LicenseDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable, licenseDetails, registered at index 0
        // in executeBindings. The casts must stay in the order the superclass constructor expects,
        // not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Clears each bound view's tag once it has been mapped.
        this.licenseDetailsImageView.setTag(null);
        this.licenseDetailsNumber.setTag(null);
        this.licenseDetailsFishingAddress.setTag(null);
        this.licenseDetailsFishingCardNumLayout.setTag(null);
        this.licenseDetailsFishingExpires.setTag(null);
        this.licenseDetailsFishingLayout.setTag(null);
        this.licenseDetailsFishingName.setTag(null);
        this.licenseDetailsFishingPrice.setTag(null);
        this.licenseDetailsFishingPurchaseDate.setTag(null);
        this.licenseDetailsFishingUClickLayout.setTag(null);
        this.licenseDetailsFishingVClickLayout.setTag(null);
        this.licenseDetailsFishingatClickLayout.setTag(null);
        this.licenseDetailsFishingStartDate.setTag(null);
        this.licenseDetailsHolder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding as the root's tag so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 4);
        mCallback0 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        // Starts with a full rebind so text, image and listeners are all set on the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough, because every update block in
                // executeBindings tests 0x7 and the listener block tests 0x4.
                mDirtyFlags = 0x4L;
        }
        // Schedules a pass of executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set; executeBindings clears the bits at
            // its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(@Nullable LicenseInfoViewModel ViewModel) {
        // A null model is accepted: executeBindings then binds null values and clicks do nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        // The superclass rebind runs executeBindings later with bit 0x2 set.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the licenseDetails observable, is registered. A true result tells
        // the base class to schedule a rebind; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((androidx.databinding.ObservableField<pl.nortalor.app.service.room.entity.LicenseDetailsModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(androidx.databinding.ObservableField<pl.nortalor.app.service.room.entity.LicenseDetailsModel> ModelData, int fieldId) {
        // Only fieldId 0 marks the record dirty; other property ids on the field are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dispatches clicks of the generated callbacks by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Holds whether a view model is present. Each branch rechecks it, so a click before
        // setData or after setData(null) does nothing.
        boolean RowClickListenerJavaLangObjectnull = false;
        // Source ids 1 to 4 come from mCallback0 to mCallback3 in that order.
        if (sourceId == 1) {

            RowClickListenerJavaLangObjectnull = (mViewModel != null);
            if (RowClickListenerJavaLangObjectnull) {
                mViewModel.postRegulations();
            }
        }
        else if (sourceId == 2) {

            RowClickListenerJavaLangObjectnull = (mViewModel != null);
            if (RowClickListenerJavaLangObjectnull) {
                mViewModel.postDismiss();
            }
        }
        else if (sourceId == 3) {

            RowClickListenerJavaLangObjectnull = (mViewModel != null);
            if (RowClickListenerJavaLangObjectnull) {
                mViewModel.postQrCode();
            }
        }
        else if (sourceId == 4) {

            RowClickListenerJavaLangObjectnull = (mViewModel != null);
            if (RowClickListenerJavaLangObjectnull) {
                mViewModel.postDescription();
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so changes that arrive while binding set new
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null, false or 0, so a missing view model or record binds
        // empty values rather than failing.
        java.lang.String licenseDetailsUserNameConcat = null;
        java.lang.String licenseDetailsFishingPurchaseDateToLocaleString = null;
        java.lang.String licenseDetailsFishingNameLicensesLiceTextView9AndroidStringEmptyString = null;
        java.util.Date licenseDetailsFishingPurchaseDate = null;
        java.lang.String licenseDetailsFishingName = null;
        java.lang.String licenseDetailsFishingPrice = null;
        java.lang.String licenseDetailsFishingHolder = null;
        androidx.databinding.ObservableField<pl.nortalor.app.service.room.entity.LicenseDetailsModel> licenseDetails = null;
        LicenseInfoViewModel viewModel = mViewModel;
        java.lang.String licenseDetailsUserName = null;
        java.lang.String licenseDetailsUserSurname = null;
        java.lang.String licenseDetailsFishingExpirestoLocaleString = null;
        java.lang.String licenseDetailsNumber = null;
        int licenseDetailsDescriptionLength = 0;
        java.lang.String licenseDetailsOwnerName = null;
        boolean licenseDetailsDescriptionLengthGt0 = false;
        java.lang.String licenseDetailsFishingAddress = null;
        boolean RoomDatabase1GetLicenseDetailsOwnerNameIsNull = false;
        pl.nortalor.app.service.room.entity.LicenseDetailsModel licenseDetails1 = null;
        java.lang.String licenseDetailsDescription = null;
        java.util.Date licenseDetailsFishingStartDate = null;
        java.lang.String licenseDetailsFishingStartDatetoLo = null;
        java.util.Date licenseDetailsFishingExpires1 = null;
        java.lang.String licenseDetailsUserCard = null;
        java.lang.String licenseDetailsLogoUrl = null;

        // Any of bits 0x1, 0x2 or 0x4 rereads the whole record; there is no per-field update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.licenseDetails
                    licenseDetails = viewModel.getLicenseDetails();
                }
            // Registers the observable as local field 0, matching onFieldChange case 0, so a new
            // record set on it marks bit 0x1. This runs even when licenseDetails is null.
            updateRegistration(0, licenseDetails);


                        if (licenseDetails != null) {
                            // read viewModel.licenseDetails.get()
                            licenseDetails1 = licenseDetails.get();
                        }
                        // If the record is null every field stays null, and each view below gets
                        // null text or is hidden.
                        if (licenseDetails1 != null) {
                            // read viewModel.licenseDetails.get().ownerName
                            licenseDetailsOwnerName = licenseDetails1.getOwnerName();
                            // read viewModel.licenseDetails.get().number
                            licenseDetailsNumber = licenseDetails1.getNumber();
                            // read viewModel.licenseDetails.get().description
                            licenseDetailsDescription = licenseDetails1.getDescription();
                            // read viewModel.licenseDetails.get().name
                            licenseDetailsFishingName = licenseDetails1.getName();
                            // read viewModel.licenseDetails.get().purchaseDate
                            licenseDetailsFishingPurchaseDate = licenseDetails1.getPurchaseDate();
                            // read viewModel.licenseDetails.get().startDate
                            licenseDetailsFishingStartDate = licenseDetails1.getStartDate();
                            // read viewModel.licenseDetails.get().price
                            licenseDetailsFishingPrice = licenseDetails1.getPrice();
                            // read viewModel.licenseDetails.get().userName
                            licenseDetailsUserName = licenseDetails1.getUserName();
                            // read viewModel.licenseDetails.get().userCard
                            licenseDetailsUserCard = licenseDetails1.getUserCard();
                            // read viewModel.licenseDetails.get().endDate
                            licenseDetailsFishingExpires1 = licenseDetails1.getEndDate();
                            // read viewModel.licenseDetails.get().userAddress
                            licenseDetailsFishingAddress = licenseDetails1.getUserAddress();
                            // read viewModel.licenseDetails.get().logoUrl
                            licenseDetailsLogoUrl = licenseDetails1.getLogoUrl();
                            // read viewModel.licenseDetails.get().userSurname
                            licenseDetailsUserSurname = licenseDetails1.getUserSurname();
                        }


                                if (licenseDetailsOwnerName == null) {
                                    // read viewModel.licenseDetails.ownerName == null
                                    RoomDatabase1GetLicenseDetailsOwnerNameIsNull = true;
                                }
                                else {
                                    // read viewModel.licenseDetails.ownerName == null
                                    RoomDatabase1GetLicenseDetailsOwnerNameIsNull = false;
                                }

                        // read viewModel.licenseDetails.userName + " "
                        licenseDetailsUserNameConcat = licenseDetailsUserName + " ";

                            if((dirtyFlags & 0x7L) != 0) {
                                if(RoomDatabase1GetLicenseDetailsOwnerNameIsNull) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                            }
                        // A null description leaves the length at 0, which hides the description
                        // layout.
                        if (licenseDetailsDescription != null) {
                                // read viewModel.licenseDetails.description.length()
                                licenseDetailsDescriptionLength = licenseDetailsDescription.length();
                        }


                        // Dates are formatted with Date.toLocaleString in the device locale. A
                        // null date leaves its text value null.
                        if (licenseDetailsFishingPurchaseDate != null) {
                            // read viewModel.licenseDetails.purchaseDate.toLocaleString()
                            licenseDetailsFishingPurchaseDateToLocaleString = licenseDetailsFishingPurchaseDate.toLocaleString();
                        }
                        if (licenseDetailsFishingStartDate != null) {
                            // read viewModel.licenseDetails.startDate.toLocaleString()
                            licenseDetailsFishingStartDatetoLo = licenseDetailsFishingStartDate.toLocaleString();
                        }
                        if (licenseDetailsFishingExpires1 != null) {
                            // read viewModel.licenseDetails.endDate.toLocaleString()
                            licenseDetailsFishingExpirestoLocaleString = licenseDetailsFishingExpires1.toLocaleString();
                        }

                        // read viewModel.licenseDetails.userName + " " + viewModel.licenseDetails.userSurname
                        licenseDetailsFishingHolder = licenseDetailsUserNameConcat + licenseDetailsUserSurname;
                            // read viewModel.licenseDetails.description.length() > 0
                            licenseDetailsDescriptionLengthGt0 = licenseDetailsDescriptionLength > 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                        // A null ownerName falls back to the empty_string resource, read through
                        // mboundView3's resources. A non-null name is shown as is, even when
                        // blank.
                        if (RoomDatabase1GetLicenseDetailsOwnerNameIsNull) {
                            // read ownerNameIsNull ? @string/empty_string : ownerName
                            licenseDetailsFishingNameLicensesLiceTextView9AndroidStringEmptyString = this.mboundView3.getResources().getString(pl.nortalor.app.R.string.empty_string);
                        }
                        else {
                            // read ownerNameIsNull ? @string/empty_string : ownerName
                            licenseDetailsFishingNameLicensesLiceTextView9AndroidStringEmptyString = licenseDetailsOwnerName;
                        }
        }
        // The same 0x7 test guards all view writes, so every field is rewritten on any change.
        if ((dirtyFlags & 0x7L) != 0) {

            // loadImageUrl receives the logo URL, which is null when there is no record.
            ImageViewExtKt.loadImageUrl(this.licenseDetailsImageView, licenseDetailsLogoUrl);
            TextViewBindingAdapter.setText(this.licenseDetailsNumber, licenseDetailsNumber);
            TextViewBindingAdapter.setText(this.licenseDetailsFishingAddress, licenseDetailsFishingAddress);
            TextViewBindingAdapter.setText(this.licenseDetailsFishingCardNumLayout, licenseDetailsUserCard);
            TextViewBindingAdapter.setText(this.licenseDetailsFishingExpires, licenseDetailsFishingExpirestoLocaleString);
            // The description layout is visible only when the description has at least one
            // character: length 12 gives true, null or empty gives false.
            ViewExtKt.setVisible(this.licenseDetailsFishingLayout, licenseDetailsDescriptionLengthGt0);
            TextViewBindingAdapter.setText(this.licenseDetailsFishingName, licenseDetailsFishingName);
            TextViewBindingAdapter.setText(this.licenseDetailsFishingPrice, licenseDetailsFishingPrice);
            TextViewBindingAdapter.setText(this.licenseDetailsFishingPurchaseDate, licenseDetailsFishingPurchaseDateToLocaleString);
            TextViewBindingAdapter.setText(this.licenseDetailsFishingStartDate, licenseDetailsFishingStartDatetoLo);
            // Holder text is userName + " " + userSurname, so parts A and B give "A B". Java
            // string concatenation writes a null part as the text null.
            TextViewBindingAdapter.setText(this.licenseDetailsHolder, licenseDetailsFishingHolder);
            TextViewBindingAdapter.setText(this.mboundView3, licenseDetailsFishingNameLicensesLiceTextView9AndroidStringEmptyString);
        }
        // Listeners are attached only on the full rebind from invalidateAll, since the callback
        // objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            // licenseDetailsFishingLayout reports id 4 (postDescription),
            // licenseDetailsFishingUClickLayout id 3 (postQrCode),
            // licenseDetailsFishingVClickLayout id 1 (postRegulations) and
            // licenseDetailsFishingatClickLayout id 2 (postDismiss).
            this.licenseDetailsFishingLayout.setOnClickListener(mCallback3);
            this.licenseDetailsFishingUClickLayout.setOnClickListener(mCallback2);
            this.licenseDetailsFishingVClickLayout.setOnClickListener(mCallback0);
            this.licenseDetailsFishingatClickLayout.setOnClickListener(mCallback1);
        }
    }
    // 0x1L: licenseDetails changed, 0x2L: view model set, 0x4L: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; the view model is set only through setData.
        return false;
    }
}
