/*
 * Java-callable wrapper, through @JvmStatic, over the isEmailValid string extension.
 */
package app.auth.register

import pl.nortalor.app.utils.ext.isEmailValid

object EmailValidator {
    @JvmStatic
    fun isValid(email: String) = email.isEmailValid()
}
