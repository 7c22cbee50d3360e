// Stand-in for the Przelewy24 SDK's TransactionParams and its Builder.
package pl.przelewy24.p24lib.transfer.direct;

import java.io.Serializable;

public class TransactionParams implements Serializable {
    private int merchantId;
    private int amount;
    private String crc, sessionId, sign, currency, description, email, country, client, address, zip, city, language;

    private TransactionParams() {}

    public static class Builder {
        private final TransactionParams params = new TransactionParams();

        public Builder merchantId(int merchantId) { params.merchantId = merchantId; return this; }
        public Builder crc(String crc) { params.crc = crc; return this; }
        public Builder sessionId(String sessionId) { params.sessionId = sessionId; return this; }
        public Builder sign(String sign) { params.sign = sign; return this; }
        public Builder amount(int amount) { params.amount = amount; return this; }
        public Builder currency(String currency) { params.currency = currency; return this; }
        public Builder description(String description) { params.description = description; return this; }
        public Builder email(String email) { params.email = email; return this; }
        public Builder country(String country) { params.country = country; return this; }
        public Builder client(String client) { params.client = client; return this; }
        public Builder address(String address) { params.address = address; return this; }
        public Builder zip(String zip) { params.zip = zip; return this; }
        public Builder city(String city) { params.city = city; return this; }
        public Builder language(String language) { params.language = language; return this; }
        /**
         * build hands back the builder's single instance without checking any field, so a setter
         * called after build changes the object already built.
         */
        public TransactionParams build() { return params; }
    }
}
