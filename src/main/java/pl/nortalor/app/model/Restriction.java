/*
 * Describes one catch restriction for a fish species, read by Gson, with the species name taken
 * from the key fish. Sizes, limits and dates stay strings as received, while the special and
 * current markers are integers that the is-methods read as booleans. getTime turns the start and
 * end dates into a short season label.
 */
package pl.nortalor.app.model;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Restriction {

    @SerializedName("fish")
    public String name;

    private String start;
    private String end;
    private String length;

    @SerializedName("length_to")
    private String lengthLimit;

    private String limit;

    @SerializedName("limit_special")
    private int limitSpecial;

    @SerializedName("length_special")
    private int lengthSpecial;

    @SerializedName("length_to_special")
    private int lengthToSpecial;

    @SerializedName("period_special")
    private int periodSpecial;

    /**
     * Like periodSpecial, these count as true only when exactly 1; 0, 2 or any other value reads
     * as false.
     */
    private int current;
    private int special;

    public Restriction(String name,
                       String start,
                       String end,
                       String length,
                       String lengthLimit,
                       String limit,
                       int limitSpecial,
                       int lengthSpecial,
                       int lengthToSpecial,
                       int periodSpecial,
                       int current,
                       int special) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.length = length;
        this.lengthLimit = lengthLimit;
        this.limit = limit;
        this.limitSpecial = limitSpecial;
        this.lengthSpecial = lengthSpecial;
        this.lengthToSpecial = lengthToSpecial;
        this.periodSpecial = periodSpecial;
        this.current = current;
        this.special = special;
    }

    public String getEnd() {
        return end;
    }

    public String getLength() {
        return length;
    }

    public String getLengthLimit() {
        return lengthLimit;
    }

    public int getLengthSpecial() {
        return lengthSpecial;
    }

    public int getLengthToSpecial() {
        return lengthToSpecial;
    }

    public String getLimit() {
        return limit;
    }

    public int getLimitSpecial() {
        return limitSpecial;
    }

    public String getName() {
        return name;
    }

    public String getStart() {
        return start;
    }

    /**
     * Parses start and end with the pattern yyyy-MM-dd and prints each as day.month with the year
     * dropped, so a start on day 15 of month 03 appears as 15.03 before the " - " and the end.
     */
    public String getTime() {

        DateFormat formatterInput = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat formatterOutput = new SimpleDateFormat("dd.MM");
        try {
            Date startDate = formatterInput.parse(start);
            Date endDate = formatterInput.parse(end);
            return formatterOutput.format(startDate) + " - " + formatterOutput.format(endDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean isCurrent() {
        return current==1;
    }

    public boolean isPeriodSpecial() {
        return periodSpecial==1;
    }

    public boolean isSpecial() {
        return special==1;
    }
}
