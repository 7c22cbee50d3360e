/*
 * Holds two independent tasks. readFile parses a bundled raw CSV into depth points on
 * viewModelScope, raising inProgress first and, once done, clearing it before it posts the list to
 * csvPoints. Both values use postValue, so they can be set off the main thread. handleFileUri
 * turns a picked Uri into a File and tries to open it as a read-only SQLite database, only logging
 * the result.
 */
package pl.nortalor.app.activity.map.bathymetry.add

import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URI
import kotlinx.coroutines.async
import pl.nortalor.app.R
import pl.nortalor.app.model.map.DepthPoint
import timber.log.Timber

/**
 * The quote marks are part of the value, because splitting on commas leaves them in the field.
 */
const val ISOBATH ="\"Isobaths\""
const val MAJOR_CONTOURS ="\"Major Contours\""

class AddBathymetryMapViewModel : ViewModel() {
    val inProgress = MutableLiveData<Boolean>()
    val csvPoints = MutableLiveData<List<DepthPoint>>()

    fun readFile(resources: Resources) {
        inProgress.postValue(true)
        viewModelScope.async {
            // A set, so whether repeated points merge depends on DepthPoint's equality.
            val list = mutableSetOf<DepthPoint>()
            val stream = resources.openRawResource(R.raw.smilowskie_csv)
            val buffer = BufferedReader(InputStreamReader(stream))
            try {
                var string: String?
                var i = 0
                while (buffer.readLine().also { string = it } != null) {
                    i++
                    // Skips the header row and samples every tenth line
                    if (i > 1 && i % 10 == 0) {
                        try {
                            // Column 1 is the row type, 3 and 4 are coordinates and 5 is depth; a
                            // short row or a non-numeric field throws and is logged below,
                            // skipping only that row.
                            val split = string!!.split(",")
                            val latitude = split[3].toDouble()
                            val longitude = split[4].toDouble()

                            val depth: Double
                            if (split[1] == ISOBATH) {
                                depth = split[5].toDouble()
                            } else if (split[1] == MAJOR_CONTOURS) {
                                // Skips this line only; the loop goes on with the next one.
                                continue
                            } else {
                                // Rows of any other type are kept at depth 0.0.
                                depth = 0.0
                            }
                            Timber.v("Depth: $depth")
                            list.add(DepthPoint(latitude, longitude, depth))
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                    }

                }
                stream.close()

            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // This runs even after an IOException, so csvPoints gets whatever rows were parsed
                // before the failure.
                inProgress.postValue(false)
                csvPoints.postValue(list.toList())
            }
        }
    }

    fun handleFileUri(uri: Uri?) {
        val file = try {
            // A null uri becomes the relative URI "null", and non-file schemes such as content are
            // rejected too; File(URI) then throws, and the method returns.
            File(URI(uri.toString()))
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            return
        }
        if (file.exists() && file.isFile) {
            try {
                // Only the version is logged; nothing is posted to LiveData.
                val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
                Timber.d("Połączono, wersja: ${db.version}")
            } catch (e: SQLiteException) {
                Timber.w(e)
            }
        }
    }
}
