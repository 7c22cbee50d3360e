/*
 * Holds restrictions split by scope into fishery, circuit and owner arrays plus an all array,
 * exposed both as public fields and through getters that return the same array references.
 */
package pl.nortalor.app.model;

public class Restrictions {

    public Restriction[] fishery;
    public Restriction[] circuit;
    public Restriction[] owner;
    public Restriction[] all;

    public Restrictions(Restriction[] fishery, Restriction[] circuit, Restriction[] owner, Restriction[] all) {
        this.fishery = fishery;
        this.circuit = circuit;
        this.owner = owner;
        this.all = all;
    }

    public Restriction[] getAll() {
        return all;
    }

    public Restriction[] getCircuit() {
        return circuit;
    }

    public Restriction[] getFishery() {
        return fishery;
    }

    public Restriction[] getOwner() {
        return owner;
    }
}
