/*
 * Orders Fish by normalized name and is used to sort the species list before it reaches
 * FishPickAdapter.
 */
package app.fennetor.add.species;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.nortalor.app.service.room.entity.Fish;
import pl.nortalor.app.service.room.entity.FishKt;

public final class FishNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Both arguments are cast to Fish. compareValues ranks a null name before any non-null
        // one.
        return ComparisonsKt.compareValues(FishKt.getNormalizedName((Fish) a), FishKt.getNormalizedName((Fish) b));
    }
}
