/*
 * Shared directory name constants for the bathymetry list code.
 */
@file:JvmName("BathymetryListViewModelKt")

package pl.nortalor.app.activity.map.bathymetry.list

const val BATHYMETRY_DIR = "bathymetry"

const val DEPTH_DIR = "depth"
