/*
 * Wraps one District, read from the JSON key "District" with a capital D, and exposes it read-only
 * through getDistrict.
 */
package pl.nortalor.app.retrofit;

import com.google.gson.annotations.SerializedName;

import pl.nortalor.app.model.District;

public class DistrictResponse {

    @SerializedName("District")
    private District district;

    public DistrictResponse(District district) {
        this.district = district;
    }

    public District getDistrict() {
        return this.district;
    }
}
