// Stand-in for the Przelewy24 SDK's TrnDirectParams (transfer described by TransactionParams).
package pl.przelewy24.p24lib.transfer.direct;

import java.io.Serializable;

public class TrnDirectParams implements Serializable {
    private final TransactionParams transactionParams;

    private TrnDirectParams(TransactionParams transactionParams) { this.transactionParams = transactionParams; }

    public static TrnDirectParams create(TransactionParams transactionParams) { return new TrnDirectParams(transactionParams); }
}
