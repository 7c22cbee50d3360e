/*
 * Request codes that tell onActivityResult whether the picked file is an mbtiles file or a depth
 * CSV.
 */
package pl.nortalor.app.activity.map.bathymetry.list

const val REQ_FILE_MANAGER_MBTILES = 1999

const val REQ_FILE_MANAGER_CSV = 1998
