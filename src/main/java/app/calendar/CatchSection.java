/*
 * Sections of a catch entry; their ordinals index the switch-mapping arrays.
 */
package app.calendar;

public enum CatchSection {
    DATE,
    FISH,
    PLACE,
    SIZES,
    MAP,
    SUMMARY
}
