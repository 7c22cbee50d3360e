// Stand-in for the Przelewy24 SDK's transfer result.
package pl.przelewy24.p24lib.transfer;

import pl.przelewy24.p24lib.P24Result;

public class TransferResult extends P24Result {
    public TransferResult(boolean success, String errorCode) { super(success, errorCode); }
}
