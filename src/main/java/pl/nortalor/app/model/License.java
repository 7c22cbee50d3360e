/*
 * Data model for a license record, with several fields mapped to JSON keys through Gson's
 * SerializedName. The constructor stores every value and parses the start and end strings in the
 * yyyy-MM-dd HH:mm:ss pattern into Date fields, rethrowing any ParseException unchecked.
 * getStartString and getEndString turn the raw strings into day, short month and year text, and
 * getStatus turns the integer code into a LicenseStatus.
 */
package pl.nortalor.app.model;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.nortalor.app.model.enum_.LicenseStatus;

public final class License {


    private String permit_id;

    private String duration;
    private String type;
    /**
     * Filled from the JSON key type2.
     */
    @SerializedName("type2")
    private String fisheryType;
    private String name;
    private String id;
    private String end;
    private String start;
    /**
     * Derived from end and start in the constructor only; setEnd and setStart change the strings
     * without touching these, and setEndDate and setStartDate change these alone.
     */
    public Date endDate;
    public Date startDate;

    /**
     * Raw status code, read as an enum through getStatus.
     */
    private int statut;

    @SerializedName("discount_description")
    private String description;

    @SerializedName("logo")
    private String logoUrl;

    /**
     * Final and without setters, so in code only the constructor assigns these.
     */
    private final String number;

    @SerializedName("regulamin_RODO")
    private final String rodo;

    @SerializedName("owner_name")
    private final String ownerName;

    private final Boolean isRegistryRequired;



    /**
     * Each date is parsed with a new SimpleDateFormat; a string that does not match yyyy-MM-dd
     * HH:mm:ss, such as one holding only a date, makes the constructor throw the ParseException.
     */
    public License(String permit_id, String duration, String type, String fisheryType, String name, String id, String end, String start, int statut, String description, String logoUrl, String number, String rodo, String ownerName, Boolean isRegistryRequired) {
            super();
            this.permit_id = permit_id;
            this.duration = duration;
            this.type = type;
            this.fisheryType = fisheryType;
            this.name = name;
            this.id = id;
            this.end = end;
            this.start = start;
            this.statut = statut;
            this.description = description;
            this.logoUrl = logoUrl;
            this.number = number;
            this.rodo = rodo;
            this.ownerName = ownerName;
            this.isRegistryRequired = isRegistryRequired;
            try {
                this.endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end);
                this.startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start);
            } catch (ParseException e) {
                // rethrow never returns normally; putting throw before the call lets the catch
                // block end here, and the ParseException leaves the constructor even though the
                // constructor has no throws clause.
                throw rethrow(e);
            }

    }

    public final String getDescription() {
        return description;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getEnd() {
        return end;
    }

    public final Date getEndDate() {
        return endDate;
    }

    /**
     * Parses end again with the full pattern and formats it as day without padding, abbreviated
     * month in the default locale and four-digit year. On a parse failure it prints the stack
     * trace and returns an empty string rather than throwing.
     */
    public final String getEndString() {
        String dateString = "";
        DateFormat df = new SimpleDateFormat("d MMM yyyy");

        try {
            dateString = df.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public final String getFisheryType() {
        return fisheryType;
    }

    public final String getId() {
        return id;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getNumber() {
        return number;
    }

    public final String getOwnerName() {
        return ownerName;
    }

    public final String getPermit_id() {
        return permit_id;
    }

    public final String getRodo() {
        return rodo;
    }

    public final String getStart() {
        return start;
    }

    public final Date getStartDate() {
        return startDate;
    }


    /**
     * Same conversion as getEndString, applied to start.
     */
    public final String getStartString() {
        String dateString = "";
        DateFormat df = new SimpleDateFormat("d MMM yyyy");

        try {
            dateString = df.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.start));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }

    public final LicenseStatus getStatus() {
        // Maps the raw statut code to a LicenseStatus through LicenseStatus.Companion.valueOf.
        return LicenseStatus.Companion.valueOf(statut);
    }

    public final int getStatut() {
        return statut;
    }

    public final String getType() {
        return type;
    }

    public final Boolean isRegistryRequired() {
        return isRegistryRequired;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public final void setFisheryType(String fisheryType) {
        this.fisheryType = fisheryType;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPermit_id(String permit_id) {
        this.permit_id = permit_id;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final void setStatut(int statut) {
        this.statut = statut;
    }

    public final void setType(String type) {
        this.type = type;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original Throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
