// Stand-in for the Przelewy24 SDK's payment screens (base): each finishes at once with RESULT_CANCELED, unless a
// test called setNextResultPaid(), which makes the next started screen finish paid (RESULT_OK, successful result).
package pl.przelewy24.p24lib;

import android.app.Activity;
import android.content.Intent;

public abstract class P24Activity extends Activity {
    static final String EXTRA_TYPE = "p24.result.type";
    static final String EXTRA_SUCCESS = "p24.result.success";
    static final String EXTRA_ERROR = "p24.result.errorCode";
    private static boolean nextResultPaid;

    public static void setNextResultPaid() { nextResultPaid = true; }

    protected static boolean takeNextResultPaid() {
        boolean paid = nextResultPaid;
        nextResultPaid = false;
        return paid;
    }

    protected abstract String resultType();

    protected void finishWithResult(boolean success, String errorCode) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TYPE, resultType())
                .putExtra(EXTRA_SUCCESS, success).putExtra(EXTRA_ERROR, errorCode));
        finish();
    }

    protected void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
