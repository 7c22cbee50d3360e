/*
 * Keeps one user's bathymetry map together with its licence and decryption key, and manages the
 * map file and thumbnail on disk. Downloads run as one unique WorkManager job, whose name comes
 * from the map id. On construction the object reads that job's state synchronously, so
 * isBeingDownloaded and downloadProgress start out matching any download that is already queued.
 * downloadMapFile enqueues the job, and attachDownloadObserver follows its LiveData and passes
 * progress and end states on to a DownloadProcessObserver. On success it first reloads the stored
 * row through the DAO into this object. The availability flags combine directAccess, the licence
 * state and whether the file exists.
 */
package pl.nortalor.app.database.bathymetry

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.Serializable
import java.util.Date
import pl.nortalor.app.App
import pl.nortalor.app.api.bathymetry.ApiBathymetryMaps
import pl.nortalor.app.api.bathymetry.AssociatedFisheryDto
import pl.nortalor.app.api.bathymetry.UserBathymetryMapDto
import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.model.bathymetry.mapfile.MapKey
import pl.nortalor.app.utils.runQuery
import pl.nortalor.app.utils.withDatabase

/**
 * Data-class equality, hashCode and copy use only these constructor properties, so remoteData and
 * the download state are ignored by them.
 */
data class UserBathymetryMap(
    val mapId: Int,
    var fisheryId: Int,
    var fisheryName: String,
    var fisheries: List<AssociatedFisheryDto>,
    var directAccess: Boolean,
    var licenceId: Int = 0,
    var mapKey: MapKey? = null,
    var downloadedAt: Date? = null,
    var fileChecksum: String? = null,
    var downloadLogId: Int? = null,
    var licence: BathymetryMapLicence? = null,
    var userData: BathymetryMapUserData? = null,
    var localId: Int = 0
) : Serializable {

    var remoteData: UserBathymetryMapDto? = null

    /**
     * Only this class writes it, at construction and from the observer callbacks in
     * attachDownloadObserver.
     */
    var isBeingDownloaded: Boolean = false
        private set

    /**
     * -1 means no active job or no reported progress; any other value is the worker's "PROGRESS"
     * entry.
     */
    var downloadProgress: Float = -1f
        private set

    init {
        // downloadProcess.get() blocks the constructing thread until WorkManager returns the job
        // list.
        updateDownloadWorkerData()
    }

    val mapFileModel: MapFile? get() = mapKey?.let { key -> MapFile(mapFilepath, key) }
    val mapFile: File get() = File(mapFilepath)
    /**
     * The map and thumbnail share the bathymetry folder and differ only by extension, e.g. map 42
     * uses 42.bthm and 42.webp.
     */
    private val mapFilepath: String get() = App.filesDir.path + "/bathymetry/$mapId.bthm"
    /**
     * Enqueue, cancel and both queries all use this name, so each mapId has at most one download
     * job at a time.
     */
    val downloadWorkerName: String get() = "user_bmap_worker_$mapId"
    private val downloadProcess: ListenableFuture<List<WorkInfo>>
        get() = App.workManager.getWorkInfosForUniqueWork(downloadWorkerName)
    private val downloadProcessLiveData: LiveData<List<WorkInfo>>
        get() = App.workManager.getWorkInfosForUniqueWorkLiveData(downloadWorkerName)

    val downloadUrl: String get() = ApiBathymetryMaps.getDownloadBathymetryMapUrl(mapId)
    val thumbnailUrl: String get() = ApiBathymetryMaps.getBathymetryMapImageUrl(mapId)
    val thumbnailFile: File get() = File(thumbnailFilepath)
    private val thumbnailFilepath: String get() = App.filesDir.path + "/bathymetry/$mapId.webp"

    val index get() = UserBathymetryMapIndex.get(mapId, licenceId)

    /**
     * && short-circuits, so if the map file delete returns false the thumbnail is left in place
     * and the result is false.
     */
    fun deleteFiles() = deleteMapFile() && deleteThumbnail()
    private fun deleteMapFile() = mapFile.delete()
    private fun deleteThumbnail() = thumbnailFile.delete()

    /**
     * For non-direct maps the licence must be non-null, or !! throws.
     */
    val isActivatable get() = !directAccess && isDownloaded && !licence!!.isActivated
    /**
     * Example for a non-direct map that is not downloaded: an unactivated licence gives true, an
     * activated unexpired one gives true, and an activated expired one gives false.
     */
    val isDownloadable
        get() =
            if (isBeingDownloaded) false
            else if (directAccess) !isDownloaded
            else !isDownloaded && (!licence!!.isActivated || (licence!!.isActivated && !licence!!.isExpired))
    val isReadyToShow
        get() =
            if (directAccess) mapKey != null && isDownloaded && !isBeingDownloaded
            else mapKey != null && isDownloaded && !isBeingDownloaded && licence!!.isValid
    /**
     * Both checks are needed: a recorded download date whose file was deleted still counts as not
     * downloaded.
     */
    private val isDownloaded get() = downloadedAt != null && mapFile.exists()

    private fun isWorkerRunning(info: WorkInfo?): Boolean {
        if (info == null) return false
        val running = info.state == WorkInfo.State.RUNNING
        // Counting ENQUEUED as running makes a queued job block another downloadMapFile call.
        val enqueued = info.state == WorkInfo.State.ENQUEUED
        return running || enqueued
    }

    private fun getWorkProgress(info: WorkInfo?): Float {
        return if (info == null || !isWorkerRunning(info)) -1f
        else info.progress.getFloat("PROGRESS", -1f)
    }

    private fun updateDownloadWorkerData() {
        // Only the first WorkInfo of the unique work is considered.
        val list = downloadProcess.get()
        val info = list?.firstOrNull()
        isBeingDownloaded = isWorkerRunning(info)
        downloadProgress = getWorkProgress(info)
    }

    fun cancelMapFileDownload() {
        App.workManager.cancelUniqueWork(downloadWorkerName)
    }

    fun downloadMapFile(overwrite: Boolean = false) {
        // The guard uses the cached flag. KEEP also makes WorkManager ignore the request while a
        // job with this name is still pending, so overwrite only takes effect for a new job.
        if (isBeingDownloaded) return
        App.workManager.enqueueUniqueWork(
            downloadWorkerName,
            ExistingWorkPolicy.KEEP,
            BathymetryDownloadWorker.downloadMap(this, overwrite)
        )
    }

    fun downloadMapFile(lifecycleOwner: LifecycleOwner, observer: DownloadProcessObserver) {
        downloadMapFile(overwrite = false)
        attachDownloadObserver(lifecycleOwner, observer)
    }

    fun attachDownloadObserver(lifecycleOwner: LifecycleOwner, observer: DownloadProcessObserver) {
        // The same LiveData instance is observed and later detached
        val liveData = downloadProcessLiveData
        // Kept per attachment so onProgress fires only on a change, e.g. updates 0.3, 0.3, 0.5
        // give two callbacks.
        var progress = -1f
        liveData.observe(lifecycleOwner) { list ->
            list.firstOrNull()?.let { info ->
                when (info.state) {
                    WorkInfo.State.RUNNING -> {
                        val p = info.progress.getFloat("PROGRESS", -1f)
                        isBeingDownloaded = true
                        downloadProgress = p
                        if (p != progress) {
                            progress = p
                            observer.onProgress(userMap = this, progress = p)
                        }
                    }
                    WorkInfo.State.FAILED -> {
                        // Each end state removes the observers first, then calls its own callback
                        // followed by onFinish.
                        liveData.removeObservers(lifecycleOwner)
                        isBeingDownloaded = false
                        downloadProgress = -1f
                        observer.onFail(userMap = this)
                        observer.onFinish(userMap = this)
                    }
                    WorkInfo.State.CANCELLED -> {
                        liveData.removeObservers(lifecycleOwner)
                        isBeingDownloaded = false
                        downloadProgress = -1f
                        observer.onCancel(userMap = this)
                        observer.onFinish(userMap = this)
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        // -1 when the worker put no id in its output.
                        val localMapId = info.outputData.getInt(
                            "LOCAL_MAP_ID",
                            /* defaultValue = */ -1
                        )
                        // The reload runs in lifecycleScope, so if the owner is destroyed first it
                        // is cancelled and neither onSuccess nor onFinish is called.
                        lifecycleOwner.lifecycleScope.launch {
                            val dao = object : KoinComponent {
                                val value: UserBathymetryMapsDao by inject()
                            }.value

                            val fetchedData = dao
                                .getAll(ids = listOf(localMapId))
                                .first()

                            // Stored values replace these fields, while mapId, fisheries and
                            // directAccess stay as they were.
                            this@UserBathymetryMap.fisheryId = fetchedData.fisheryId
                            this@UserBathymetryMap.fisheryName = fetchedData.fisheryName
                            this@UserBathymetryMap.licenceId = fetchedData.licenceId
                            this@UserBathymetryMap.fileChecksum = fetchedData.fileChecksum
                            this@UserBathymetryMap.mapKey = fetchedData.mapKey
                            this@UserBathymetryMap.downloadedAt = fetchedData.downloadedAt
                            this@UserBathymetryMap.downloadLogId = fetchedData.downloadLogId
                            this@UserBathymetryMap.licence = fetchedData.licence
                            this@UserBathymetryMap.localId = localMapId

                            liveData.removeObservers(lifecycleOwner)
                            isBeingDownloaded = false
                            downloadProgress = -1f
                            observer.onSuccess(userMap = this@UserBathymetryMap)
                            observer.onFinish(userMap = this@UserBathymetryMap)
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            } ?: return@observe
        }
    }

    /**
     * Checks that the key fits the file: it decrypts the user_id metadata value and compares it
     * with expectedUserId. A missing file or key raises IllegalStateException from
     * check/checkNotNull, and a mismatch raises AssertionError.
     */
    fun testEncryptionKey(expectedUserId: Int) {
        check(mapFile.exists()) { "Map file doesn't exist." }
        val mapKey = checkNotNull(mapKey) { "Map key must not be null." }
        val crypto = mapKey.crypto
        val userId = withDatabase(mapFile) {
            runQuery(
                """
                    SELECT CAST(`value` AS BLOB) AS `value` 
                    FROM `metadata` WHERE `key` = 'user_id'
                """.trimIndent()
            ) {
                crypto.decryptToString(getBlob(0)).toInt()
            }
        }
        if (userId != expectedUserId)
            throw AssertionError(
                "Map key encryption test failed. " +
                        "Expected '$expectedUserId', got '$userId'."
            )
    }

    /**
     * Every method has an empty default, so implementers override only what they need; onFinish
     * follows onFail, onCancel or onSuccess.
     */
    interface DownloadProcessObserver {
        fun onProgress(userMap: UserBathymetryMap, progress: Float) { }

        fun onFail(userMap: UserBathymetryMap) { }
        fun onCancel(userMap: UserBathymetryMap) { }
        fun onSuccess(userMap: UserBathymetryMap) { }
        fun onFinish(userMap: UserBathymetryMap) { }
    }
}
