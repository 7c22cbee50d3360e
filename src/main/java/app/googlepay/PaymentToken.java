/*
 * Wraps a token string; toString returns the value unchanged, or null when it is unset.
 */
package app.googlepay;

public class PaymentToken {

    public String value;

    public PaymentToken(String value) {
        this.value = value;
    }

    public static PaymentToken of(String value) {
        return new PaymentToken(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
