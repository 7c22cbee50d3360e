/*
 * Four duration modes, each carrying a fixed integer id from 1 to 4, returned by getId.
 */
package pl.nortalor.app.model;

public enum  DurationDateType {
    FROM_MIDNIGHT(1),
    FROM_STARTHOUR(2),
    DUSK_TILL_DAWN(3),
    DUSK_TILL_MIDNIGHT(4);

    private final int id;

    private DurationDateType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
