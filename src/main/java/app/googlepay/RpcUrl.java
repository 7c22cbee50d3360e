/*
 * Wraps the RPC endpoint URL; forEnvironment chooses the sandbox or production constant, and
 * toString yields the URL that GooglePayTask posts to.
 */
package app.googlepay;

import modules.sdk.core.util.PaymentConstants;

public class RpcUrl {

    public String url;

    public RpcUrl(String url) {
        this.url = url;
    }

    public static RpcUrl forEnvironment(boolean isSandbox) {
        String url = (isSandbox ? PaymentConstants.GP_RPC_URL_SANDBOX : PaymentConstants.GP_RPC_URL).toString();
        return new RpcUrl(url);
    }

    @Override
    public String toString() {
        return url;
    }
}
