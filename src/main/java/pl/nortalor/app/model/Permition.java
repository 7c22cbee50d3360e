/*
 * Holds one permit read from JSON through Gson, where two keys are remapped onto differently named
 * fields. getDate picks a date range to display, getNameString and getTypeString turn raw text
 * into user-facing labels through the PermitTypes.INSTANCE label map, and getPeriodById looks up
 * one of the permit's periods. The constructors fill only some fields, so instances built through
 * them leave the rest null until a setter fills them.
 */
package pl.nortalor.app.model;

import android.content.Context;
import android.util.Log;

import app.analytics.PermitTypes;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Permition {

    private PermitDate[] dates;

    private String description;
    @SerializedName("discount_description")
    private String discountDescription;
    private String fishery;
    private String id;
    private String name;
    private String owner;
    private String permId;
    private String statut;
    private String type;
    @SerializedName("regulamin")
    private String regulationsUrl;
    private Period[] periods;
    private String[] fisheries;

    public Permition(String id) {
        this.id = id;
    }

    public Permition(String id, PermitDate[] dates) {
        this.id = id;
        this.dates = dates;
    }

    public Permition(String id, PermitDate[] dates, String statut, String name, String fishery, String owner, String regulationsUrl) {
        this.id = id;
        this.dates = dates;
        this.statut = statut;
        this.name = name;
        this.fishery = fishery;
        this.owner = owner;
        this.regulationsUrl = regulationsUrl;
    }

    // Returns the first date range that has not ended yet
    public String getDate() {
        // Expects dates to be set; an empty array goes straight to returning null. The input
        // pattern requires year-month-day followed by hours, minutes and seconds.
        if (dates.length > 0) {
            Date now = new Date();
            SimpleDateFormat formatterInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat formatterOutput = new SimpleDateFormat("dd.MM.yyyy");

            // Entries are checked in array order, so order decides the result, not which range
            // ends soonest. If the first entry ended last week and the second ends next month, the
            // second is returned as its two days in dd.MM.yyyy joined by " - ".
            for (PermitDate date : dates) {
                try {
                    Date from = formatterInput.parse(date.getDatetimeFrom());
                    Date to = formatterInput.parse(date.getDatetimeTo());

                    Log.d("Permition date", formatterOutput.format(now) + " " + formatterOutput.format(from) + " " + formatterOutput.format(to));

                    // Strict comparison: a range whose end equals the current instant counts as
                    // ended.
                    if (to.getTime() > now.getTime()) {
                        return String.format("%s - %s", formatterOutput.format(from), formatterOutput.format(to));
                    }

                } catch (ParseException e) {
                    // A parse failure in any entry ends the scan with null, even when later
                    // entries would parse.
                    e.printStackTrace();
                    return null;
                }
            }
        }
        // Reached when no entry ends after now.
        return null;
    }

    public PermitDate[] getDates() {
        return dates;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public String[] getFisheries() {
        return fisheries;
    }

    public String getFishery() {
        return fishery;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Requires name to be non-null. For "Annual (reduced)", the text before the first "(" minus
     * the one character preceding it gives "Annual", and the text up to the first ")" gives
     * "reduced". Each part found in the label map is replaced by its string resource, otherwise
     * kept as written, and the parts are rejoined as "base (inner)".
     */
    public String getNameString(Context context) {
        PermitTypes permitTypes = PermitTypes.INSTANCE;
        String typeString;
        if(name.contains("(") && name.contains(")")) {
            String nameNoBrackets = name.substring(0, name.indexOf("(") - 1);
            String nameInBrackets = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
            String nameInBracketsString = permitTypes.getPermitLabels().get(nameInBrackets) == null?nameInBrackets:context.getString(permitTypes.getPermitLabels().get(nameInBrackets));
            String nameNoBracketsString = permitTypes.getPermitLabels().get(nameNoBrackets) == null?nameNoBrackets:context.getString(permitTypes.getPermitLabels().get(nameNoBrackets));
            typeString = nameNoBracketsString + " (" + nameInBracketsString + ")";
        } else {
            // Without a bracket pair the whole name is looked up as one key.
            typeString = permitTypes.getPermitLabels().get(name) == null?name:context.getString(permitTypes.getPermitLabels().get(name));
        }
        return typeString;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Linear scan returning the first period whose id equals the argument; null when periods was
     * never set or nothing matches. Each period's own id must be non-null because equals is called
     * on it.
     */
    public Period getPeriodById(String id) {
        if(periods != null) {
            for(Period p: periods) {
                Log.d("Permition", p.getId() + " " + id);
                if(p.getId().equals(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    public Period[] getPeriods() {
        return periods;
    }

    public String getPermId() {
        return permId;
    }

    public String getRegulationsUrl() {
        return regulationsUrl;
    }

    public String getStatut() {
        return statut;
    }

    public String getType() {
        return type;
    }

    /**
     * Same translation as getNameString, applied to type, which must likewise be non-null.
     */
    public String getTypeString(Context context) {
        PermitTypes permitTypes = PermitTypes.INSTANCE;
        String typeString;
        if(type.contains("(") && type.contains(")")) {
            String typeNoBrackets = type.substring(0, type.indexOf("(") - 1);
            String typeInBrackets = type.substring(type.indexOf("(") + 1, type.indexOf(")"));
            String typeInBracketsString = permitTypes.getPermitLabels().get(typeInBrackets) == null?typeInBrackets:context.getString(permitTypes.getPermitLabels().get(typeInBrackets));
            String typeNoBracketsString = permitTypes.getPermitLabels().get(typeNoBrackets) == null?typeNoBrackets:context.getString(permitTypes.getPermitLabels().get(typeNoBrackets));
            typeString = typeNoBracketsString + " (" + typeInBracketsString + ")";
        } else {
            typeString = permitTypes.getPermitLabels().get(type) == null?type:context.getString(permitTypes.getPermitLabels().get(type));
        }
        return typeString;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPermId(String permId) {
        this.permId = permId;
    }
}
