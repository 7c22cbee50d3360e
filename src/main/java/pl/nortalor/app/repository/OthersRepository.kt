/*
 * Passes the server-time request to the API, wrapped in ApiResponse.create.
 */
package pl.nortalor.app.repository

import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse

class OthersRepository(
    private val api: Api
) {
    suspend fun getServerTime() = ApiResponse.create {
        api.getServerTime()
    }
}
