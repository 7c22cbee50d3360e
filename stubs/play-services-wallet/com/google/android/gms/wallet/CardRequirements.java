// Stand-in for play-services-wallet CardRequirements.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    private final List<Integer> allowedCardNetworks = new ArrayList<>();
    private boolean allowPrepaidCards = true;
    private boolean billingAddressRequired;
    private int billingAddressFormat;

    private CardRequirements() {}

    public static Builder newBuilder() { return new CardRequirements().new Builder(); }

    public final class Builder {
        public Builder addAllowedCardNetworks(Collection<Integer> networks) { allowedCardNetworks.addAll(networks); return this; }
        public Builder setAllowPrepaidCards(boolean allow) { allowPrepaidCards = allow; return this; }
        public Builder setBillingAddressRequired(boolean required) { billingAddressRequired = required; return this; }
        public Builder setBillingAddressFormat(int format) { billingAddressFormat = format; return this; }
        public CardRequirements build() { return CardRequirements.this; }
    }
}
