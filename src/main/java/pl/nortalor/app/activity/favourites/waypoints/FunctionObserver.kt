/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it.
 */
package pl.nortalor.app.activity.favourites.waypoints

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Equality follows the wrapped function, so a fresh wrapper around the same lambda matches an
    // observer already registered, for example in removeObserver; hashCode agrees with this.
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
