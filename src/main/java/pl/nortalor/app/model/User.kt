/*
 * Mutable user record with every field nullable, which Gson turns into JSON.
 */
package pl.nortalor.app.model

import com.google.gson.Gson

data class User(
    var id: String? = null,
    var session: String? = null,
    var token: String? = null,
    var name: String? = null,
    var surname: String? = null,
    var email: String? = null,
    var address: String? = null,
    var city: String? = null,
    var zipcode: String? = null,
    var card: String? = null,
    var status: String? = null,
    var error: String? = null,
) {
    /**
     * A null part prints as null, so name Ala with no surname gives "Ala null".
     */
    val fullName get() = "$name $surname"

    /**
     * Alias for zipcode with no field of its own, so the JSON holds only zipcode.
     */
    var zip: String?
        get() = zipcode
        set(value) {
            zipcode = value
        }

    fun toJson(): String = Gson().toJson(this)
}
