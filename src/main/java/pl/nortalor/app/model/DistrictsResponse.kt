/*
 * Lets model code name the retrofit package's DistrictResponse type.
 */
package pl.nortalor.app.model

typealias DistrictsResponse = pl.nortalor.app.retrofit.DistrictResponse
