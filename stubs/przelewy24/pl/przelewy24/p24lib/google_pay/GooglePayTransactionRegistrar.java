// Stand-in for the Przelewy24 SDK's Google Pay registrar: the app registers the transaction for the Google Pay
// method reference and hands the transaction token back through the callback.
package pl.przelewy24.p24lib.google_pay;

public interface GooglePayTransactionRegistrar {
    void exchange(String methodRefId, GooglePayTrnRegistrationCallback callback);
}
