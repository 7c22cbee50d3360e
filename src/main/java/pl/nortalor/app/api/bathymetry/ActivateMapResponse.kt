/*
 * Activation or key reply: key, iv, activation and expiry times.
 */
package pl.nortalor.app.api.bathymetry

import java.util.Date

data class ActivateMapResponse(
    val key: String,
    val iv: String,
    val activatedAt: Date,
    val expiresAt: Date
)
