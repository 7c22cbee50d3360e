/*
 * Holds a response's nullable status and error text, with isOk decided by ResponseStatus.
 */
package pl.nortalor.app.retrofit

data class ErrorResponse(val status: String?, val error: String?) {
    fun isOk() = ResponseStatus.isOk(error)
}
