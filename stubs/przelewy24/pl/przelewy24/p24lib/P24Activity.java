// Stand-in for the Przelewy24 SDK's payment screens (base): each finishes at once with RESULT_CANCELED, unless a
// test called setNextResultPaid(), which makes the next started screen finish paid (RESULT_OK, successful result)
// once the provider's server has notified the shop's backend (at the nortalor.baseUrl setting) of the payment.
package pl.przelewy24.p24lib;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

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

    /** The provider's notice to the shop's backend that the transaction of [token] is paid; false if it refuses the token. */
    protected static boolean notifyShopPaid(String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("nortalor.baseUrl") + "api/v1/payments/" + token + "/confirm").openConnection();
            c.setRequestMethod("POST");
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
