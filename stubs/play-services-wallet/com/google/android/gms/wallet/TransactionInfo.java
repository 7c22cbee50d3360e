// Stand-in for play-services-wallet TransactionInfo.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private int totalPriceStatus;
    private String totalPrice;
    private String currencyCode;

    private TransactionInfo() {}

    public static Builder newBuilder() { return new TransactionInfo().new Builder(); }

    public int getTotalPriceStatus() { return totalPriceStatus; }
    public String getTotalPrice() { return totalPrice; }
    public String getCurrencyCode() { return currencyCode; }

    public final class Builder {
        public Builder setTotalPriceStatus(int status) { totalPriceStatus = status; return this; }
        public Builder setTotalPrice(String price) { totalPrice = price; return this; }
        public Builder setCurrencyCode(String code) { currencyCode = code; return this; }
        /**
         * Checks nothing; Wallet's build() throws when currency code or total price status is
         * unset.
         */
        public TransactionInfo build() { return TransactionInfo.this; }
    }
}
