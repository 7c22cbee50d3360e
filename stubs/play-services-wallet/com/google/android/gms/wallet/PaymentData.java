// Stand-in for play-services-wallet PaymentData and its PaymentMethodToken.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";
    private final PaymentMethodToken paymentMethodToken;

    PaymentData(String token) { paymentMethodToken = new PaymentMethodToken(token); }

    /**
     * Reads a token string extra where Wallet unparcels PaymentData; missing either gives null.
     */
    public static PaymentData getFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        return token == null ? null : new PaymentData(token);
    }

    public PaymentMethodToken getPaymentMethodToken() { return paymentMethodToken; }

    public static final class PaymentMethodToken {
        private final String token;

        PaymentMethodToken(String token) { this.token = token; }

        public String getToken() { return token; }
    }
}
