/*
 * Presenter contract for buying a permit: load the license duration for a chosen start, request a
 * payment for the buyer, and fetch a permit by id.
 */
package app.permit.ui;

import java.util.Date;

import pl.nortalor.app.model.Permit;
import pl.nortalor.app.model.User;

public interface PermitPresenter {
    void loadLicenseDuration(Permit permit, String checkedDate, String dateAt, User user);

    void requestPayment(
            User user,
            Date startDate,
            Permit permit,
            String id,
            String discount);

    void getPermition(String licenseDurationId);
}
