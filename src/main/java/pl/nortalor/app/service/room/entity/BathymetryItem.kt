/*
 * Serializable value holding a named location with an optional depth CSV file, coordinates and
 * zoom.
 */
package pl.nortalor.app.service.room.entity

import java.io.Serializable

data class BathymetryItem (
    val id: Int?=null,
    val name: String,
    var depthCsvFile: String?=null,
    val latitude: Double?=null,
    val longitude: Double?=null,
    val zoom: Int?=null
) : Serializable
