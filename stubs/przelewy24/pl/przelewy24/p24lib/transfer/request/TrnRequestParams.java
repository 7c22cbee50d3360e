// Stand-in for the Przelewy24 SDK's TrnRequestParams (transfer of a transaction registered by token).
package pl.przelewy24.p24lib.transfer.request;

import java.io.Serializable;

public class TrnRequestParams implements Serializable {
    private final String token;
    private boolean sandbox;

    private TrnRequestParams(String token) { this.token = token; }

    public static TrnRequestParams create(String token) { return new TrnRequestParams(token); }

    public String getToken() { return token; }

    public TrnRequestParams setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
        return this;
    }
}
