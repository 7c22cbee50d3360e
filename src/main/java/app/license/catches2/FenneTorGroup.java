/*
 * A Serializable value holding one day's catches with a title and a date. CatchListFragment builds
 * it, FenneTorGroupAdapter renders it, and the edit screen receives it in its extras. Equality and
 * hashing use all three fields.
 */
package app.license.catches2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import pl.nortalor.app.service.room.entity.FenneTor;

public final class FenneTorGroup implements Serializable {
    @NotNull
    public final String title;
    @NotNull
    public final Date date;
    @NotNull
    public final List<FenneTor> catches;

    @NotNull
    public final List<FenneTor> getCatches() {
        return this.catches;
    }

    @NotNull
    public final Date getDate() {
        return this.date;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Each argument is null-checked and the constructor throws on null; the list is stored as
     * given, so later changes to it show in the group.
     */
    public FenneTorGroup(@NotNull String title, @NotNull Date date, @NotNull List<FenneTor> catches) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(catches, "catches");
        this.title = title;
        this.date = date;
        this.catches = catches;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        // The identity check short-circuits to true before any field comparison.
        if (this != other) {
            if (other instanceof FenneTorGroup) {
                FenneTorGroup otherGroup = (FenneTorGroup)other;
                // Date equality compares the millisecond time, and list equality compares the
                // catches in order using FenneTor.equals.
                if (Intrinsics.areEqual(this.title, otherGroup.title) && Intrinsics.areEqual(this.date, otherGroup.date) && Intrinsics.areEqual(this.catches, otherGroup.catches)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        String titleValue = this.title;
        int catchesHash = 0;
        // Computes (title hash * 31 + date hash) * 31 + catches hash. For example, hashes 1, 2 and
        // 3 give (31 + 2) * 31 + 3 = 1026.
        int partialHash = ((titleValue != null ? titleValue.hashCode() : 0) * 31 + (this.date != null ? this.date.hashCode() : 0)) * 31;
        List catchesValue = this.catches;
        if (catchesValue != null) {
            catchesHash = catchesValue.hashCode();
        }

        return partialHash + catchesHash;
    }


    @NotNull
    @Override
    public String toString() {
        return "FenneTorGroup(title=" + this.title + ", date=" + this.date + ", catches=" + this.catches + ")";
    }
}
