/*
 * Serializable status holder with a ready flag, a status code, a message and a retry count; the
 * fields are public and also read through the getters.
 */
package app.googlepay;

import java.io.Serializable;

public class PaymentState implements Serializable {

    public boolean ready;
    public int statusCode;
    public String message;
    public int retryCount;

    public int getRetryCount() {
        return retryCount;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isReady() {
        return ready;
    }
}
