/*
 * Binds the login screen's views into typed fields: email and password inputs, buttons, message
 * and progress views, several custom controls and an optional text view. inflate puts the
 * activity_login layout on screen and passes its root to bind, which checks each required child in
 * a fixed order. The first missing view aborts binding with an exception naming its resource ID.
 * The only field that may be null afterwards is textView3.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * The type Activity login binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the given root to RelativeLayout, so this binding only
     * fits layouts rooted in one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Login email.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText loginEmail;
    /**
     * The Login login button.
     */
    @NonNull
    public final Button loginLoginButton;
    /**
     * The Login login layout.
     */
    @NonNull
    public final LinearLayout loginLoginLayout;
    /**
     * The Login msg.
     */
    @NonNull
    public final TextView loginMsg;
    /**
     * The Login password.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText loginPassword;
    /**
     * The Login progress bar.
     */
    @NonNull
    public final ProgressBar loginProgressBar;
    /**
     * The Login register.
     */
    @NonNull
    public final TextView loginRegister;
    /**
     * The Login reset password.
     */
    @NonNull
    public final TextView loginResetPassword;
    /**
     * The Text view 3.
     */
    @Nullable
    public final TextView textView3;

    /**
     * Custom BaseButton control; bind fails if facebook_button is missing, so it is never null
     * once the binding exists.
     */
    @NonNull
    public final pl.nortalor.app.view.controls.BaseButton facebookButton;

    @NonNull
    public final pl.nortalor.app.view.controls.BaseButton googleButton;

    /**
     * Custom LoadingOverlay control found by loading_overlay; required like the buttons.
     */
    @NonNull
    public final pl.nortalor.app.view.controls.LoadingOverlay loadingOverlay;

    @NonNull
    public final pl.nortalor.app.view.controls.BaseButton loginButton;

    @NonNull
    public final pl.nortalor.app.view.controls.BaseButton registerButton;

    /**
     * Declared as a plain TextView, so the layout element with reset_password_button may be any
     * TextView subclass.
     */
    @NonNull
    public final TextView resetPasswordButton;

    /**
     * Called only from bind after every argument except textView3 has been checked, so the
     * argument order here must match the return statement there one to one.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView,
    @NonNull com.google.android.material.textfield.TextInputEditText loginEmail,
                                 @NonNull Button loginLoginButton,
                                 @NonNull LinearLayout loginLoginLayout,
                                 @NonNull TextView loginMsg,
                                 @NonNull com.google.android.material.textfield.TextInputEditText loginPassword,
                                 @NonNull ProgressBar loginProgressBar,
                                 @NonNull TextView loginRegister,
                                 @NonNull TextView loginResetPassword,
                                 @Nullable TextView textView3,
            @NonNull pl.nortalor.app.view.controls.BaseButton facebookButton,
            @NonNull pl.nortalor.app.view.controls.BaseButton googleButton,
            @NonNull pl.nortalor.app.view.controls.LoadingOverlay loadingOverlay,
            @NonNull pl.nortalor.app.view.controls.BaseButton loginButton,
            @NonNull pl.nortalor.app.view.controls.BaseButton registerButton,
            @NonNull TextView resetPasswordButton) {
        this.rootView = rootView;
        this.loginEmail = loginEmail;
        this.loginLoginButton = loginLoginButton;
        this.loginLoginLayout = loginLoginLayout;
        this.loginMsg = loginMsg;
        this.loginPassword = loginPassword;
        this.loginProgressBar = loginProgressBar;
        this.loginRegister = loginRegister;
        this.loginResetPassword = loginResetPassword;
        this.textView3 = textView3;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.loadingOverlay = loadingOverlay;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.resetPasswordButton = resetPasswordButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity login binding.
     *
     * @param inflater the inflater
     * @return the activity login binding
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity login binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent boolean
     * @return the activity login binding
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The root is inflated without attaching so that the layout's own root, not parent, is
        // handed to bind; parent must be non-null when attachToParent is true, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind view.
     *
     * @param rootView the root view
     * @return the activity login binding
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here; after a failed lookup the value left in id becomes
        // the name in the exception.
        int id;
        missingId:
        {
            // Required views are checked in this order: login_email, login_loginButton,
            // login_login_layout, login_msg, login_password, login_progressBar, login_register,
            // login_reset_password, then the six controls below. If several are missing, only the
            // first in this order is reported.
            id = R.id.login_email;
            com.google.android.material.textfield.TextInputEditText loginEmail = rootView.findViewById(id);
            if (loginEmail != null) {
                id = R.id.login_loginButton;
                Button loginLoginButton = rootView.findViewById(id);
                if (loginLoginButton != null) {
                    id = R.id.login_login_layout;
                    LinearLayout loginLoginLayout = rootView.findViewById(id);
                    if (loginLoginLayout != null) {
                        id = R.id.login_msg;
                        TextView loginMsg = rootView.findViewById(id);
                        if (loginMsg != null) {
                            id = R.id.login_password;
                            com.google.android.material.textfield.TextInputEditText loginPassword = rootView.findViewById(id);
                            if (loginPassword != null) {
                                id = R.id.login_progressBar;
                                ProgressBar loginProgressBar = rootView.findViewById(id);
                                if (loginProgressBar != null) {
                                    id = R.id.login_register;
                                    TextView loginRegister = rootView.findViewById(id);
                                    if (loginRegister != null) {
                                        id = R.id.login_reset_password;
                                        TextView loginResetPassword = rootView.findViewById(id);
                                        if (loginResetPassword != null) {
                                            // textView3 is optional in the layout
                                            TextView textView3 = rootView.findViewById(R.id.textView3);
                                            // The textView3 lookup above passes its ID directly
                                            // without touching id, so its absence never becomes
                                            // the reported view; from here on each null check
                                            // leaves the missingId block with break, with the same
                                            // result as falling out of the nested ifs.
                                            id = R.id.facebook_button;
                                            pl.nortalor.app.view.controls.BaseButton facebookButton = rootView.findViewById(id);
                                            if (facebookButton == null) {
                                              break missingId;
                                            }

                                            id = R.id.google_button;
                                            pl.nortalor.app.view.controls.BaseButton googleButton = rootView.findViewById(id);
                                            if (googleButton == null) {
                                              break missingId;
                                            }

                                            id = R.id.loading_overlay;
                                            pl.nortalor.app.view.controls.LoadingOverlay loadingOverlay = rootView.findViewById(id);
                                            if (loadingOverlay == null) {
                                              break missingId;
                                            }

                                            id = R.id.login_button;
                                            pl.nortalor.app.view.controls.BaseButton loginButton = rootView.findViewById(id);
                                            if (loginButton == null) {
                                              break missingId;
                                            }

                                            id = R.id.register_button;
                                            pl.nortalor.app.view.controls.BaseButton registerButton = rootView.findViewById(id);
                                            if (registerButton == null) {
                                              break missingId;
                                            }

                                            id = R.id.reset_password_button;
                                            TextView resetPasswordButton = rootView.findViewById(id);
                                            if (resetPasswordButton == null) {
                                              break missingId;
                                            }

                                            // Reached only when fifteen lookups succeeded;
                                            // textView3 is passed as found, possibly null.
                                            return new ActivityLoginBinding((RelativeLayout) rootView,
                                                    loginEmail, loginLoginButton,
                                                    loginLoginLayout, loginMsg, loginPassword,
                                                    loginProgressBar,
                                                    loginRegister, loginResetPassword, textView3,
                                                    facebookButton, googleButton, loadingOverlay,
                                                    loginButton, registerButton,
                                                    resetPasswordButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if google_button is absent, id still holds R.id.google_button from the step
        // before the break, so the message ends in ':id/google_button'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
