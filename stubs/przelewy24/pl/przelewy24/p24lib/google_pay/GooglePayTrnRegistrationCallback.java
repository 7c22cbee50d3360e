// Stand-in for the Przelewy24 SDK's callback of a Google Pay transaction registration.
package pl.przelewy24.p24lib.google_pay;

public interface GooglePayTrnRegistrationCallback {
    void onRegisterSuccess(String token);
}
