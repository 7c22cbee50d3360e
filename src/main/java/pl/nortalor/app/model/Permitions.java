/*
 * Groups permits by the scope they apply to, as four arrays Gson fills from the keys fishery,
 * circuit, owner and fishery_group. The getters return the stored array references, so changes to
 * them show up here.
 */
package pl.nortalor.app.model;

import com.google.gson.annotations.SerializedName;

public class Permitions {

    private Permition[] fishery;
    private Permition[] circuit;
    private Permition[] owner;

    @SerializedName("fishery_group")
    private Permition[] group;

    public Permitions(Permition[] fishery, Permition[] circuit, Permition[] owner, Permition[] group) {
        this.fishery = fishery;
        this.circuit = circuit;
        this.owner = owner;
        this.group = group;
    }

    public Permition[] getCircuit() {
        return circuit;
    }

    public Permition[] getFishery() {
        return fishery;
    }

    public Permition[] getGroup() {
        return group;
    }

    public Permition[] getOwner() {
        return owner;
    }

}
