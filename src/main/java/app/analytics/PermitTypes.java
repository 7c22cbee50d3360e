/*
 * Maps fixed Polish permit labels, both durations and fishing kinds such as shore, boat or
 * crossbow, to Android string resource ids. instance and INSTANCE are the same object.
 * permitLabels, resStrings and getPermitLabels all expose one static map, filled once by the
 * static block when the class loads.
 */
package app.analytics;

import java.util.HashMap;

import pl.nortalor.app.R;

public final class PermitTypes {

    public static final PermitTypes instance = new PermitTypes();

    public static final PermitTypes INSTANCE = instance;

    /**
     * Keys must match exactly, including case, spaces and Polish letters; get on an unlisted label
     * returns null rather than a resource id.
     */
    public static final HashMap<String, Integer> permitLabels = new HashMap<>();

    public static final HashMap<String, Integer> resStrings = permitLabels;

    static {
        permitLabels.put("jednodniowe", R.string.permit_one_day);
        permitLabels.put("dwudniowe", R.string.permit_two_days);
        permitLabels.put("trzydniowe", R.string.permit_three_days);
        permitLabels.put("8-dniowe", R.string.permit_eight_days);
        permitLabels.put("10-dniowe", R.string.permit_ten_days);
        permitLabels.put("15-dniowe", R.string.permit_fifteen_days);
        permitLabels.put("30-dniowe", R.string.permit_thirty_days);
        permitLabels.put("dobowe", R.string.permit_24_hours);
        permitLabels.put("3-dobowe", R.string.permit_72_hours);
        permitLabels.put("tygodniowe", R.string.permit_one_week);
        permitLabels.put("dwutygodniowe", R.string.permit_two_weeks);
        permitLabels.put("sezon", R.string.permit_season);
        permitLabels.put("Z brzegu", R.string.permit_type_shore);
        permitLabels.put("Z łodzi", R.string.permit_type_boat);
        permitLabels.put("Z kuszą", R.string.permit_type_crossbow);
        permitLabels.put("Wszystkie wody", R.string.permit_type_all_fisheries);
        permitLabels.put("Grupa łowisk", R.string.permit_type_group_fisheries);
    }

    private PermitTypes() {
        // initialized as singleton
    }

    /**
     * Returns the live map itself, so a put by any caller changes what every other reader sees.
     */
    public static HashMap<String, Integer> getPermitLabels() {
        return permitLabels;
    }
}
