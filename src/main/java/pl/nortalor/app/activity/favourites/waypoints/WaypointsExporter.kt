/*
 * Exports waypoints as a GPX 1.1 file to a location the user picks through the system document
 * creator. export stores the list and launches the picker with a suggested name. The result
 * callback registered at construction writes the XML built from that stored list. It then reads
 * back the chosen file name and offers a dialog for closing or opening the file. Any failure after
 * the picker returns shows an error toast.
 */
package pl.nortalor.app.activity.favourites.waypoints

import android.app.Activity
import android.content.Intent
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import pl.nortalor.app.R
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.model.crypto.SHA256Hash
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.BaseDialog

class WaypointsExporter(fragment: Fragment) {

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is started.
     */
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) return@registerForActivityResult

        val context = try {
            // requireContext throws when the fragment is no longer attached, and the result is
            // then dropped.
            fragment.requireContext()
        } catch (ignored: Exception) {
            return@registerForActivityResult
        }

        try {
            val contentResolver = context.contentResolver
            // A missing result intent or URI throws here and ends in the error toast.
            val documentUri = result.data!!.data!!
            // Opened in "w" mode. The contents come from the list stored by the latest export
            // call.
            contentResolver.openFileDescriptor(documentUri, "w")
                ?.use { fileDescriptor ->
                    FileOutputStream(fileDescriptor.fileDescriptor).use {
                        it.write(
                            getFileContents().toByteArray()
                        )
                    }
                }
            var fileName: String? = null
            // The user may rename the file in the picker, so the actual display name is queried. A
            // null cursor leaves fileName null, and the message then gets an empty string. apply
            // returns the cursor, so close runs on it.
            contentResolver.query(
                documentUri, null, null, null, null
            )?.apply {
                moveToFirst()
                fileName = getString(
                    getColumnIndex(OpenableColumns.DISPLAY_NAME)
                )
            }?.close()
            BaseDialog<BaseDialog<*>>().show(context) {
                setTitle(R.string.success)
                addContent(
                    R.string.export_waypoints_success,
                    fileName ?: ""
                )
                setPrimaryButton(R.string.close) {
                    dismiss()
                }
                setSecondaryButton(R.string.open_file) {
                    // Lets another app view the written document through its URI.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        documentUri
                    )
                    context.startActivity(intent)
                }
            }
        } catch (ignored: Exception) {
            // Covers failures in writing, querying and building the dialog alike.
            context.showToast(R.string.error)
        }
    }

    /**
     * Shared state: set by export and read later by the asynchronous result callback.
     */
    private var waypoints: List<Waypoint> = emptyList()

    /**
     * Appends one wpt element per waypoint between the fixed header and the closing tag. An empty
     * list yields just those two parts.
     */
    private fun getFileContents(): String {
        val output = StringBuilder().apply {
            append(
                """<?xml version="1.0" encoding="UTF-8" standalone="no" ?>
<gpx 
    xmlns="http://www.topografix.com/GPX/1/1" 
    xmlns:gpxx="http://www.garmin.com/xmlschemas/GpxExtensions/v3" 
    xmlns:gpxtpx="http://www.garmin.com/xmlschemas/TrackPointExtension/v1" 
    creator="Fishlog" version="1.1" 
    xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" 
    xmlns:gpxdata="http://www.topografix.com/GPX/1/0"
    xsi:schemaLocation="http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd"
>"""
            )
        }
        for (waypoint in waypoints) {
            with(waypoint) {
                // Coordinates become attributes, createdAt becomes the UTC time and the accuracy
                // goes in an extension element. Only the name is escaped.
                output.append(
                    """<wpt lat="$lat" lon="$lng">		
    <time>${getUtcString(createdAt)}</time>
    <name>${escapeXml(name)}</name>
    <extensions>
        <gpxdata:accuracy>$accuracy</gpxdata:accuracy>
    </extensions>
</wpt>"""
                )
            }
        }
        output.append("\n</gpx>")
        return output.toString()
    }

    // Escapes characters that would break the XML markup of the exported file
    private fun escapeXml(text: String?): String? = text
        ?.replace("&", "&amp;")
        ?.replace("<", "&lt;")
        ?.replace(">", "&gt;")
        ?.replace("\"", "&quot;")
        ?.replace("'", "&apos;")

    /**
     * Formats the date and the time separately in GMT and joins them with T. The fraction is
     * always written as .0, so milliseconds are dropped.
     */
    private fun getUtcString(date: Date): String {
        val timeZone = TimeZone.getTimeZone("GMT")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd").also {
            it.timeZone = timeZone
        }
        val timeFormat = SimpleDateFormat("HH:mm:ss").also {
            it.timeZone = timeZone
        }
        return "${dateFormat.format(date)}T${timeFormat.format(date)}.0Z"
    }

    fun export(waypoints: List<Waypoint>) {
        this.waypoints = waypoints
        val dateTime = System.currentTimeMillis().toString()
        // Takes the first four hex characters of a hash of the current milliseconds as a short
        // suffix for the suggested file name.
        val hexHash = SHA256Hash.fromString(dateTime).toHex().substring(0, 4)
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            type = "*/*"
            // The openable category asks for a URI that can be opened as a stream. EXTRA_TITLE
            // only suggests the name.
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_TITLE, "waypoints_$hexHash.gpx")
        }
        // The outcome arrives later in the callback registered above.
        launcher.launch(intent)
    }

}
