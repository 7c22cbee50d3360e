/*
 * Gives the point-of-sale details screen typed access to its views: name, address and email text,
 * a container of phone numbers, and four clickable LinearLayout rows for email, navigation, SMS
 * and calls. inflate creates the tree from R.layout.activity_psr_details and hands the root to
 * bind. bind finds each of the eleven children in sequence and stops at the first missing one with
 * a NullPointerException. When all are present, bind passes them to the private constructor and
 * the binding exposes them as final fields, with the RelativeLayout root available from getRoot.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;

public final class ActivityPsrDetailsBinding implements ViewBinding {

    /**
     * Root of the tree; bind obtains it by casting the view it receives to RelativeLayout, not by
     * lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The email, navigate and SMS actions are LinearLayout containers rather than buttons, so
     * click listeners are set on the whole row.
     */
    @NonNull
    public final LinearLayout emailButton;
    @NonNull
    public final LinearLayout navigateButton;
    /**
     * A GapLayout container for the phone numbers; it is held here as found and is filled by other
     * code.
     */
    @NonNull
    public final GapLayout phoneNumbers;
    @NonNull
    public final LinearLayout phoneNumbersLayout;

    @NonNull
    public final TextView psrdetailsEmail;
    @NonNull
    public final TextView psrdetalistAddress;
    @NonNull
    public final LinearLayout psrdetalistContent;
    @NonNull
    public final TextView psrdetalistName;
    @NonNull
    public final LinearLayout psrdetalistPhoneCont;
    @NonNull
    public final LinearLayout psrdetalistTitle;

    @NonNull
    public final LinearLayout smsButton;

    /**
     * Parameters are positional, and several share a type (seven LinearLayout, three TextView). A
     * swapped argument in bind would still compile, so the call's order must follow this list
     * exactly.
     */
    private ActivityPsrDetailsBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LinearLayout emailButton, @NonNull LinearLayout navigateButton,
                                      @NonNull GapLayout phoneNumbers, @NonNull LinearLayout phoneNumbersLayout,
                                      @NonNull TextView psrdetailsEmail, @NonNull TextView psrdetalistAddress,
                                      @NonNull LinearLayout psrdetalistContent, @NonNull TextView psrdetalistName,
                                      @NonNull LinearLayout psrdetalistPhoneCont, @NonNull LinearLayout psrdetalistTitle,
                                      @NonNull LinearLayout smsButton) {
        this.rootView = rootView;
        this.emailButton = emailButton;
        this.navigateButton = navigateButton;
        this.phoneNumbers = phoneNumbers;
        this.phoneNumbersLayout = phoneNumbersLayout;
        this.psrdetailsEmail = psrdetailsEmail;
        this.psrdetalistAddress = psrdetalistAddress;
        this.psrdetalistContent = psrdetalistContent;
        this.psrdetalistName = psrdetalistName;
        this.psrdetalistPhoneCont = psrdetalistPhoneCont;
        this.psrdetalistTitle = psrdetalistTitle;
        this.smsButton = smsButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPsrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a parentless tree whose root has no layout params from a container, suited to
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPsrDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching happens below only on request, so the returned
        // view is always the layout root that bind casts.
        View root = inflater.inflate(R.layout.activity_psr_details, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPsrDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.email_button;
            // Each lookup searches beneath rootView only, and a root that is not a ViewGroup
            // yields null here, so bind fails on email_button.
            LinearLayout emailButton = ViewBindings.findChildViewById(rootView,R.id.email_button);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.navigate_button;
            LinearLayout navigateButton = ViewBindings.findChildViewById(rootView,R.id.navigate_button);
            if (navigateButton == null) {
                break missingId;
            }

            id = R.id.phone_numbers;
            GapLayout phoneNumbers = ViewBindings.findChildViewById(rootView,R.id.phone_numbers);
            if (phoneNumbers == null) {
                break missingId;
            }

            id = R.id.phone_numbers_layout;
            LinearLayout phoneNumbersLayout = ViewBindings.findChildViewById(rootView,R.id.phone_numbers_layout);
            if (phoneNumbersLayout == null) {
                break missingId;
            }

            id = R.id.psrdetails_email;
            TextView psrdetailsEmail = ViewBindings.findChildViewById(rootView,R.id.psrdetails_email);
            if (psrdetailsEmail == null) {
                break missingId;
            }

            id = R.id.psrdetalist_address;
            TextView psrdetalistAddress = ViewBindings.findChildViewById(rootView,R.id.psrdetalist_address);
            if (psrdetalistAddress == null) {
                break missingId;
            }

            id = R.id.psrdetalist_content;
            LinearLayout psrdetalistContent = ViewBindings.findChildViewById(rootView,R.id.psrdetalist_content);
            if (psrdetalistContent == null) {
                break missingId;
            }

            id = R.id.psrdetalist_name;
            TextView psrdetalistName = ViewBindings.findChildViewById(rootView,R.id.psrdetalist_name);
            if (psrdetalistName == null) {
                break missingId;
            }

            id = R.id.psrdetalist_phone_cont;
            LinearLayout psrdetalistPhoneCont = ViewBindings.findChildViewById(rootView,R.id.psrdetalist_phone_cont);
            if (psrdetalistPhoneCont == null) {
                break missingId;
            }

            id = R.id.psrdetalist_title;
            LinearLayout psrdetalistTitle = ViewBindings.findChildViewById(rootView,R.id.psrdetalist_title);
            if (psrdetalistTitle == null) {
                break missingId;
            }

            id = R.id.sms_button;
            LinearLayout smsButton = ViewBindings.findChildViewById(rootView,R.id.sms_button);
            if (smsButton == null) {
                break missingId;
            }

            // Arguments match the constructor's positional order. Because many share LinearLayout
            // or TextView types, a reordering here would compile yet bind the wrong views.
            return new ActivityPsrDetailsBinding((RelativeLayout) rootView, emailButton,
                    navigateButton, phoneNumbers, phoneNumbersLayout, psrdetailsEmail,
                    psrdetalistAddress, psrdetalistContent, psrdetalistName, psrdetalistPhoneCont,
                    psrdetalistTitle, smsButton);
        }
        // id still holds the value set just before the failed lookup, for example R.id.sms_button
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
