/*
 * Holds a report reply; isOk holds only when status equals ResponseStatus.SUCCESS.
 */
package pl.nortalor.app.retrofit

data class ReportResponse(val status: String?, val error: String?) {
    fun isOk() = status == ResponseStatus.SUCCESS
}
