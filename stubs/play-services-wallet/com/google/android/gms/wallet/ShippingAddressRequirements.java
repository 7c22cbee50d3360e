// Stand-in for play-services-wallet ShippingAddressRequirements.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ShippingAddressRequirements {
    private final List<String> allowedCountryCodes = new ArrayList<>();

    private ShippingAddressRequirements() {}

    public static Builder newBuilder() { return new ShippingAddressRequirements().new Builder(); }

    public final class Builder {
        public Builder addAllowedCountryCodes(Collection<String> codes) { allowedCountryCodes.addAll(codes); return this; }
        public ShippingAddressRequirements build() { return ShippingAddressRequirements.this; }
    }
}
