/*
 * Actions a login screen asks its presenter to run.
 */
package app.auth.login;

public interface LoginPresenter {
    void login(String email, String password, String token, String appVersion);
    void resetPassword(String login);
}
