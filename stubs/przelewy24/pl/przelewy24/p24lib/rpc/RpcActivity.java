// Stand-in for the Przelewy24 SDK's RpcActivity: finishes with an error code or success when its page reports one;
// started on its own it answers cancelled unless a test made the next result paid.
package pl.przelewy24.p24lib.rpc;

import android.os.Bundle;

import pl.przelewy24.p24lib.P24Activity;

public class RpcActivity extends P24Activity {
    @Override
    protected String resultType() { return "rpc"; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (takeNextResultPaid()) finishWithSuccess(); else finishCancelled();
    }

    public void finishWithError(String errorCode) { finishWithResult(false, errorCode); }

    public void finishWithSuccess() { finishWithResult(true, null); }
}
