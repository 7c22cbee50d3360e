/*
 * Static map of payment callbacks by integer code; unregister removes by the callback's hashCode,
 * so it only finds entries stored under that key.
 */
package app.googlepay;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    public static Map<Integer, PaymentCallback> callbacks = new HashMap<>();

    public static PaymentCallback get(int code) {
        return callbacks.get(code);
    }

    public static void unregister(PaymentCallback paymentCallback) {
        callbacks.remove(paymentCallback.hashCode());
    }
}
