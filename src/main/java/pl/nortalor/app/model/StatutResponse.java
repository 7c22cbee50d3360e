/*
 * Wraps a status reply; only the exact text ok counts as success.
 */
package pl.nortalor.app.model;

public class StatutResponse {

    public String statut;

    public String getError() {
        return statut;
    }

    public boolean isOk() {
        return statut.equals("ok");
    }
}
