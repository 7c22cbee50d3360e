/*
 * Converts a boolean to 1 for true or 0 for false.
 */
package pl.nortalor.app.utils.ext;

import kotlin.NoWhenBranchMatchedException;

public final class BooleanKt {
    public static final int toIntOrNull(boolean z) {
        if (z) {
            return 1;
        }
        if (z) {
            throw new NoWhenBranchMatchedException();
        }
        return 0;
    }
}
