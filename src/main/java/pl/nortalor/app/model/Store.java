/*
 * Represents a store with its coordinates, contact details and opening hours, filled by Gson and
 * passed between Android components as a Parcelable, also marked Serializable. Coordinates and
 * type are kept as strings and parsed on each getter call, while the integer opened and favorite
 * markers are read as booleans. getTodayCloseTime picks the weekday, Saturday or Sunday closing
 * time from the current day, and getLink normalises the stored link.
 */
package pl.nortalor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Store implements Serializable, Parcelable {

    private String id;
    private String name;

    private String longitude;
    private String latitude;

    private String phone;
    private String phones;
    private String address;
    private String link;

    @SerializedName("open_from")
    private String openFrom;

    @SerializedName("open_to")
    private String openTo;

    @SerializedName("saturday_from")
    private String saturdayFrom;

    @SerializedName("saturday_to")
    private String saturdayTo;

    @SerializedName("sunday_from")
    private String sundayFrom;

    @SerializedName("sunday_to")
    private String sundayTo;

    private String type;

    private double distance;

    /**
     * Both markers use 1 for true; setFavourite writes 1 or 0 so isFavourite reflects it.
     */
    private int favorite;
    private int opened;

    /**
     * The open parameter fills opened and favourite fills favorite; the parameter order differs
     * from the parcel order.
     */
    public Store(String id, String name, String longitude, String latitude, String phone, String address, String link, String openFrom, String openTo, String type, double distance, int open, String saturdayFrom, String saturdayTo, String sundayFrom, String sundayTo, int favourite, String phones) {
        this.id = id;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.phone = phone;
        this.address = address;
        this.link = link;
        this.openFrom = openFrom;
        this.openTo = openTo;
        this.type = type;
        this.distance = distance;
        this.opened = open;
        this.saturdayFrom = saturdayFrom;
        this.saturdayTo = saturdayTo;
        this.sundayFrom = sundayFrom;
        this.sundayTo = sundayTo;
        this.favorite = favourite;
        this.phones = phones;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings through type, then
     * distance, opened and favorite, then the weekend hours and phones. Adding or moving a field
     * means changing both methods together, or later values land in the wrong fields.
     */
    public Store(Parcel in) {
        id = in.readString();
        name = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        phone = in.readString();
        address = in.readString();
        link = in.readString();
        openFrom = in.readString();
        openTo = in.readString();
        type = in.readString();
        distance = in.readDouble();
        opened = in.readInt();
        favorite = in.readInt();
        saturdayFrom = in.readString();
        saturdayTo = in.readString();
        sundayFrom = in.readString();
        sundayTo = in.readString();
        phones = in.readString();
    }

    /**
     * Required by Parcelable so Android can rebuild Store objects and arrays of them from a
     * parcel.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public String getAddress() {
        return address;
    }

    /**
     * Throws NumberFormatException when latitude or longitude is not numeric and
     * NullPointerException when either is null, since Double.parseDouble is called directly.
     */
    public Center getCenter() {
        double latitudeDouble = Double.parseDouble(latitude);
        double longitudeDouble = Double.parseDouble(longitude);
        return new Center(latitudeDouble, longitudeDouble);
    }

    public double getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    /**
     * Latitude first, then longitude, separated by one space.
     */
    public String getLatLon() {
        return latitude + " " + longitude;
    }

    public String getLink() {
        if (link != null && link.length() >= 4) {
            if (link.substring(0, 4).equals("http")) {
                return link;
            } else {
                return "http://" + link;
            }
        } else {
            return "";
        }
    }

    /**
     * Same result as getCenter, built the same way.
     */
    public Center getLocation() {
        return new Center(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public String getName() {
        return name;
    }

    public String getOpenFrom() {
        return openFrom;
    }

    public String getOpenTo() {
        return openTo;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhones() {
        return phones;
    }

    public String getSaturdayFrom() {
        return saturdayFrom;
    }

    public String getSaturdayTo() {
        return saturdayTo;
    }

    public String getSundayFrom() {
        return sundayFrom;
    }

    public String getSundayTo() {
        return sundayTo;
    }

    /**
     * Uses the default calendar's day of week for the current moment: Sunday returns sundayTo,
     * Saturday saturdayTo, and Monday to Friday openTo, each as stored and possibly null.
     */
    public String getTodayCloseTime() {
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return sundayTo;
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            return saturdayTo;
        } else {
            return openTo;
        }
    }

    /**
     * Parses the stored text on every call; null or non-numeric text throws NumberFormatException.
     */
    public int getType() {
        return Integer.parseInt(type);
    }

    public boolean isFavourite() {
        return favorite == 1;
    }

    public boolean isOpen() {
        return opened == 1;
    }

    public void setFavourite(boolean bool) {
        this.favorite = bool ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(link);
        dest.writeString(openFrom);
        dest.writeString(openTo);
        dest.writeString(type);
        dest.writeDouble(distance);
        dest.writeInt(opened);
        dest.writeInt(favorite);
        dest.writeString(saturdayFrom);
        dest.writeString(saturdayTo);
        dest.writeString(sundayFrom);
        dest.writeString(sundayTo);
        dest.writeString(phones);
    }
}
