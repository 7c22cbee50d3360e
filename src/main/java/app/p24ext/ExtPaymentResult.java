/*
 * Serializable outcome of an extended payment: success sets completed with no error code, failure
 * sets error with the given code, and toString prints all three fields under the
 * P24ExtPaymentResult label.
 */
package app.p24ext;

import java.io.Serializable;

public class ExtPaymentResult implements Serializable {

    public boolean completed;
    public boolean error;
    public String errorCode;

    /**
     * Only the factories keep completed and error opposite; this constructor accepts any
     * combination.
     */
    public ExtPaymentResult(boolean completed, boolean error, String errorCode) {
        this.completed = completed;
        this.error = error;
        this.errorCode = errorCode;
    }

    public static ExtPaymentResult success() {
        return new ExtPaymentResult(true, false, null);
    }

    public static ExtPaymentResult failure(String errorCode) {
        return new ExtPaymentResult(false, true, errorCode);
    }

    @Override
    public String toString() {
        return "P24ExtPaymentResult{" +
                "isCompleted=" + completed +
                ", isError=" + error +
                ", errorCode=" + errorCode +
                '}';
    }
}
