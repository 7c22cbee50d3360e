/*
 * Holds one fishery's details: mostly strings, a Center for its position, Permitions and
 * Restrictions objects, and two int flags, favorite and user_license. Every field is set only by
 * the constructor and read through getters, so an instance does not change after it is built. No
 * field carries @SerializedName, so if Gson reads this class, each field name, underscores
 * included, is its JSON key.
 */
package pl.nortalor.app.retrofit;

import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.Permitions;
import pl.nortalor.app.model.Restrictions;

public class FisheryResponse {
    private String circuit;
    private Center center;
    private String district;
    private String district_name;
    private int favorite;
    private String id;
    private String license;
    private String name;
    private String owner;
    private Permitions permitions;
    private String province;
    private String province_name;
    private String pzw;
    private Restrictions restrictions;
    private int user_license;
    private String type;

    /**
     * Positional callers must follow this parameter order, which differs from the field order:
     * center, pzw, restrictions, permitions, user_license, favorite come last, in that order. Each
     * of the sixteen parameters is stored unchanged.
     */
    public FisheryResponse(String id, String name, String owner, String province, String district, String type, String license, String district_name, String province_name, String circuit, Center center, String pzw, Restrictions restrictions, Permitions permitions, int user_license, int favorite) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.province = province;
        this.district = district;
        this.type = type;
        this.license = license;
        this.district_name = district_name;
        this.province_name = province_name;
        this.circuit = circuit;
        this.center = center;
        this.restrictions = restrictions;
        this.permitions = permitions;
        this.user_license = user_license;
        this.favorite = favorite;
        this.pzw = pzw;
    }

    public Center getCenter() {
        return this.center;
    }

    public String getCircuit() {
        return this.circuit;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getDistrict_name() {
        return this.district_name;
    }

    /**
     * An int, so it can never be null; any value the constructor was given is returned as is.
     */
    public int getFavorite() {
        return this.favorite;
    }

    public String getId() {
        return this.id;
    }

    public String getLicense() {
        return this.license;
    }

    public String getName() {
        return this.name;
    }

    public String getOwner() {
        return this.owner;
    }

    public Permitions getPermitions() {
        return this.permitions;
    }

    public String getProvince() {
        return this.province;
    }

    public String getProvince_name() {
        return this.province_name;
    }

    public Restrictions getRestrictions() {
        return this.restrictions;
    }

    public String getType() {
        return this.type;
    }

    public int getUser_license() {
        return this.user_license;
    }
}
