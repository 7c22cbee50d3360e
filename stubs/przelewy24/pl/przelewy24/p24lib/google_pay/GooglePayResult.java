// Stand-in for the Przelewy24 SDK's Google Pay result.
package pl.przelewy24.p24lib.google_pay;

import pl.przelewy24.p24lib.P24Result;

public class GooglePayResult extends P24Result {
    public static final String TYPE = "google_pay";

    public GooglePayResult(boolean success, String errorCode) { super(success, errorCode); }
}
