// Stand-in for the Przelewy24 SDK's payment result and its parser of a screen's result intent.
package pl.przelewy24.p24lib;

import android.content.Intent;

import pl.przelewy24.p24lib.google_pay.GooglePayResult;
import pl.przelewy24.p24lib.transfer.TransferResult;

public abstract class P24Result {
    private final boolean success;
    private final String errorCode;

    protected P24Result(boolean success, String errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() { return success; }

    public String getErrorCode() { return errorCode; }

    public static P24Result parse(Intent data) {
        boolean success = data.getBooleanExtra(P24Activity.EXTRA_SUCCESS, false);
        String errorCode = data.getStringExtra(P24Activity.EXTRA_ERROR);
        return GooglePayResult.TYPE.equals(data.getStringExtra(P24Activity.EXTRA_TYPE))
                ? new GooglePayResult(success, errorCode) : new TransferResult(success, errorCode);
    }
}
