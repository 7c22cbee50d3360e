// Stand-in for play-services-wallet PaymentDataRequest (old tokenization API).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PaymentDataRequest {
    private boolean phoneNumberRequired;
    private boolean emailRequired;
    private boolean shippingAddressRequired;
    private boolean uiRequired = true;
    private ShippingAddressRequirements shippingAddressRequirements;
    private TransactionInfo transactionInfo;
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();
    private CardRequirements cardRequirements;
    private PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;

    private PaymentDataRequest() {}

    public static Builder newBuilder() { return new PaymentDataRequest().new Builder(); }

    public TransactionInfo getTransactionInfo() { return transactionInfo; }

    public final class Builder {
        public Builder setPhoneNumberRequired(boolean required) { phoneNumberRequired = required; return this; }
        public Builder setEmailRequired(boolean required) { emailRequired = required; return this; }
        public Builder setShippingAddressRequired(boolean required) { shippingAddressRequired = required; return this; }
        public Builder setUiRequired(boolean required) { uiRequired = required; return this; }
        public Builder setShippingAddressRequirements(ShippingAddressRequirements requirements) { shippingAddressRequirements = requirements; return this; }
        public Builder setTransactionInfo(TransactionInfo info) { transactionInfo = info; return this; }
        public Builder addAllowedPaymentMethods(Collection<Integer> methods) { allowedPaymentMethods.addAll(methods); return this; }
        public Builder setCardRequirements(CardRequirements requirements) { cardRequirements = requirements; return this; }
        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters params) { paymentMethodTokenizationParameters = params; return this; }
        public PaymentDataRequest build() { return PaymentDataRequest.this; }
    }
}
