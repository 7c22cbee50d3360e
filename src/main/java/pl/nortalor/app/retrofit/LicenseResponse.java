/*
 * Holds the License array given at construction; getLicenses returns that same array, not a copy.
 */
package pl.nortalor.app.retrofit;

import pl.nortalor.app.model.License;

public class LicenseResponse {
    private License[] licenses;

    public LicenseResponse(License[] licenses) {
        this.licenses = licenses;
    }

    public License[] getLicenses() {
        return this.licenses;
    }
}
