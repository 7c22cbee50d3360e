/*
 * Returns a new list of the given items plus one more at the end, leaving the source list
 * unchanged.
 */
package app.ui.list;

import java.util.ArrayList;
import java.util.List;

public final class ListExtKt {

    public static final <T> List<T> withAdded(List<? extends T> $this$added, T item) {
        List<T> l = new ArrayList<>($this$added);
        l.add(item);
        return l;
    }
}
