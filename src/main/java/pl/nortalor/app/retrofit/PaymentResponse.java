/*
 * Holds a payment result: a transaction id read from the JSON key "transaction_id", error text,
 * statut, price and number. Setters let every field be changed after construction.
 */
package pl.nortalor.app.retrofit;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    private String error;
    private String number;
    private double price;
    private String statut;

    @SerializedName("transaction_id")
    private String transactionId;

    /**
     * Leaves number null and price at 0.0; use the five-argument constructor when those are known.
     */
    public PaymentResponse(String transaction_id, String error, String statut) {
        this.transactionId = transaction_id;
        this.error = error;
        this.statut = statut;
    }

    public String getError() {
        return this.error;
    }

    public String getNumber() {
        return this.number;
    }

    public double getPrice() {
        return this.price;
    }

    public String getStatut() {
        return this.statut;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    /**
     * Takes the transaction id first and the number last; price is a double, so 12.5 is stored
     * exactly as passed.
     */
    public PaymentResponse(String transactionId, String error, String statut, double price, String number) {
        this.transactionId = transactionId;
        this.error = error;
        this.statut = statut;
        this.price = price;
        this.number = number;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
