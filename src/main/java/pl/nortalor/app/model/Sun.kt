/*
 * Sunrise and sunset as strings; either may be null.
 */
package pl.nortalor.app.model

data class Sun(val sunrise: String?, val sunset: String?)
