/*
 * Connects the registration form's views to a RegisterViewModel: it copies the model's observable
 * fields, error texts, spannable texts and listeners into the inputs, checkboxes and error slots,
 * and routes clicks back to the model. Each of the sixteen observables owns one bit of
 * mDirtyFlags, with one more bit for a new model and one for a full rebind. Observable changes and
 * setModel only set bits and request a rebind; executeBindings later snapshots and clears the bits
 * and updates only the views whose bits were set. The updateRegistration calls inside
 * executeBindings subscribe the binding to each observable, so onFieldChange is reached only for
 * fields read there.
 */
package app.ui.binding;

import android.text.Spannable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.auth.register.RegisterViewModel;
import app.ui.binding2.CheckBoxExtKt;
import app.ui.binding2.OnTextChangedListener;
import app.ui.binding2.TextViewExtKt;
import app.ui.binding2.ViewExtKt;
import app.ui.listener.RowClickListener;

import pl.nortalor.app.R;

/**
 * The superclass constructor receives the button, scroll view and progress bar from bindings[1],
 * [20] and [19]; implementing the click-handler interface lets the RowClickListener callbacks
 * reach onRowClick.
 */
public class RegisterFragmentBinding extends ButtonScrollViewBinding implements RowClickListener.BathymetryClickHandler {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * filled in the static block.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lastNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastName;
    @NonNull
    public final android.widget.CheckBox termsCheck;
    @NonNull
    public final android.widget.TextView termsText;
    @NonNull
    public final android.widget.CheckBox privacyCheck;
    @NonNull
    public final android.widget.TextView privacyText;
    @NonNull
    public final android.widget.CheckBox newsletterCheck;
    @NonNull
    public final android.widget.LinearLayout checkboxGroup;
    @NonNull
    public final android.widget.CheckBox marketingCheck;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText email;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText password;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordConfirmationLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordConfirmation;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstName;
    /**
     * Click callbacks built once in the constructor and attached only when the full-rebind bit is
     * processed; each carries the number that onRowClick switches on.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Pending work as bits: 0x1 to 0x8000 are local field ids 0 to 15, 0x10000 marks a new model
     * and 0x20000 a full rebind. It starts as all ones until the constructor's invalidateAll
     * replaces it with 0x20000; every read and write holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public RegisterFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the layout and fills a 21-slot array, indices 0 to 20, with the bound
        // views and those listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public RegisterFragmentBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 16 is the number of local observable slots, matching ids 0 to 15 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 16, (android.widget.Button) bindings[1], (android.widget.ScrollView) bindings[20], (android.widget.ProgressBar) bindings[19]);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view; the same is done for
        // every bound view below.
        this.rootView.setTag(null);
        this.lastNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.lastNameLayout.setTag(null);
        this.lastName = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.lastName.setTag(null);
        this.termsCheck = (android.widget.CheckBox) bindings[12];
        this.termsCheck.setTag(null);
        this.termsText = (android.widget.TextView) bindings[13];
        this.termsText.setTag(null);
        this.privacyCheck = (android.widget.CheckBox) bindings[14];
        this.privacyCheck.setTag(null);
        this.privacyText = (android.widget.TextView) bindings[15];
        this.privacyText.setTag(null);
        this.newsletterCheck = (android.widget.CheckBox) bindings[16];
        this.newsletterCheck.setTag(null);
        this.checkboxGroup = (android.widget.LinearLayout) bindings[17];
        this.checkboxGroup.setTag(null);
        this.marketingCheck = (android.widget.CheckBox) bindings[18];
        this.marketingCheck.setTag(null);
        this.emailLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.emailLayout.setTag(null);
        this.email = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.email.setTag(null);
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.password = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.password.setTag(null);
        this.passwordConfirmationLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.passwordConfirmationLayout.setTag(null);
        this.passwordConfirmation = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.passwordConfirmation.setTag(null);
        this.firstNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.firstNameLayout.setTag(null);
        this.firstName = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.firstName.setTag(null);
        this.registerButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new RowClickListener(this, 1);
        mCallback3 = new RowClickListener(this, 3);
        mCallback2 = new RowClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pushes the whole model into the
        // views and attaches the click callbacks.
        invalidateAll();
    }
    static {
        sIncludes = null;
        // register_progressBar and register_content have ids but no expressions, so they are
        // placed by id into slots 19 and 20, the ones handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_progressBar, 19);
        sViewsWithIds.put(R.id.register_content, 20);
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
        switch (localFieldId) {
        case 0 :
            return onChangeModelPasswordConfirmationError((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeModelEmailError((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeModelSubscribeNewsletter((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeModelAcceptPrivacy((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeModelEmail((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeModelTermsError((ObservableField<String>) object, fieldId);
        case 6 :
            return onChangeModelPrivacyError((ObservableField<String>) object, fieldId);
        case 7 :
            return onChangeModelLastNameError((ObservableField<String>) object, fieldId);
        case 8 :
            return onChangeModelPassword((ObservableField<String>) object, fieldId);
        case 9 :
            return onChangeModelAcceptMarketing((ObservableBoolean) object, fieldId);
        case 10 :
            return onChangeModelPasswordConfirmation((ObservableField<String>) object, fieldId);
        case 11 :
            return onChangeModelLastName((ObservableField<String>) object, fieldId);
        case 12 :
            return onChangeModelAcceptTerms((ObservableBoolean) object, fieldId);
        case 13 :
            return onChangeModelFirstName((ObservableField<String>) object, fieldId);
        case 14 :
            return onChangeModelFirstNameError((ObservableField<String>) object, fieldId);
        case 15 :
            return onChangeModelPasswordError((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setModel(@Nullable RegisterViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void onRowClick(int position, View view) {
        switch(position) {
            case 1: {
                RegisterViewModel Model = model;
                if (Model != null) {
                    Model.submitClicked();
                }
                break;
            }
            case 2: {
                RegisterViewModel Model = model;
                if (Model != null) {
                    Model.emitLoginEvent();
                }
                break;
            }
            case 3: {
                RegisterViewModel Model = model;
                if (Model != null) {
                    Model.emitCloseEvent();
                }
                break;
            }
        }
    }

    /**
     * Assigns rather than ORs 0x20000: that bit is part of every mask in executeBindings, so any
     * pending bits it overwrites are covered anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }

        requestRebind();
    }
    /**
     * Every onChangeModel handler has this shape: fieldId 0 is what a plain set on an
     * ObservableField or ObservableBoolean reports, so the handler sets its field's bit and
     * returns true; any other id is ignored. Here the bit is 0x400 for slot 10.
     */
    public final boolean onChangeModelPasswordConfirmation(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1; the lowest bit belongs to the password confirmation error, not to the first
     * field on screen.
     */
    public final boolean onChangeModelPasswordConfirmationError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelEmail(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelEmailError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFirstName(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFirstNameError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelAcceptMarketing(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLastName(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLastNameError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSubscribeNewsletter(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100; the read and the setText for the password both use mask 0x30100.
     */
    public final boolean onChangeModelPassword(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPasswordError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelAcceptPrivacy(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPrivacyError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelAcceptTerms(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one model even if setModel runs meanwhile.
        RegisterViewModel Model = model;
        // Every value starts as null or false; it is applied only to views whose bits are set, and
        // keeps its default when the model is null.
        CompoundButton.OnCheckedChangeListener termsCheckedListener = null;
        CompoundButton.OnCheckedChangeListener privacyCheckedListener = null;
        CompoundButton.OnCheckedChangeListener newsletterCheckedListener = null;
        CompoundButton.OnCheckedChangeListener marketingCheckedListener = null;
        OnTextChangedListener passwordWatcher = null;
        OnTextChangedListener lastNameWatcher = null;
        OnTextChangedListener emailWatcher = null;
        OnTextChangedListener passwordConfirmationWatcher = null;
        OnTextChangedListener firstNameWatcher = null;
        Spannable termsTextValue = null;
        Spannable privacyTextValue = null;
        String passwordConfirmationErrorValue = null;
        String emailErrorValue = null;
        String emailValue = null;
        String termsErrorValue = null;
        String privacyErrorValue = null;
        String lastNameErrorValue = null;
        String passwordValue = null;
        String passwordConfirmationValue = null;
        String lastNameValue = null;
        String firstNameValue = null;
        String firstNameErrorValue = null;
        String passwordErrorValue = null;
        boolean subscribeNewsletterValue = false;
        boolean acceptPrivacyValue = false;
        boolean acceptMarketingValue = false;
        boolean acceptTermsValue = false;

        // 0x3ffff covers all eighteen bits, so an empty pass skips every model read.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Listeners and the two spannable texts are not observable, so they are re-read only
            // for a new model (0x10000) or a full rebind (0x20000).
            if ((dirtyFlags & 0x30000L) != 0 && Model != null) {
                termsCheckedListener = Model.getTermsCheckedListener();
                privacyCheckedListener = Model.getPrivacyCheckedListener();
                passwordWatcher = Model.getPasswordWatcher();
                newsletterCheckedListener = Model.getNewsletterCheckedListener();
                termsTextValue = Model.getTermsText();
                lastNameWatcher = Model.getLastNameWatcher();
                marketingCheckedListener = Model.getMarketingCheckedListener();
                emailWatcher = Model.getEmailWatcher();
                privacyTextValue = Model.getPrivacyText();
                passwordConfirmationWatcher = Model.getPasswordConfirmationWatcher();
                firstNameWatcher = Model.getFirstNameWatcher();
            }
            // Each observable block fires on its own bit or on either high bit. For example, a set
            // on the email field reaches onChangeModelEmail, which sets 0x10; 0x10 & 0x30010 is
            // non-zero while every other mask gives zero, so only the email read and its setText
            // run.
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<String> passwordConfirmationError = null;
                if (Model != null) {
                    passwordConfirmationError = Model.getPasswordConfirmationError();
                }
                // updateRegistration keeps slot 0 pointing at the current observable: a different
                // object is subscribed in place of the old one and null unregisters, so swapping
                // the model moves the subscription with it.
                updateRegistration(0, passwordConfirmationError);
                if (passwordConfirmationError != null) {
                    passwordConfirmationErrorValue = passwordConfirmationError.get();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<String> emailError = null;
                if (Model != null) {
                    emailError = Model.getEmailError();
                }
                updateRegistration(1, emailError);
                if (emailError != null) {
                    emailErrorValue = emailError.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableBoolean subscribeNewsletter = null;
                if (Model != null) {
                    subscribeNewsletter = Model.getSubscribeNewsletter();
                }
                updateRegistration(2, subscribeNewsletter);
                if (subscribeNewsletter != null) {
                    subscribeNewsletterValue = subscribeNewsletter.get();
                }
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableBoolean acceptPrivacy = null;
                if (Model != null) {
                    acceptPrivacy = Model.getAcceptPrivacy();
                }
                updateRegistration(3, acceptPrivacy);
                if (acceptPrivacy != null) {
                    acceptPrivacyValue = acceptPrivacy.get();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<String> emailField = null;
                if (Model != null) {
                    emailField = Model.getEmail();
                }
                updateRegistration(4, emailField);
                if (emailField != null) {
                    emailValue = emailField.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<String> termsError = null;
                if (Model != null) {
                    termsError = Model.getTermsError();
                }
                updateRegistration(5, termsError);
                if (termsError != null) {
                    termsErrorValue = termsError.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<String> privacyError = null;
                if (Model != null) {
                    privacyError = Model.getPrivacyError();
                }
                updateRegistration(6, privacyError);
                if (privacyError != null) {
                    privacyErrorValue = privacyError.get();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<String> lastNameError = null;
                if (Model != null) {
                    lastNameError = Model.getLastNameError();
                }
                updateRegistration(7, lastNameError);
                if (lastNameError != null) {
                    lastNameErrorValue = lastNameError.get();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<String> passwordField = null;
                if (Model != null) {
                    passwordField = Model.getPassword();
                }
                updateRegistration(8, passwordField);
                if (passwordField != null) {
                    passwordValue = passwordField.get();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableBoolean acceptMarketing = null;
                if (Model != null) {
                    acceptMarketing = Model.getAcceptMarketing();
                }
                updateRegistration(9, acceptMarketing);
                if (acceptMarketing != null) {
                    acceptMarketingValue = acceptMarketing.get();
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<String> passwordConfirmationField = null;
                if (Model != null) {
                    passwordConfirmationField = Model.getPasswordConfirmation();
                }
                updateRegistration(10, passwordConfirmationField);
                if (passwordConfirmationField != null) {
                    passwordConfirmationValue = passwordConfirmationField.get();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<String> lastNameField = null;
                if (Model != null) {
                    lastNameField = Model.getLastName();
                }
                updateRegistration(11, lastNameField);
                if (lastNameField != null) {
                    lastNameValue = lastNameField.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableBoolean acceptTerms = null;
                if (Model != null) {
                    acceptTerms = Model.getAcceptTerms();
                }
                updateRegistration(12, acceptTerms);
                if (acceptTerms != null) {
                    acceptTermsValue = acceptTerms.get();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<String> firstNameField = null;
                if (Model != null) {
                    firstNameField = Model.getFirstName();
                }
                updateRegistration(13, firstNameField);
                if (firstNameField != null) {
                    firstNameValue = firstNameField.get();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<String> firstNameError = null;
                if (Model != null) {
                    firstNameError = Model.getFirstNameError();
                }
                updateRegistration(14, firstNameError);
                if (firstNameError != null) {
                    firstNameErrorValue = firstNameError.get();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableField<String> passwordError = null;
                if (Model != null) {
                    passwordError = Model.getPasswordError();
                }
                updateRegistration(15, passwordError);
                if (passwordError != null) {
                    passwordErrorValue = passwordError.get();
                }
            }
        }
        // View updates run after all reads, each guarded by the same mask as the read that
        // produced its value, so a view never receives a value that was not read in this pass.
        if ((dirtyFlags & 0x30080L) != 0) {
            lastNameLayout.setError(lastNameErrorValue);
        }
        // With no model these calls pass null listeners, which detaches the previous model's
        // watchers from the fields and checkboxes.
        if ((dirtyFlags & 0x30000L) != 0) {
            TextViewExtKt.setOnTextChangedListener(this.lastName, lastNameWatcher);
            CheckBoxExtKt.setOnCheckedChangeListener(this.termsCheck, termsCheckedListener);
            TextViewBindingAdapter.setText(this.termsText, termsTextValue);
            CheckBoxExtKt.setOnCheckedChangeListener(this.privacyCheck, privacyCheckedListener);
            TextViewBindingAdapter.setText(this.privacyText, privacyTextValue);
            CheckBoxExtKt.setOnCheckedChangeListener(this.newsletterCheck, newsletterCheckedListener);
            CheckBoxExtKt.setOnCheckedChangeListener(this.marketingCheck, marketingCheckedListener);
            TextViewExtKt.setOnTextChangedListener(this.email, emailWatcher);
            TextViewExtKt.setOnTextChangedListener(this.password, passwordWatcher);
            TextViewExtKt.setOnTextChangedListener(this.passwordConfirmation, passwordConfirmationWatcher);
            TextViewExtKt.setOnTextChangedListener(this.firstName, firstNameWatcher);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // TextViewBindingAdapter.setText leaves the text alone when it already matches, so
            // echoing the user's own typing back from the model does not reset the cursor.
            TextViewBindingAdapter.setText(this.lastName, lastNameValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the box when the state differs,
            // so the model writing back the user's tap does not fire the checked listener a second
            // time.
            CompoundButtonBindingAdapter.setChecked(this.termsCheck, acceptTermsValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            termsText.setError(termsErrorValue);
        }
        // Runs only on a full rebind: the click callbacks are fixed objects, so a new model does
        // not need them re-attached, and ViewExtKt.setVisible receives false for checkboxGroup
        // each time this bit is processed.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.termsText.setOnClickListener(this.mCallback2);
            this.privacyText.setOnClickListener(this.mCallback3);
            ViewExtKt.setVisible(checkboxGroup, false);
            this.registerButton.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.privacyCheck, acceptPrivacyValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            privacyText.setError(privacyErrorValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.newsletterCheck, subscribeNewsletterValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.marketingCheck, acceptMarketingValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            emailLayout.setError(emailErrorValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.email, emailValue);
        }
        // The password error owns bit 0x8000, the highest observable bit, hence the mask 0x38000.
        if ((dirtyFlags & 0x38000L) != 0) {
            passwordLayout.setError(passwordErrorValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindingAdapter.setText(this.password, passwordValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            passwordConfirmationLayout.setError(passwordConfirmationErrorValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(this.passwordConfirmation, passwordConfirmationValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            firstNameLayout.setError(firstNameErrorValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.firstName, firstNameValue);
        }
    }

    /**
     * Slot 5, bit 0x20; this error is shown on termsText itself through TextView.setError rather
     * than on an input layout.
     */
    public final boolean onChangeModelTermsError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
