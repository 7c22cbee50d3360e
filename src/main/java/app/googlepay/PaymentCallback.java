/*
 * Callback for a string result paired with a tag; CallbackTag declares no methods and only marks
 * the tag type.
 */
package app.googlepay;

public interface PaymentCallback {

    interface CallbackTag {
    }

    void onResult(String result, CallbackTag tag);

}
