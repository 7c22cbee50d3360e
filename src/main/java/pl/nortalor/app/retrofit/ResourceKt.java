/*
 * Gives helpers for Resource values: run a callback only for an Error or a Success, and test
 * whether a Success holds usable data.
 */
package pl.nortalor.app.retrofit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class ResourceKt {
    /**
     * For an Error, the callback always receives a string, with a null message turned into ""; any
     * other state is ignored.
     */
    public static final <T> void ifError(Resource<T> ifError, Function1<? super String, Unit> callback) {
        if (ifError instanceof Resource.Error) {
            String message = ((Resource.Error) ifError).getMessage();
            if (message != null) {
                callback.invoke(message);
            } else {
                Unit result = callback.invoke("");
            }
        }
    }

    /**
     * The callback runs only for a Success whose data is non-null, so a Success carrying null is
     * skipped silently.
     */
    public static final <T> void ifSuccess(Resource<T> ifSuccess, Function1<? super T, Unit> callback) {
        if (ifSuccess instanceof Resource.Success) {
            Object data = ((Resource.Success) ifSuccess).getData();
            if (data != null) {
                callback.invoke((T) data);
            }
        }
    }

    public static final <T> boolean hasData(Resource<T> hasData) {
        if (hasData instanceof Resource.Success) {
            Object data = ((Resource.Success) hasData).getData();
            // Only List is checked for emptiness: a Success with an empty List gives false, an
            // empty Set gives true, and a List of two items gives true.
            return data != null && (!(data instanceof List) || !((Collection) data).isEmpty());
        }
        return false;
    }
}
