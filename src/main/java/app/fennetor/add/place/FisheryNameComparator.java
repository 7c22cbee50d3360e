/*
 * Compares elements by ShortFishery name, with a null name sorting first; elements of any other
 * type fail the cast.
 */
package app.fennetor.add.place;

import java.util.Comparator;

import pl.nortalor.app.model.ShortFishery;

/*
 * Orders fisheries by name.
 */
public final class FisheryNameComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ShortFishery) first).getName(), ((ShortFishery) second).getName());
    }
}
