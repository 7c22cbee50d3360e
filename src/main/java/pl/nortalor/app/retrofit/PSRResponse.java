/*
 * Carries an array of PSR items along with an error string; the array field is psr while its
 * getter is named getPsrs.
 */
package pl.nortalor.app.retrofit;

import pl.nortalor.app.model.PSR;

public class PSRResponse {
    private String error;
    private PSR[] psr;

    public PSRResponse(PSR[] psrs, String error) {
        this.psr = psrs;
        this.error = error;
    }

    public String getError() {
        return this.error;
    }

    public PSR[] getPsrs() {
        return this.psr;
    }
}
