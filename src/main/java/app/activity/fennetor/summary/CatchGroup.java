/*
 * Value pairing a species string with its FenneTor catches. CatchGroupAdapter shows one row per
 * group and hands the list to an inner CatchSizeAdapter. equals and hashCode both use the two
 * fields and accept nulls.
 */
package app.activity.fennetor.summary;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.nortalor.app.service.room.entity.FenneTor;

public final class CatchGroup {
    public final String spiece;
    public final List<FenneTor> cathces;

    public CatchGroup(String spiece, List<FenneTor> cathces) {
        this.spiece = spiece;
        this.cathces = cathces;
    }

    public final List<FenneTor> getCathces() {
        return cathces;
    }

    public final String getSpiece() {
        return spiece;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CatchGroup) {
                CatchGroup group = (CatchGroup) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // lists are compared element by element.
                if (Intrinsics.areEqual(spiece, group.spiece) && Intrinsics.areEqual(cathces, group.cathces)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String spiece = this.spiece;
        // A null field adds 0. For species "x" (hashCode 120) and an empty list (hashCode 1), the
        // result is 120 * 31 + 1 = 3721.
        int result = (spiece != null ? spiece.hashCode() : 0) * 31;
        List<FenneTor> cathces = this.cathces;
        return result + (cathces != null ? cathces.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CatchGroup(spiece=" + spiece + ", cathces=" + cathces + ")";
    }
}
