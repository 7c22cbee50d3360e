/*
 * Builds a Google Pay card payment request for a fixed amount, launches it from an Activity and
 * turns the Activity result into callback calls. startPayment chains buildTransactionInfo,
 * buildRequest and getPaymentsClient, then hands the task to AutoResolveHelper under request code
 * 777. The host Activity must route its result back through isPaymentRequest and then
 * onActivityResult. Tokenization uses the payment gateway type, with the gateway name and merchant
 * id as parameters.
 */
package app.googlepay;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import app.payment.sdk.codec.Base64Util;
import modules.sdk.core.util.PaymentConstants;

public class GooglePayRequestBuilder {

    /**
     * Request code the Google Pay sheet result comes back under; isPaymentRequest compares against
     * it.
     */
    private static final int PAYMENTS_REQUEST_CODE = 777;
    public static final List<Integer> allowedPaymentMethods = Arrays.asList(WalletConstants.PAYMENT_METHOD_CARD);
    public static final List<Integer> allowedCardNetworks = Arrays.asList(
            WalletConstants.CARD_NETWORK_AMEX, WalletConstants.CARD_NETWORK_DISCOVER,
            WalletConstants.CARD_NETWORK_VISA, WalletConstants.CARD_NETWORK_MASTERCARD);

    /**
     * Holds a WalletConstants environment value, not a flag; create maps isTest to
     * ENVIRONMENT_TEST or ENVIRONMENT_PRODUCTION.
     */
    public final int testEnv;
    public final int merchantId;
    public final String currencyCode;
    /**
     * Amount in hundredths of the currency unit, turned into a decimal string by formatAmount.
     */
    public final int amount;

    public static final String gateway = PaymentConstants.GP_GATEWAY.toString();

    public GooglePayRequestBuilder(int testEnv, int merchantId, int amount, String currencyCode) {
        super();
        this.testEnv = testEnv;
        this.merchantId = merchantId;
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public static GooglePayRequestBuilder create(int merchantId, int amount, String currencyCode, boolean isTest) {
        int environment = isTest ? WalletConstants.ENVIRONMENT_TEST : WalletConstants.ENVIRONMENT_PRODUCTION;
        return new GooglePayRequestBuilder(environment, merchantId, amount, currencyCode);
    }

    public void startPayment(Activity activity) {
        TransactionInfo transactionInfo = buildTransactionInfo();
        PaymentDataRequest request = buildRequest(transactionInfo);
        PaymentsClient paymentsClient = getPaymentsClient(activity);
        // resolveTask shows the payment sheet when needed and delivers the outcome to the
        // Activity's onActivityResult with PAYMENTS_REQUEST_CODE.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, PAYMENTS_REQUEST_CODE);
    }

    public boolean isPaymentRequest(int requestCode) {
        return requestCode == PAYMENTS_REQUEST_CODE;
    }

    /**
     * Maps the result code to one callback method; a result code other than OK, CANCELED and
     * RESULT_ERROR calls nothing.
     */
    public void onActivityResult(int resultCode, Intent data, final GooglePayCallback callback) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // On success the intent is expected to carry payment data with a tokenized payment
                // method.
                PaymentData paymentData = PaymentData.getFromIntent(data);
                @SuppressWarnings("ConstantConditions")
                final String token = paymentData.getPaymentMethodToken().getToken();
                // The gateway token is Base64-encoded from its default-charset bytes before being
                // wrapped as a PaymentToken.
                callback.onToken(PaymentToken.of(new String(Base64Util.encode(token.getBytes()))));
                break;
            case Activity.RESULT_CANCELED:
                callback.onCancel();
                break;
            case AutoResolveHelper.RESULT_ERROR:
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                callback.onErrorStatus(status.getStatusCode());
                break;
        }
    }

    /**
     * A new client is built on each call, configured only with the stored environment.
     */
    public final PaymentsClient getPaymentsClient(Activity activity) {
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder().setEnvironment(testEnv)
                        .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    public final PaymentDataRequest buildRequest(TransactionInfo transactionInfo) {
        // The card goes to the gateway named by GP_GATEWAY, and the merchant id is passed as a
        // decimal string under GP_MERCHANT_ID_KEY.
        PaymentMethodTokenizationParameters params =
                PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(
                                WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                        .addParameter("gateway", gateway)
                        .addParameter(PaymentConstants.GP_MERCHANT_ID_KEY.toString(), String.valueOf(merchantId))
                        .build();
        return buildRequestWith(transactionInfo, params);
    }

    /**
     * Requires email, shipping and a full billing address but no phone number; cards on the four
     * listed networks are accepted, prepaid included, and the sheet is always shown.
     */
    public final PaymentDataRequest buildRequestWith(TransactionInfo transactionInfo, PaymentMethodTokenizationParameters params) {
        ShippingAddressRequirements shippingAddressRequirements = ShippingAddressRequirements.newBuilder()
                .addAllowedCountryCodes(Arrays.asList("PL")) // Poland only
                .build();
        return PaymentDataRequest.newBuilder()
                .setPhoneNumberRequired(false)
                .setEmailRequired(true)
                .setShippingAddressRequired(true)
                .setShippingAddressRequirements(shippingAddressRequirements)
                .setTransactionInfo(transactionInfo)
                .addAllowedPaymentMethods(allowedPaymentMethods)
                .setCardRequirements(
                        CardRequirements.newBuilder()
                                .addAllowedCardNetworks(allowedCardNetworks)
                                .setAllowPrepaidCards(true)
                                .setBillingAddressRequired(true)
                                .setBillingAddressFormat(WalletConstants.BILLING_ADDRESS_FORMAT_FULL)
                                .build())
                .setPaymentMethodTokenizationParameters(params)
                .setUiRequired(true)
                .build();
    }

    /**
     * Divides by 100 and fixes two decimals: 1999 gives 19.99, and 500 gives 5, then 5.00 after
     * setScale. An integer divided by 100 always terminates, so divide without a scale does not
     * throw.
     */
    public final String formatAmount(int amountGr) {
        return new BigDecimal(amountGr).divide(new BigDecimal(100.0))
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString();
    }

    /**
     * Marks the price as final, so the sheet shows it as the exact total.
     */
    public final TransactionInfo buildTransactionInfo() {
        return TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(formatAmount(amount))
                .setCurrencyCode(currencyCode)
                .build();
    }

    /**
     * Receives the outcome of onActivityResult, with one method called per handled result code.
     */
    public interface GooglePayCallback {

        void onCancel();

        void onToken(PaymentToken token);

        void onErrorStatus(int statusCode);
    }
}
