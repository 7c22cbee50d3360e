/*
 * Holds the value that GooglePayTask sends as the token form field, returned by toString.
 */
package app.googlepay;

public class RpcParam {
    public String value;

    @Override
    public String toString() {
        return value;
    }
}
