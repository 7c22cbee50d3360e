package app.p24ext;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable order data for an extended payment; hasToken is true for any non-null token, even
 * an empty one, while hasUrl is false for both a null and an empty URL.
 */
public class PaymentInfo implements Serializable {

    public String orderId;
    public String token;
    public String url;
    public boolean completed;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean hasToken() {
        return token != null;
    }

    public boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }

    public boolean isCompleted() {
        return completed;
    }
}
