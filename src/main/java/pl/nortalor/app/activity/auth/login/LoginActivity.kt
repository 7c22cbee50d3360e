/*
 * Lets code refer to the auth package's login activity under this package path.
 */
package pl.nortalor.app.activity.auth.login

typealias LoginActivity = pl.nortalor.app.activity.auth.LoginActivity
