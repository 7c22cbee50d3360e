/*
 * Writes the adapter items chosen by position into a GPX 1.1 file of waypoints in the activity's
 * private files, with a progress dialog while it runs and a result dialog afterwards. AsyncTask
 * sets the order of calls: onPreExecute opens the dialog on the UI thread, doInBackground builds
 * and writes the XML, and publishProgress feeds updateProgress. Finally onPostExecute hands the
 * outcome to showResult, which closes the dialog and offers to share the file.
 */
package app.export

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.AsyncTask
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.adapter.LocationAdapter
import app.dialog.CustomAlertDialog
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import pl.nortalor.app.R
import pl.nortalor.app.model.MyLocation

/**
 * fileName is used both to write the file and to find it again for the message and for sharing, so
 * it must be a plain name, because openFileOutput rejects path separators.
 */
class GpxExporter(
        private val locationsAdapter: LocationAdapter,
        private val activity: Activity, private val fileName: String
) : AsyncTask<Set<Int>, Int, Boolean>() {

    /**
     * Created in showProgress and dismissed in showResult, so the !! uses depend on onPreExecute
     * having run first.
     */
    private var progressDialog: ProgressDialog? = null

    private var directoryPath: String = ""

    /**
     * Only the first set is read, and its elements are adapter positions; a position for which
     * getItem returns null throws NullPointerException, which the IOException handler does not
     * catch.
     */
    override fun doInBackground(vararg params: Set<Int>): Boolean {
        val steps = params.size
        try {
            val builder = StringBuilder()
            builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n" +
                    "<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" creator=\"\" version=\"1.1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\" xmlns:gpxdata=\"http://www.topografix.com/GPX/1/0\">\n")
            params[0].forEachIndexed { index, i ->
                val location: MyLocation = locationsAdapter.getItem(i)!!
                // Only the name is HTML-encoded. A null name is printed as the text null. The date
                // is cut to whole seconds before formatting.
                builder.append(String.format("<wpt lat=\"%s\" lon=\"%s\">\n" +
                        "<time>%s</time>\n" +
                        "<name>%s</name>\n" +
                        "<extensions>\n" +
                        "<gpxdata:accuracy>%s</gpxdata:accuracy>\n" +
                        "</extensions>\n" +
                        "</wpt>\n", location.shortLatitude, location.shortLongitude, formatTimestamp(location.date.time / 1000), location.name?.let { TextUtils.htmlEncode(it) }, location.accuracy))
                publishProgress((index + 1) / steps * 100)
            }
            builder.append("</gpx>\n")

            // MODE_PRIVATE replaces any earlier file of the same name, and toByteArray encodes as
            // UTF-8, matching the XML declaration.
            val outputStream = activity.openFileOutput(fileName, Context.MODE_PRIVATE)
            outputStream.write(builder.toString().toByteArray())
            outputStream.close()

            return true

        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Takes seconds since the epoch and formats them in GMT with a fixed .0 fraction, so 0 gives
     * 1970-01-01T00:00:00.0Z and 86399 gives 1970-01-01T23:59:59.0Z.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: Long): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val timeFormat = SimpleDateFormat("HH:mm:ss")
        timeFormat.timeZone = TimeZone.getTimeZone("GMT")
        val date = Date(timestamp*1000)
        return java.lang.String.format("%sT%s.0Z", dateFormat.format(date), timeFormat.format(date))
    }

    /**
     * Runs on the UI thread from onPostExecute; on success it shows the file name and its folder
     * in bold, and its share button sends the file.
     */
    fun showResult(result: Boolean) {
        if (result) {
            progressDialog!!.dismiss()

            val stream = activity.getFileStreamPath(fileName)
            directoryPath = stream.parentFile.absolutePath

            val infoMessage = SpannableStringBuilder()
                    .append(activity.getString(R.string.file_saved_format) + ": ")
                    .append(fileName, StyleSpan(Typeface.BOLD), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
                    .append("\n").append(activity.getString(R.string.in_directory_format) + " ")
                    .append(directoryPath, StyleSpan(Typeface.BOLD), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)

            val alert = CustomAlertDialog(activity,
                    activity.getString(R.string.exporting),
                    SpannableString.valueOf(infoMessage),
                    activity.resources.getString(R.string.close),
                    null,
                    activity.resources.getString(R.string.share),
                    View.OnClickListener {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "plain/text"

                        // The authority must match a FileProvider that the app declares with a
                        // path covering its internal files, otherwise getUriForFile throws
                        // IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", activity.getFileStreamPath(fileName))

                        // Without this flag the receiving app could not read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.putExtra(Intent.EXTRA_STREAM,uri)
                        try {
                            activity.startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            activity.startActivity(Intent.createChooser(intent,activity.getString(R.string.send_next)))
                        }
                    },
                    3)
            alert.show(activity)
        } else {
            progressDialog!!.dismiss()
            Toast.makeText(activity,"Wystąpił problem podczas eksportowania punktów",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called on the UI thread for each publishProgress call; only the first value is used.
     */
    override fun onProgressUpdate(vararg values: Int?) {
        values.firstOrNull()?.let { updateProgress(it) }
    }

    override fun onPreExecute() {
        showProgress()
    }

    override fun onPostExecute(result: Boolean?) {
        // Every path through doInBackground returns true or false, so the result reaching here is
        // non-null.
        showResult(result!!)
    }

    fun showProgress() {
        progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.exporting),
                activity.getString(R.string.please_wait))
    }

    fun updateProgress(count: Int) {
        // Requires showProgress to have created the dialog first.
        progressDialog!!.progress = count
    }
}
