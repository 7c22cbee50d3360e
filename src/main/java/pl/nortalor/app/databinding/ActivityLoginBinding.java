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
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Login email.
     */
    @NonNull
    public final EditText loginEmail;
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
    public final EditText loginPassword;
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

    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText loginEmail,
                                 @NonNull Button loginLoginButton,
                                 @NonNull LinearLayout loginLoginLayout,
                                 @NonNull TextView loginMsg, @NonNull EditText loginPassword,
                                 @NonNull ProgressBar loginProgressBar,
                                 @NonNull TextView loginRegister,
                                 @NonNull TextView loginResetPassword,
                                 @Nullable TextView textView3) {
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
        int id;
        missingId:
        {
            id = R.id.login_email;
            EditText loginEmail = rootView.findViewById(id);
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
                            EditText loginPassword = rootView.findViewById(id);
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
                                            return new ActivityLoginBinding((RelativeLayout) rootView,
                                                    loginEmail, loginLoginButton, loginLoginLayout, loginMsg, loginPassword, loginProgressBar,
                                                    loginRegister, loginResetPassword, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
