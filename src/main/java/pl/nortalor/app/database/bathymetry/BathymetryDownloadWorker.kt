package pl.nortalor.app.database.bathymetry

import android.content.Context
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Constraints
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.bathymetry.GetMapKeyRequest
import pl.nortalor.app.model.bathymetry.mapfile.MapKey
import pl.nortalor.app.model.crypto.SHA256Hash
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import pl.nortalor.app.utils.FileDownloader
import pl.nortalor.app.utils.runQuery
import pl.nortalor.app.utils.withDatabase
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException

class BathymetryDownloadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    private val app: App = appContext as App
    private val api: Api by inject()
    private val httpClient: OkHttpClient by inject()
    private val userBmapsDao: BathymetryMapsDao by inject()
    private val userBmapsRepo: BathymetryMapLicensesRepository by inject()

    companion object {
        const val USER_MAP_ID = "USER_MAP_ID"
        private const val AUTO_ACTIVATE = "AUTO_ACTIVATE"
        const val PROGRESS = "PROGRESS"
        const val LOCAL_MAP_ID = "LOCAL_MAP_ID"

        /**
         * Creates a [OneTimeWorkRequest] for a [BathymetryDownloadWorker]
         * to download and process a map.
         *
         * @param map Map to download and process.
         * @param autoActivate If true and map does not have direct access enabled,
         * map will be automatically activated after successful download,
         * @return Download work request.
         */
        fun downloadMap(map: BathymetryMap, autoActivate: Boolean = false): OneTimeWorkRequest {
            val inputData = workDataOf(
                AUTO_ACTIVATE to autoActivate,
                USER_MAP_ID to arrayOf(map.index.mapId, map.index.licenceId)
            )

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<BathymetryDownloadWorker>()
                .addTag(map.downloadWorkerName)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()
        }
    }

    override suspend fun doWork(): Result {
        // Input always holds two ints, map id then licence id, in the order downloadMap writes
        // them; a request built elsewhere without this key fails here on the non-null assertion.
        val userMapIdAry = inputData.getIntArray(USER_MAP_ID)!!
        val autoActivate = inputData.getBoolean(AUTO_ACTIVATE, false)
        val mapId = userMapIdAry[0]
        val licenceId = userMapIdAry[1]
        val userMapId = BathymetryMapIndex.get(mapId, licenceId)
        var userId = -1
        var map: BathymetryMap? = null
        val downloader = FileDownloader()
        var file: File? = null
        return try {
            val user = App.user ?: error("User must not be null.")
            userId = user.id
            map = userBmapsRepo.getUserMapById(userMapId)!!
            file = map.mapFile

            // Download map file.
            val request = Request.Builder()
                .url(map.downloadUrl)
                .build()

            downloader.download(httpClient, request, file) { progress ->
                if (isStopped) throw CancellationException()
                setProgressAsync(workDataOf(PROGRESS to progress))
            }

            // Compute file checksum.
            val checksum = SHA256Hash.fromFile(file).toHex()
            map.fileChecksum = checksum
            map.downloadedAt = Date()

            // Get download log id from map metadata database.
            map.downloadLogId = getDownloadLogId(file)
            // The download log id is read from the downloaded file itself, so both server
            // verification and key retrieval depend on the file being a readable SQLite database
            // with that metadata row.
            val downloadLogId = map.downloadLogId!!

            // Verify downloaded file.
            userBmapsRepo.verifyMapFile(downloadLogId, checksum)
                .ifError { error("Map file verification failed: '$it'.") }

            // After a bought map with an expired licence, mapKey stays unset, so the key test
            // below is skipped and the map is stored without a key.
            if (map.directAccess) processDirectAccessMap(map) else processBoughtMap(map)

            if (map.mapKey != null) {
                // Verify map encryption key.
                map.testEncryptionKey(user.id)
            }

            // Download map thumbnail, before the map is stored as downloaded: a failure here
            // deletes the map file below.
            downloadMapThumbnail(map)

            // Store downloaded map data.
            val localId = userBmapsDao.upsert(map)?.toInt() ?: map.localId
            map.localId = localId

            // Direct access maps are never activated here, even when autoActivate is true.
            if (autoActivate && !map.directAccess)
                userBmapsRepo.activateMap(map, user.id)

            Result.success(workDataOf(LOCAL_MAP_ID to localId))
        } catch (e: CancellationException) {
            // Job was cancelled.
            file?.delete()
            downloader.cancel()
            Result.failure()
        } catch (e: Exception) {
            file?.delete()
            downloader.cancel()
            // userId stays -1 and download_log_id is absent when the failure happens before the
            // user or log id is known.
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("map_id", mapId)
                setCustomKey("user_id", userId)
                map?.downloadLogId?.let { setCustomKey("download_log_id", it) }
                recordException(e)
            }
            // A toast must be shown on the main thread, while the worker runs on a background
            // dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    applicationContext,
                    appContext.getString(R.string.bmap_download_worker_error),
                    Toast.LENGTH_LONG
                ).show()
            }
            Timber.e(e)
            Result.failure()
        }
    }

    /**
     * Any network error propagates to doWork and fails the whole job.
     */
    @Throws(IOException::class)
    private fun downloadMapThumbnail(map: BathymetryMap) {
        val request = Request.Builder()
            .url(map.thumbnailUrl)
            .build()
        FileDownloader().download(httpClient, request, map.thumbnailFile)
    }

    /**
     * Gets download log id from SQLite database.
     *
     * @param file Bathymetry map file.
     * @return Download log id.
     */
    private fun getDownloadLogId(file: File): Int = withDatabase(file) {
        it.runQuery("SELECT `value` FROM `metadata` WHERE `key` = 'download_log_id'") {
            it.getInt(0)
        }
    }

    /**
     * Processes bought bathymetry map
     * and stores its encryption key.
     *
     * @param map Map to process.
     */
    private suspend fun processBoughtMap(map: BathymetryMap) {
        // Check if map licence is still valid.
        val licence = map.licence!!
        // An invalid licence ends processing quietly rather than failing, so the download still
        // completes and is stored.
        if (!licence.isValid()) return

        // Get map encryption key.
        val downloadLogId = map.downloadLogId!!
        // A missing response body throws and fails the job through the general error branch.
        api.getMapEncryptionKey(GetMapKeyRequest(downloadLogId))
            .body()!!
            .data
            .run { map.mapKey = MapKey(key, iv) }
    }

    /**
     * Processes bathymetry map with direct access enabled
     * and stores its encryption key.
     *
     * @param map Map to process.
     */
    private suspend fun processDirectAccessMap(map: BathymetryMap) {
        // Direct access maps get their key without any licence check.
        val downloadLogId = map.downloadLogId!!
        api.getMapEncryptionKey(GetMapKeyRequest(downloadLogId))
            .body()!!
            .data
            .run { map.mapKey = MapKey(key, iv) }
    }
}
