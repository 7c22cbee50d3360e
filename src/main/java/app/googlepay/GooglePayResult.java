/*
 * Serializable outcome of a Google Pay flow: success sets completed with no error code, failure
 * sets error with the given code, and toString prints all three fields.
 */
package app.googlepay;

import java.io.Serializable;

public class GooglePayResult implements Serializable {

    public boolean completed;
    public boolean error;
    public String errorCode;

    /**
     * Only the factories keep completed and error opposite; this constructor accepts any
     * combination.
     */
    public GooglePayResult(boolean completed, boolean error, String errorCode) {
        this.completed = completed;
        this.error = error;
        this.errorCode = errorCode;
    }

    public static GooglePayResult success() {
        return new GooglePayResult(true, false, null);
    }

    public static GooglePayResult failure(String errorCode) {
        return new GooglePayResult(false, true, errorCode);
    }

    @Override
    public String toString() {
        return "GooglePayResult{" +
                "isCompleted=" + completed +
                ", isError=" + error +
                ", errorCode=" + errorCode +
                '}';
    }
}
