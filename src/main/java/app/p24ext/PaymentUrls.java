/*
 * Picks the sandbox or the production default base URL; both are read from PaymentConstants once,
 * when the class loads.
 */
package app.p24ext;

import modules.sdk.core.util.PaymentConstants;

public class PaymentUrls {

    public static final String sslUrl = PaymentConstants.DEFAULT_SSL_URL.toString();
    public static final String sandboxUrl = PaymentConstants.DEFAULT_SANDBOX_URL.toString();

    public static String select(boolean isSandbox) {
        String url = isSandbox ? sandboxUrl : sslUrl;
        return url;
    }
}
