/*
 * Maps a stored LicenseDetailsModel onto the License model by copying its fields in constructor
 * order and filling the remaining slots with fixed values.
 */
package pl.nortalor.app.service.room.entity;

import pl.nortalor.app.model.enum_.LicenseStatus;

import pl.nortalor.app.model.License;

public final class LicenseDetailsModelKt {
    public static final License toLicense(LicenseDetailsModel licenseDetailsModel) {
        String permitId = licenseDetailsModel.getPermitId();
        String permitDurationId = licenseDetailsModel.getPermitDurationId();
        String name = licenseDetailsModel.getName();
        String id = licenseDetailsModel.getId();
        String end = licenseDetailsModel.getEnd();
        String start = licenseDetailsModel.getStart();
        // The stored model has no status field here, so every converted license gets the id of
        // LicenseStatus.UNKNOWN.
        int code = LicenseStatus.UNKNOWN.getId();
        String description = licenseDetailsModel.getDescription();
        String logoUrl = licenseDetailsModel.getLogoUrl();
        String number = licenseDetailsModel.getNumber();
        String ownerName = licenseDetailsModel.getOwnerName();
        Boolean registryRequired = licenseDetailsModel.isRegistryRequired();
        // A null registry flag counts as false, so the License always receives a non-null Boolean.
        boolean booleanValue = registryRequired != null ? registryRequired.booleanValue() : false;
        // The third, fourth and thirteenth constructor arguments are passed as null, and the
        // status code goes in the ninth slot.
        return new License(permitId, permitDurationId, null, null, name, id, end, start, code, description, logoUrl, number, null, ownerName, Boolean.valueOf(booleanValue));
    }
}
