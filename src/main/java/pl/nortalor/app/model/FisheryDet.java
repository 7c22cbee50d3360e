/*
 * Holds one fishery's details as filled by Gson. @SerializedName maps JSON keys onto camel-case
 * fields; fields without the annotation match keys of the same name. Most getters return raw
 * fields. A few format values for display (depth unit, owner link scheme, RZGW prefix) or read
 * coded strings (pzw, license, water type). getPermition looks up a single permission by id across
 * the four nested groups in permitions.
 */
package pl.nortalor.app.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import modules.app.main.AppConfig;

public class FisheryDet {
    private String id;
    private String name;
    private String owner;
    private String province;
    private String district;
    private String type;
    private String license;
    /**
     * These unannotated snake_case fields match JSON keys with exactly these names.
     */
    private String district_name;
    private String province_name;
    private String pzw;
    private String rzgw;
    @SerializedName("rzgw_phone")
    private String rzgwPhone;
    private String circuit;
    @SerializedName("circuit_number")
    private String circuitNumber;
    @SerializedName("circuit_period")
    private String circuitPeriod;
    @SerializedName("circuit_description")
    private String circuitDescription;
    private String length;
    private String depth;
    /**
     * Arrays and nested objects stay null when their key is missing from the JSON.
     */
    @SerializedName("other_restrictions")
    private OtherRestriction[] otherRestrictions;
    private String area;
    @SerializedName("owner_address")
    private String ownerAddress;
    @SerializedName("owner_phone")
    private String ownerPhone;
    @SerializedName("owner_e-mail")
    private String ownerEmail;
    @SerializedName("owner_link")
    private String ownerLink;
    private Center center;
    @SerializedName("begin_point")
    private Center beginPoint;
    @SerializedName("end_point")
    private Center endPoint;
    private Restriction[] restrictions;
    private Permitions permitions;
    /**
     * Numeric fields default to 0 when their key is missing.
     */
    private int user_license;
    private int favorite;
    @SerializedName("wikipedia")
    private String wikipediaUrl;
    @SerializedName("owner_id")
    private String ownerId;
    @SerializedName("owner_point")
    private Center ownerPoint;
    private Sun sun;


    /**
     * The no-argument constructor lets Gson create an instance and then set fields from JSON.
     */
    public FisheryDet() {
    }

    /**
     * ownerId, ownerPoint and sun are not parameters; they stay null until setOwnerId or setSun is
     * called, and ownerPoint has no setter.
     */
    public FisheryDet(String id, String name, String owner, String province, String district, String type,
                      String license, String district_name, String province_name, String pzw, String rzgw,
                      String rzgw_phone, String circuit, String circuit_number, String circuit_period,
                      String circuit_description, String length, String depth, OtherRestriction[] other_restrictions,
                      String area, String owner_address, String owner_phone, String owner_email, String owner_link,
                      Center center, Center begin_point, Center end_point, Restriction[] restrictions,
                      Permitions permitions, int user_license, int favourite, String wikipedia_url) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.province = province;
        this.district = district;
        this.type = type;
        this.license = license;
        this.district_name = district_name;
        this.province_name = province_name;
        this.pzw = pzw;
        this.rzgw = rzgw;
        this.rzgwPhone = rzgw_phone;
        this.circuit = circuit;
        this.circuitNumber = circuit_number;
        this.circuitPeriod = circuit_period;
        this.circuitDescription= circuit_description;
        this.length = length;
        this.depth = depth;
        this.otherRestrictions = other_restrictions;
        this.area = area;
        this.ownerAddress = owner_address;
        this.ownerPhone = owner_phone;
        this.ownerEmail = owner_email;
        this.ownerLink = owner_link;
        this.center = center;
        this.beginPoint = begin_point;
        this.endPoint = end_point;
        this.restrictions = restrictions;
        this.permitions = permitions;
        this.user_license = user_license;
        this.favorite = favourite;
        this.wikipediaUrl = wikipedia_url;

    }

    /**
     * Shorter variant that also leaves circuitDescription, beginPoint, endPoint and wikipediaUrl
     * null.
     */
    public FisheryDet(String id, String name, String owner, String province, String district, String type,
                      String license, String district_name, String province_name, String pzw, String rzgw,
                      String rzgw_phone, String circuit, String circuit_number, String circuit_period,
                      String length, String depth, OtherRestriction[] other_restrictions,
                      String area, String owner_address, String owner_phone, String owner_email, String owner_link,
                      Center center, Restriction[] restrictions, Permitions permitions, int user_license, int favourite) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.province = province;
        this.district = district;
        this.type = type;
        this.license = license;
        this.district_name = district_name;
        this.province_name = province_name;
        this.pzw = pzw;
        this.rzgw = rzgw;
        this.rzgwPhone = rzgw_phone;
        this.circuit = circuit;
        this.circuitNumber = circuit_number;
        this.circuitPeriod = circuit_period;
        this.length = length;
        this.depth = depth;
        this.otherRestrictions = other_restrictions;
        this.area = area;
        this.ownerAddress = owner_address;
        this.ownerPhone = owner_phone;
        this.ownerEmail = owner_email;
        this.ownerLink = owner_link;
        this.center = center;
        this.restrictions = restrictions;
        this.permitions = permitions;
        this.user_license = user_license;
        this.favorite = favourite;

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getType() {
        return type;
    }

    public String getLicense() {
        return license;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getRzgw() {
        return rzgw;
    }

    public String getRzgwFullName(){
        // String concatenation turns rzgw "X" into "RZGW X", and a null rzgw into "RZGW null".
        return "RZGW " + rzgw;
    }

    public String getRzgwPhone() {
        return rzgwPhone;
    }

    public String getCircuit() {
        return circuit;
    }

    public String getCircuitNumber(){
        return circuitNumber;
    }

    public String getCircuitPeriod(){
        return circuitPeriod;
    }

    public String getCircuitDescription(){
        return circuitDescription;
    }

    public String getLength() {
        return length;
    }

    public String getDepth() {
        // Appends a metre unit for display, so "3.5" becomes "3.5 m". A null depth stays null
        // instead of becoming "null m".
        if (depth == null) {
            return null;
        } else {
            return depth + " m";
        }
    }

    public OtherRestriction[] getOtherRestrictions() {
        return otherRestrictions;
    }

    public String getArea() {
        return area;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public String getOwnerLink() {
        if (ownerLink == null || ownerLink.length()<4){
            return "";
        }
        else {
            if ( (ownerLink.substring(0,4)).equals("http")){
                return ownerLink;
            } else {
                return "http://" + ownerLink;
            }
        }
    }

    public Center getCenter() {
        return center;
    }

    public Center getBeginPoint() {
        return beginPoint;
    }

    public Center getEndPoint() {
        return endPoint;
    }

    public Restriction[] getRestrictions() {
        return restrictions;
    }

    /**
     * Searches the fishery, owner, circuit and group lists in that order and returns the first
     * entry whose id equals the argument, or null if none matches. Each comparison is logged under
     * the tag "perm". permitions, all four arrays and every entry id must be non-null, because
     * getId().equals is called directly.
     */
    public Permition getPermition(String id) {

        for (int i = 0; i < permitions.getFishery().length; i++) {
            Log.d("perm", permitions.getFishery()[i].getId() + " " + id);
            if (permitions.getFishery()[i].getId().equals(id)) {
                return permitions.getFishery()[i];
            }
        }

        for (int i = 0; i < permitions.getOwner().length; i++) {
            Log.d("perm", permitions.getOwner()[i].getId() + " " + id);
            if (permitions.getOwner()[i].getId().equals(id)) {
                return permitions.getOwner()[i];
            }
        }

        for (int i = 0; i < permitions.getCircuit().length; i++) {
            Log.d("perm", permitions.getCircuit()[i].getId() + " " + id);
            if (permitions.getCircuit()[i].getId().equals(id)) {
                return permitions.getCircuit()[i];
            }
        }

        for (int i = 0; i < permitions.getGroup().length; i++) {
            Log.d("perm", permitions.getGroup()[i].getId() + " " + id);
            if (permitions.getGroup()[i].getId().equals(id)) {
                return permitions.getGroup()[i];
            }
        }


        return null;
    }

    public Permitions getPermitions() {
        return permitions;
    }

    public int getPzw() {
        // Integer.parseInt throws NumberFormatException when pzw is null or not a decimal integer.
        return Integer.parseInt(pzw);
    }

    public int getUser_license() {
        return user_license;
    }

    public boolean isPzw() {
        // True only for the exact string "1"; pzw must be non-null.
        if (pzw.equals("1"))
            return true;
        return false;
    }

    public boolean isFishingForbidden() {
        // True only when license is exactly "3"; license must be non-null.
        if (license.equals("3"))
            return true;
        return false;
    }

    public boolean isRiver() {
        // Any type not listed in AppConfig.filteredWaterTypes counts as a river.
        return !isReservoir();
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavourite(int favorite) {
        this.favorite = favorite;
    }

    private boolean isReservoir() {
        // Linear scan comparing with equals, so type must be non-null whenever the list is not
        // empty.
        for (String type : AppConfig.filteredWaterTypes) {
            if (this.type.equals(type)) {
                return true;
            }
        }
        return false;
    }

    public String getWikipediaUrl() {
        return wikipediaUrl;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Center getOwnerPoint() {
        return ownerPoint;
    }

    public Sun getSun() {
        return sun;
    }

    public void setSun(Sun sun) {
        this.sun = sun;
    }
}
