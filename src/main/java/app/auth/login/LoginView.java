/*
 * Callbacks the login presenter drives; the error arguments can be null when the server sent no
 * message.
 */
package app.auth.login;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.User;

public interface LoginView extends ClickCallbacks {
    void onLoginSuccess(User response);
    void onLoginError(String error);
    void onResetPasswordSuccess();
    void onResetPasswordError(String message);
}
