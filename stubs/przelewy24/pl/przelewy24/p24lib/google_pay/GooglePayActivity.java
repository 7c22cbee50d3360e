// Stand-in for the Przelewy24 SDK's GooglePayActivity: answers cancelled unless a test made the next result paid;
// then it asks the app's registrar to register the transaction and finishes paid once the token comes back.
package pl.przelewy24.p24lib.google_pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import pl.przelewy24.p24lib.P24Activity;

public class GooglePayActivity extends P24Activity {
    private static final String EXTRA_PARAMS = "p24.google_pay.params";
    private static GooglePayTransactionRegistrar registrar;

    public static Intent getStartIntent(Activity activity, GooglePayParams params, GooglePayTransactionRegistrar registrar) {
        GooglePayActivity.registrar = registrar;
        return new Intent(activity, GooglePayActivity.class).putExtra(EXTRA_PARAMS, params);
    }

    @Override
    protected String resultType() { return GooglePayResult.TYPE; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (takeNextResultPaid() && registrar != null) {
            registrar.exchange(UUID.randomUUID().toString(), token -> {
                boolean paid = notifyShopPaid(token);
                runOnUiThread(() -> finishWithResult(paid, paid ? null : "invalid_payment_token"));
            });
        } else {
            finishCancelled();
        }
    }
}
