/*
 * Every field, coordinates and opening hours included, is passed as a string in this fixed order.
 */
package app.store.add;

import pl.nortalor.app.model.User;

/**
 * Sends a new store to the server.
 */
public interface StorePresenter {
    void addStore2(User user, String name, String address, String city,
        String latitude, String longitude, String phone, String usuallyOpenFrom,
        String usuallyOpenTo, String saturdayOpenFrom, String saturdayOpenTo,
        String sundayOpenFrom, String sundayOpenTo);
}
