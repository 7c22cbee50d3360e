/*
 * Exposes paymentError and paymentFinished to JavaScript in a WebView and forwards each call to
 * the listener.
 */
package app.googlepay;

import android.webkit.JavascriptInterface;

import app.payment.sdk.bridge.BaseBridge;

public class PaymentJsBridge extends BaseBridge {

    public PaymentListener listener;

    public PaymentJsBridge(PaymentListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * WebView runs JavascriptInterface methods on its own background thread, so the listener is
     * called off the main thread.
     */
    @JavascriptInterface
    public void paymentError(String errorCode) {
        listener.onPaymentError(errorCode);
    }

    @JavascriptInterface
    public void paymentFinished() {
        listener.onPaymentFinished();
    }

    public interface PaymentListener {
        void onPaymentError(String errorCode);

        void onPaymentFinished();
    }
}
