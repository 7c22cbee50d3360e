/*
 * Turns the nullable catch time of a FenneTor, read as epoch milliseconds, into a Date, or returns
 * null when no time is stored.
 */
package pl.nortalor.app.service.room.entity;

import java.util.Date;

public final class FenneTorKt {
    public static final Date getCatchDate(FenneTor fenneTor) {
        Number catchDateTime;
        Date date = null;
        if ((catchDateTime = fenneTor.getCatchDateTime()) != null) {
            date = new java.util.Date(catchDateTime.longValue());
        }
        return date;
    }
}
