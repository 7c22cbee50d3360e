/*
 * Backs a registration form. Data-bound fields hold the input, watchers and checked-change
 * listeners copy widget edits into them, and per-field error fields carry the messages shown.
 * submit runs validateForm, which checks the fields in a fixed order and stops at the first
 * failure. On success the input is packed into a UserRegister, serialized with Gson, hashed with
 * SHA-1 and sent through RestClient. Results leave only as Event values on LiveData: success, a
 * server or network message, a validation failure, and requests to close or to open login.
 */
package app.auth.register;

import android.content.res.Resources;
import android.text.Spannable;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.event.Event;
import app.ui.SpannableTextKt;
import app.ui.base.BaseViewModel;
import app.ui.binding2.OnTextChangedListener;

import pl.nortalor.app.R;
import pl.nortalor.app.model.User;
import pl.nortalor.app.model.UserRegister;
import pl.nortalor.app.retrofit.RestClient;

import timber.log.Timber;

public final class RegisterViewModel extends BaseViewModel {
    /**
     * All error texts and the link color are read from this, so the messages follow the Resources
     * passed in.
     */
    public final Resources resources;
    /**
     * Raw form input written by the watchers below; any field may still be null if the user never
     * typed, which validateForm allows for.
     */
    public final ObservableField<String> email;
    public final ObservableField<String> password;
    public final ObservableField<String> passwordConfirmation;
    public final ObservableField<String> firstName;
    public final ObservableField<String> lastName;
    /**
     * Checkbox states, all starting false. acceptTerms and acceptPrivacy gate validation, and
     * subscribeNewsletter is sent as 1 or 0.
     */
    public final ObservableBoolean acceptTerms;
    public final ObservableBoolean acceptPrivacy;
    public final ObservableBoolean subscribeNewsletter;
    public final ObservableBoolean acceptMarketing;
    /**
     * Error text per field, where null means no error. Each validateForm call sets at most one of
     * these and clears the ones checked before the failing field.
     */
    public final ObservableField<String> emailError;
    public final ObservableField<String> passwordError;
    public final ObservableField<String> passwordConfirmationError;
    public final ObservableField<String> firstNameError;
    public final ObservableField<String> lastNameError;
    public final ObservableField<String> termsError;
    public final ObservableField<String> privacyError;
    public final Spannable termsText;
    public final Spannable privacyText;
    /**
     * Each watcher overwrites its ObservableField with the latest widget text.
     */
    public final OnTextChangedListener emailWatcher;
    public final OnTextChangedListener passwordWatcher;
    public final OnTextChangedListener passwordConfirmationWatcher;
    public final OnTextChangedListener firstNameWatcher;
    public final OnTextChangedListener lastNameWatcher;
    /**
     * The checked-change listeners ignore the button argument and only mirror the checked flag
     * into the matching ObservableBoolean.
     */
    public final CompoundButton.OnCheckedChangeListener privacyCheckedListener;
    public final CompoundButton.OnCheckedChangeListener termsCheckedListener;
    public final CompoundButton.OnCheckedChangeListener newsletterCheckedListener;
    public final CompoundButton.OnCheckedChangeListener marketingCheckedListener;
    /**
     * Signals to the screen. messageEvent carries a server error text, or null for a network
     * failure; the other events carry a null payload.
     */
    public final MutableLiveData<Event<String>> messageEvent;
    public final MutableLiveData<Event<Object>> openLoginEvent;
    public final MutableLiveData<Event<Object>> closeEvent;
    public final MutableLiveData<Event<Object>> registrationSuccessEvent;
    public final MutableLiveData<Event<Object>> validationFailedEvent;

    public RegisterViewModel(final Resources resources) {
        this.resources = resources;
        this.email = new ObservableField<>();
        this.password = new ObservableField<>();
        this.passwordConfirmation = new ObservableField<>();
        this.firstName = new ObservableField<>();
        this.lastName = new ObservableField<>();
        this.acceptTerms = new ObservableBoolean(false);
        this.acceptPrivacy = new ObservableBoolean(false);
        this.subscribeNewsletter = new ObservableBoolean(false);
        this.acceptMarketing = new ObservableBoolean(false);
        this.emailError = new ObservableField<>();
        this.passwordError = new ObservableField<>();
        this.passwordConfirmationError = new ObservableField<>();
        this.firstNameError = new ObservableField<>();
        this.lastNameError = new ObservableField<>();
        this.termsError = new ObservableField<>();
        this.privacyError = new ObservableField<>();
        // Builds the label from the full text and its highlighted part, colored with blue_link,
        // through SpannableTextKt.formatWithColor; this happens once, in the constructor.
        this.termsText = SpannableTextKt.formatWithColor(resources.getText(R.string.accept_terms), resources.getText(R.string.accept_terms_terms), resources.getColor(R.color.blue_link));
        this.privacyText=SpannableTextKt.formatWithColor(resources.getText(R.string.accept_privacy), resources.getText(R.string.accept_privacy_privay), resources.getColor(R.color.blue_link));
        // The anonymous listeners reach the fields through the getters; those fields are assigned
        // above, so a callback never finds them null.
        this.emailWatcher = new OnTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                getEmail().set(text);
            }
        };
        this.passwordWatcher=new OnTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                getPassword().set(text);
            }
        };
        this.passwordConfirmationWatcher= new OnTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                getPasswordConfirmation().set(text);
            }
        };
        this.firstNameWatcher = new OnTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                getFirstName().set(text);
            }
        };
        this.lastNameWatcher= new OnTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                getLastName().set(text);
            }
        };
        this.privacyCheckedListener=new CompoundButton.OnCheckedChangeListener(){
            @Override
            public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
                getAcceptPrivacy().set(checked);
            }
        };
        this.termsCheckedListener=new CompoundButton.OnCheckedChangeListener(){
            @Override
            public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
                getAcceptTerms().set(checked);
            }
        };
        this.newsletterCheckedListener=new CompoundButton.OnCheckedChangeListener(){
            @Override
            public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
                getSubscribeNewsletter().set(checked);
            }
        };
        this.marketingCheckedListener=new CompoundButton.OnCheckedChangeListener(){
            @Override
            public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
                getAcceptMarketing().set(checked);
            }
        };
        this.messageEvent = new MutableLiveData<>();
        this.openLoginEvent = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<>();
        this.registrationSuccessEvent = new MutableLiveData<>();
        this.validationFailedEvent = new MutableLiveData<>();
    }

    public final CompoundButton.OnCheckedChangeListener getTermsCheckedListener() {
        return termsCheckedListener;
    }

    public final ObservableField<String> getPassword() {
        return password;
    }

    public final OnTextChangedListener getPasswordWatcher() {
        return passwordWatcher;
    }

    public final ObservableField<String> getPasswordError() {
        return passwordError;
    }

    public final ObservableBoolean getAcceptPrivacy() {
        return acceptPrivacy;
    }

    public final ObservableField<String> getPrivacyError() {
        return privacyError;
    }

    public final Spannable getPrivacyText() {
        return privacyText;
    }

    public final LiveData<Event<Object>> getRegistrationSuccessEvent() {
        return registrationSuccessEvent;
    }

    public final LiveData<Event<String>> getMessageEvent() {
        return messageEvent;
    }

    public final LiveData<Event<Object>> getCloseEvent() {
        return closeEvent;
    }

    public final LiveData<Event<Object>> getOpenLoginEvent() {
        return openLoginEvent;
    }

    public final LiveData<Event<Object>> getValidationFailedEvent() {
        return validationFailedEvent;
    }

    public final ObservableBoolean getAcceptTerms() {
        return acceptTerms;
    }

    public final ObservableField<String> getTermsError() {
        return termsError;
    }

    public final Spannable getTermsText() {
        return termsText;
    }

    public final void emitCloseEvent() {
        // A null-payload Event serves as a bare signal; setValue must run on the main thread,
        // unlike the postValue calls in sendRegistration.
        closeEvent.setValue(new Event((Object)null));
    }

    public final void submit() {
        // Entry point for the form's submit action; all of the work happens in submitRegistration.
        submitRegistration();
    }

    public final void emitLoginEvent() {
        openLoginEvent.setValue(new Event((Object)null));
    }

    /**
     * Sends the serialized form and its hash, then maps the reply to events. Status "1" fires
     * registrationSuccessEvent, any other status forwards the User's error text, and a failure
     * logs the throwable and posts a null message.
     */
    public final void sendRegistration(final  String json, final  String hashedJson) {
        RestClient.get().register(json, hashedJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(User user) {
                        // areEqual is null-safe, so a missing status counts as a failure and takes
                        // the else branch.
                        if (Intrinsics.areEqual(user.getStatus(), "1")) {
                            registrationSuccessEvent.postValue(new Event(null));
                        } else {
                            messageEvent.postValue(new Event(user.getError()));
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e(e);
                        // The throwable goes only to the log; the null payload tells the screen
                        // there is no server text to show.
                        messageEvent.postValue(new Event(null));
                    }
                });
    }

    public final void submitRegistration() {
        // The request is built only when every check passes.
        boolean isValid = validateForm();

        if (isValid) {
            // Positional arguments: first name, last name, email, password, four nulls, the
            // newsletter flag (true gives 1, false gives 0), then two nulls.
            UserRegister user = new UserRegister(
                    firstName.get(), lastName.get(), email.get(),
                    password.get(), null, null, null, null,
                    subscribeNewsletter.get() ? 1:0, null, null
            );

            // The hash below is computed over this exact string, so json and hashedJson must come
            // from the same serialization; Guava's HashCode.toString yields 40 lowercase hex
            // characters for SHA-1.
            String json = new Gson().toJson(user);
            // SHA-1 of the JSON body is sent along with the request
            String hashedJson = Hashing.sha1().hashString(json, Charsets.UTF_8).toString();

            sendRegistration(json, hashedJson);
        } else {
            // No request is sent; validateForm has already set the message on the failing field.
            validationFailedEvent.setValue(new Event(null));
        }
    }

    /**
     * Checks the form fields in order and shows an error on the first invalid one.
     */
    public final boolean validateForm() {
        // Each step either fails, choosing the error field and the message, or clears its own
        // error and moves on. For example, a valid email with passwords "abc" and "abc" clears
        // emailError and passwordConfirmationError, then fails the length check. termsError and
        // the later error fields keep whatever they held before.
        Object invalidMessage;
        String value = email.get();
        ObservableField<String> field;
        // A null email is rejected before EmailValidator is consulted.
        if (value  == null || !EmailValidator.isValid(value)) {
            field = emailError;
            invalidMessage = resources.getString(R.string.invalid_email_address);
        } else {
            emailError.set(null);
            String pwd = password.get();
            String passwordConf = passwordConfirmation.get();
            // areEqual treats two nulls as equal, so an untouched password pair passes here and
            // then fails the length check.
            if (!Intrinsics.areEqual(pwd, passwordConf)) {
                field = passwordConfirmationError;
                invalidMessage = resources.getString(R.string.passwords_are_diffrent);
            } else {
                passwordConfirmationError.set(null);
                // value is reused to hold the password. The minimum is six characters: "12345"
                // fails and "123456" passes.
                if ((value=password.get())==null || value.length() < 6) {
                    field = passwordError;
                    invalidMessage = resources.getString(R.string.password_too_short);
                } else {
                    passwordError.set(null);

                    // Both consent checks use the same accept message but write to separate error
                    // fields.
                    if (!acceptTerms.get()) {
                        field = termsError;
                        invalidMessage = resources.getString(R.string.accept);
                    } else {
                        termsError.set(null);
                        if (!acceptPrivacy.get()) {
                            field = privacyError;
                            invalidMessage = resources.getString(R.string.accept);
                        } else {
                            privacyError.set(null);

                            // Only null and the empty string are rejected, so a name made of
                            // spaces passes; last name follows the same rule.
                            if (this.firstName.get() == null || Intrinsics.areEqual(this.firstName.get(), "")) {
                                field = firstNameError;
                                invalidMessage = resources.getString(R.string.this_field_cannot_be_empty);
                            } else {
                                firstNameError.set(null);
                                if (lastName.get() == null || Intrinsics.areEqual(lastName.get(), "")) {
                                    field = lastNameError;
                                    invalidMessage = resources.getString(R.string.this_field_cannot_be_empty);
                                } else {
                                    lastNameError.set(null);
                                    // Every error field has been cleared by the time this point is
                                    // reached.
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failure; invalidMessage always holds a String from getString.
        field.set(((String) invalidMessage));
        return false;
    }

    public final ObservableField<String> getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public final OnTextChangedListener getPasswordConfirmationWatcher() {
        return passwordConfirmationWatcher;
    }

    public final ObservableField<String> getPasswordConfirmationError() {
        return passwordConfirmationError;
    }

    public final ObservableField<String> getEmail() {
        return email;
    }

    public final OnTextChangedListener getEmailWatcher() {
        return emailWatcher;
    }

    public final ObservableField<String> getEmailError() {
        return emailError;
    }

    public final ObservableField<String> getFirstName() {
        return firstName;
    }

    public final OnTextChangedListener getFirstNameWatcher() {
        return firstNameWatcher;
    }

    public final ObservableField<String> getFirstNameError() {
        return firstNameError;
    }

    public final ObservableBoolean getAcceptMarketing() {
        return acceptMarketing;
    }

    public final ObservableField<String> getLastName() {
        return lastName;
    }

    public final OnTextChangedListener getLastNameWatcher() {
        return lastNameWatcher;
    }

    public final ObservableField<String> getLastNameError() {
        return lastNameError;
    }

    public final ObservableBoolean getSubscribeNewsletter() {
        return subscribeNewsletter;
    }

    public final CompoundButton.OnCheckedChangeListener getMarketingCheckedListener() {
        return marketingCheckedListener;
    }

    public final CompoundButton.OnCheckedChangeListener getNewsletterCheckedListener() {
        return newsletterCheckedListener;
    }

    public final CompoundButton.OnCheckedChangeListener getPrivacyCheckedListener() {
        return privacyCheckedListener;
    }
}
