// Stand-in for the Przelewy24 SDK's TransferActivity (transfer payment screen): answers cancelled unless a test made
// the next result paid.
package pl.przelewy24.p24lib.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.przelewy24.p24lib.P24Activity;
import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams;
import pl.przelewy24.p24lib.transfer.request.TrnRequestParams;

public class TransferActivity extends P24Activity {
    private static final String EXTRA_PARAMS = "p24.transfer.params";

    public static Intent getIntentForTrnRequest(Context context, TrnRequestParams params) {
        return new Intent(context, TransferActivity.class).putExtra(EXTRA_PARAMS, params);
    }

    public static Intent getIntentForTrnDirect(Context context, TrnDirectParams params) {
        return new Intent(context, TransferActivity.class).putExtra(EXTRA_PARAMS, params);
    }

    @Override
    protected String resultType() { return "transfer"; }

    /**
     * Finishes at once without showing any payment page, unlike the SDK screen; only a token
     * request is checked, through notifyShopPaid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!takeNextResultPaid()) finishCancelled();
        else if (getIntent().getSerializableExtra(EXTRA_PARAMS) instanceof TrnRequestParams params && !notifyShopPaid(params.getToken())) finishWithResult(false, "invalid_payment_token");
        else finishWithResult(true, null);
    }
}
