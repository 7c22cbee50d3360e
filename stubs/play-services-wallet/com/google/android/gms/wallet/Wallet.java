// Stand-in for play-services-wallet Wallet (entry point of the Google Pay payments client).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {}

    /**
     * The activity is ignored, though the real client is bound to it.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options);
    }

    public static final class WalletOptions {
        private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

        private WalletOptions() {}

        public int getEnvironment() { return environment; }

        public static final class Builder {
            private final WalletOptions options = new WalletOptions();

            public Builder setEnvironment(int environment) { options.environment = environment; return this; }

            public WalletOptions build() { return options; }
        }
    }
}
