/*
 * Imports files from content URIs on one shared background thread. Each job first copies the
 * source into the app cache under its display name. It then either copies a CSV of depth points
 * into a depth folder, or opens an MBTiles SQLite file and writes each tile image out as a PNG in
 * a zoom and column folder tree. Results and failures go to the passed callbacks, which run on
 * that worker thread rather than the main thread.
 */
package pl.nortalor.app.activity.map.bathymetry

import android.content.ContentResolver
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import pl.nortalor.app.activity.map.bathymetry.list.Callback
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import kotlin.math.atan
import kotlin.math.PI
import kotlin.math.sinh

class FileCache(private val mContext: Context) {
    private val contentResolver = mContext.contentResolver
    val cacheLocation: File = mContext.cacheDir
    private val mimeTypeMap = MimeTypeMap.getSingleton()

    companion object {
        // Shared by every FileCache instance, so all cache and unpack jobs run one after another,
        // in the order they were submitted.
        private val executor = Executors.newSingleThreadExecutor()
        private const val BASE_BUFFER_SIZE = 1024
        // 1024 * 1024 / 256 gives a 4096-byte copy buffer.
        private const val DEFAULT_BUFFER_SIZE: Int = BASE_BUFFER_SIZE * BASE_BUFFER_SIZE / 256

        // Reads the display name from the first row of the provider's cursor and keeps only the
        // part after the last slash. Returns null when the provider gives no cursor or the name is
        // empty, "." or "..", so callers fall back to another name.
        fun queryName(uri: Uri, contentResolver: ContentResolver): String? {
            val returnCursor = contentResolver.query(uri, null, null, null, null) ?: return null
            /*
             * Get the column index of the display name,
             * move to the first row in the Cursor and read it.
             */
            val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            val name: String = returnCursor.getString(nameIndex)
            returnCursor.close()
            val baseName = name.substringAfterLast('/')
            return baseName.takeUnless { it.isEmpty() || it == "." || it == ".." }
        }

        // Turns an MBTiles tile address into the latitude and longitude, in degrees, of the tile's
        // north-west corner. Example: zoom 1, x 0, y 0 gives tiles 2 and flippedY 1, so latitude
        // is atan(sinh(0)) = 0.0 and longitude is 0 + 180 - 360 = -180.0.
        fun getCoordinates(x: Int, y: Int, zoom: Int): Pair<Double, Double> {
            val tiles = 1 shl zoom
            val n = tiles.toDouble()
            // MBTiles rows are counted from the bottom
            val flippedY = (tiles - y - 1).toDouble()
            val latitude = atan(sinh(PI * (1 - 2 * flippedY / n))) * 180.0 / PI
            val longitude = x * 360.0 / n + 180 - 360
            return latitude to longitude
        }

        // Names a tile file by its row counted from the top, using the same flip as
        // getCoordinates; zoom 1, y 0 gives "1.png".
        fun newFileName(zoom: Int, y: Int): String{
            val p = (1 shl zoom)
            return "${p - y - 1}.png"
        }
    }


    private fun getFileExtension(uri: Uri): String? {
        // Null when the provider reports no MIME type or the type has no known extension.
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri))
    }

    private fun getFileName(fileExtension: String) : String{
        return "${System.currentTimeMillis()}.$fileExtension"
    }

    private fun copyFromSource(uri: Uri) {
        // The extension is required even when a display name exists, so a URI without a known MIME
        // type fails the copy.
        val fileExtension = getFileExtension(uri)
            ?: throw RuntimeException("Extension is null for $uri")

        // Without a display name, the name is the current time in milliseconds plus the MIME
        // extension.
        val filename: String = queryName(
            uri, contentResolver
        ) ?: getFileName(fileExtension)


        val `is` = contentResolver.openInputStream(uri) ?: throw RuntimeException("Cannot open for reading $uri")
        val inputStream = BufferedInputStream(`is`)

        val destinationFile = File(cacheLocation, filename)

        // An existing cached file with the same name is overwritten.
        val os = FileOutputStream(destinationFile)

        val outputStream = BufferedOutputStream(os)
        val data = ByteArray(DEFAULT_BUFFER_SIZE)
        var count: Int
        while (inputStream.read(data).also { count = it } != -1) {
            outputStream.write(data, 0, count)
            outputStream.flush()
        }
        outputStream.flush()
        `is`.close()
        inputStream.close()
        outputStream.close()
    }


    /** Copies [uri] into the cache; a failed copy is logged, reported through [onError] and gives false. */
    private fun copied(uri: Uri, onError: () -> Unit): Boolean = try {
        copyFromSource(uri)
        true
    } catch (e: Exception) {
        Timber.w(e)
        onError()
        false
    }

    fun cacheCsvFile(uri: Uri, appFileDir: File, newFileName: String, onSuccess: (String) -> Unit, onError: () -> Unit){
        executor.submit {
            // Stops here when the copy failed; copied has already called onError.
            if (!copied(uri, onError)) return@submit
            // Looks up the cached copy by display name, or by "file_name" when there is none.
            val filename: String = queryName(
                uri, contentResolver
            ) ?: "file_name"
            val file = File(cacheLocation, filename)
            if(!file.exists() || !file.isFile) {
                onError()
                return@submit
            }
            // Takes the text after the last dot, so "depths.CSV" fails the case-sensitive check
            // and a name with no dot is compared whole.
            val fileExtension = filename.split(".").last()
            if(fileExtension != "csv"){
                onError()
                return@submit
            }

            // The depth folder and the empty target file are created before copying, and an
            // existing file of that name is overwritten.
            val csvLocation = File(appFileDir.path + "/depth")
            csvLocation.mkdirs()
            File(csvLocation, newFileName).createNewFile()

            val `is` = contentResolver.openInputStream(Uri.fromFile(file)) ?: throw RuntimeException("Cannot open for reading $uri")
            val inputStream = BufferedInputStream(`is`)

            val destinationFile = File(csvLocation, newFileName)

            val outputStream = BufferedOutputStream(FileOutputStream(destinationFile))
            val data = ByteArray(DEFAULT_BUFFER_SIZE)
            var count: Int
            while (inputStream.read(data).also { count = it } != -1) {
                outputStream.write(data, 0, count)
                outputStream.flush()
            }
            outputStream.flush()
            `is`.close()
            inputStream.close()
            outputStream.close()
            // Runs on the executor thread with the name the caller chose.
            onSuccess(newFileName)
        }
    }

    fun unpackMbtiles(uri: Uri, appFileDir: File, callback: Callback, onError: () -> Unit) {
        executor.submit {
            if (!copied(uri, onError)) return@submit
            val filename: String = queryName(
                uri, contentResolver
            ) ?: "file_name"
            val file = File(cacheLocation, filename)
            // Unlike cacheCsvFile, a missing cached file ends the job without calling onError.
            if(!file.exists() || !file.isFile) return@submit

            try {
                val openDatabase = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
                Timber.d("Połączono, wersja: " + openDatabase.version)
                // Columns are read by position, so the tiles table must hold zoom, column, row and
                // image data in that order.
                val rawQuery = openDatabase.rawQuery("SELECT * FROM tiles", arrayOf())
                // These hold the corner of the last tile with image data and stay 0.0 when no row
                // has any; they are passed to callback.onSuccess.
                var latitude = 0.0
                var longitude = 0.0
                while (rawQuery.moveToNext()){
                    val zoom = rawQuery.getInt(0)
                    val x = rawQuery.getInt(1)
                    val y = rawQuery.getInt(2)
                    // Rows with a null image are skipped without writing anything.
                    val blob: ByteArray? = if (!rawQuery.isNull(3)) rawQuery.getBlob(3) else null
                    if(blob != null){
                        try{
                            val coordinates = getCoordinates(x, y, zoom)
                            latitude = coordinates.first
                            longitude = coordinates.second

                            val newFileName = newFileName(zoom, y)

                            val locationDir = File(appFileDir.path + "/bathymetry/${filename}/$zoom/$x")
                            locationDir.mkdirs()
                            val newFile = File(locationDir, newFileName)
                            newFile.createNewFile()
                            newFile.writeBytes(blob)
                            Timber.d("file $newFileName created")
                        }
                        catch (e: Exception){
                            // A failed tile is only logged, and the loop goes on with the next
                            // row.
                            Timber.w(e)
                        }
                    }
                }
                openDatabase.close()

                callback.onSuccess(filename, latitude, longitude)
            } catch (e: SQLiteException) {
                Timber.w(e)
                onError()
            }

        }
    }

    fun removeAll() {
        // Deletes the cache directory itself along with every copied file in it.
        val cacheDir = mContext.cacheDir
        cacheDir.deleteRecursively()
    }
}
