package pl.nortalor.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Debounce input action with a specified delay.
 * Useful for actions triggered by user input, such as search text inputs.
 * To restore the coroutine scope after the configuration changes you can hold your scope in a ViewModel or a singleton class.
 * Example:
 * editText.doOnTextChanged(
 *     debounce(1000L, CoroutineScope(Dispatchers.Main)) {
 *         println("Searching for $it")
 *     }
 * )
 * @param delayMs delay in milliseconds
 * @param coroutineScope the coroutine scope to launch the job
 * @param func the function to be called after the delay, as a lambda argument the latest input is passed
 * */
fun <T> debounce(
    delayMs: Long,
    coroutineScope: CoroutineScope,
    func: (T) -> Unit
): (T) -> Unit {
    // Each returned lambda keeps its own job, so only calls made through the same returned lambda
    // debounce one another.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        // Cancelling before relaunching means only the last call in a quiet spell runs. With 1000
        // ms, calls at 0, 400 and 900 ms run func once, at 1900 ms, with the third value.
        debounceJob = coroutineScope.launch {
            delay(delayMs)
            func(param)
        }
    }
}

/**
 * Throttle action with a specified duration.
 * Ensures the action is performed only once per specified duration. await to finish the last (first) action before processing next one.
 * This function is useful for scenarios where we want to prevent multiple triggers of an action within a short period. (for example button click action)
 *
 * To restore the coroutine scope after the configuration changes you can hold your scope in a ViewModel or a singleton class.
 *
 * @param skipMs The duration in milliseconds for which to ignore subsequent calls.
 * @param coroutineScope The CoroutineScope in which the job should be launched.
 * @param func The function to be called after the specified duration.
 * @return A lambda function that can be invoked with a parameter to trigger the throttle-first action.
 */
fun <T> throttleFirst(
    skipMs: Long,
    coroutineScope: CoroutineScope,
    func: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        if (debounceJob?.isCompleted != false) {
            // func runs at once, and the job stays active through the delay. Calls made during
            // that time are dropped, not queued.
            debounceJob = coroutineScope.launch {
                func(param)
                // The skip window starts after func returns, so a slow func lengthens the time
                // between accepted calls.
                delay(skipMs)
            }
        }
    }
}
/**
 * Throttle action with a specified interval and execute with the latest parameter (e.g. scrolling action after stopping scrolling).
 *
 * To restore the coroutine scope after the configuration changes you can hold your scope in a ViewModel or a singleton class.
 *
 * @param intervalMs The duration in milliseconds for which to listen subsequent calls.
 * @param coroutineScope The CoroutineScope in which the job should be launched.
 * @param func The function to be called after the specified duration. - The latest parameter is passed as an argument. - e.g. scrolling action after stopping scrolling.
 * @return A lambda function that can be invoked with a parameter to trigger the throttle-latest action.
 */
@Suppress("UNCHECKED_CAST")
fun <T> throttleLatest(
    intervalMs: Long,
    coroutineScope: CoroutineScope,
    func: (T) -> Unit
): (T) -> Unit {
    var throttleJob: Job? = null
    // This is overwritten on every call, even while a job is waiting, so the waiting job sees the
    // newest value when it wakes.
    var latestParam: T? = null
    return { param: T ->
        latestParam = param
        if (throttleJob?.isCompleted != false) {
            throttleJob = coroutineScope.launch {
                delay(intervalMs)
                // The value is always assigned before launch. With 500 ms, calls a, b, c at 0, 100
                // and 300 ms give one func(c) at 500 ms.
                func(latestParam as T)
            }
        }
    }
}
