/*
 * Represents a request's state as Init, Loading, Success carrying data, or Error carrying an
 * optional message.
 */
package pl.nortalor.app.retrofit

sealed class Resource<T>(status: ResourceStatus) {
    class Init<T> : Resource<T>(ResourceStatus.INIT)
    class Loading<T> : Resource<T>(ResourceStatus.LOADING)
    data class Success<T>(val data: T) : Resource<T>(ResourceStatus.SUCCESS)
    data class Error<T>(val message: String?) : Resource<T>(ResourceStatus.ERROR)
}
