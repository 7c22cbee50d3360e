// Stand-in for play-services-wallet PaymentsClient: loadPaymentData answers cancelled, unless a test called
// setNextResultPaid(token), which makes the next request answer paid with that token.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ignores the request and shows no payment sheet, unlike the real client.
 */
public class PaymentsClient {
    private static String nextPaidToken;
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) { this.options = options; }

    public static void setNextResultPaid(String token) { nextPaidToken = token; }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String token = nextPaidToken;
        nextPaidToken = null;
        return token == null ? Tasks.<PaymentData>forCanceled() : Tasks.forResult(new PaymentData(token));
    }
}
