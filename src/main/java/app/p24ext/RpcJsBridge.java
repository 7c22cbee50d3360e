/*
 * Lets JavaScript in a WebView end the RPC activity, forwarding paymentError with its code to
 * finishWithError and paymentFinished to finishWithSuccess, on the WebView's background thread.
 */
package app.p24ext;

import android.webkit.JavascriptInterface;

import app.payment.sdk.bridge.BaseBridge;
import pl.przelewy24.p24lib.rpc.RpcActivity;

public class RpcJsBridge extends BaseBridge {

    public RpcActivity activity;

    public RpcJsBridge(RpcActivity rpcActivity) {
        super();
        this.activity = rpcActivity;
    }

    @JavascriptInterface
    public void paymentError(String errorCode) {
        activity.finishWithError(errorCode);
    }

    @JavascriptInterface
    public void paymentFinished() {
        activity.finishWithSuccess();
    }
}
