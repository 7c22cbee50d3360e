/*
 * Holds a bathymetry map licence with its transaction; only the activation and expiry dates are
 * mutable, and both may be null.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable
import java.util.Date

import pl.nortalor.app.api.other.TransactionDto

data class BathymetryMapLicenceDto(
    val id: Int,
    val mapId: Int,
    val number: String,
    val transactionStatusId: Int,
    val transactionAmount: Int,
    val subscriptionId: Int,
    val subscriptionPeriod: Int,
    val transaction: TransactionDto,
    var activatedAt: Date?,
    var expiresAt: Date?,
) : Serializable
