// Stand-in for the Przelewy24 SDK's GooglePayParams.
package pl.przelewy24.p24lib.google_pay;

import java.io.Serializable;

public class GooglePayParams implements Serializable {
    private final int merchantId;
    private final int amount;
    private final String currency;
    private boolean sandbox;

    private GooglePayParams(int merchantId, int amount, String currency) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.currency = currency;
    }

    public static GooglePayParams create(int merchantId, int amount, String currency) {
        return new GooglePayParams(merchantId, amount, currency);
    }

    /**
     * The sandbox flag is only stored; nothing in this stub reads it.
     */
    public GooglePayParams setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
        return this;
    }
}
