/*
 * Links a bathymetry map's stored metadata to its local map and thumbnail files and to a
 * WorkManager download job named after the map id. Download state is read once, blocking, when an
 * instance is built. attachDownloadObserver then keeps it current by mirroring worker states into
 * isBeingDownloaded and downloadProgress. On success it reloads the saved row through the DAO and
 * copies its fields back in. The availability checks combine that state with directAccess, the
 * licence, and whether both downloadedAt and the map file exist, while testEncryptionKey opens the
 * map file as a database to check the key.
 */
package pl.nortalor.app.database.bathymetry

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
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
 * Most fields are mutable because a successful download overwrites them with the values from the
 * database row.
 */
data class BathymetryMap(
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
    /**
     * Declared outside the constructor, so the data class equals, hashCode, copy and toString
     * ignore it, as they also ignore the download state below.
     */
    var remoteData: UserBathymetryMapDto? = null

    /**
     * Written only inside this class, from the worker state at construction and by the download
     * observer; it is also true while the work is still ENQUEUED.
     */
    var isBeingDownloaded = false
        get() = field
        private set(value) {
            field = value
        }

    /**
     * -1 means no running work or no progress reported yet; otherwise it holds the worker's
     * "PROGRESS" value as it was reported.
     */
    var downloadProgress = -1f
        get() = field
        private set(value) {
            field = value
        }

    /**
     * This waits on the WorkManager future, so construction does a synchronous lookup. It must
     * stay below the two state fields, or their initializers would run afterwards and overwrite
     * the loaded values.
     */
    init {
        this.updateDownloadWorkerData()
    }

    val downloadUrl: String
        get() = ApiBathymetryMaps.getDownloadBathymetryMapUrl(this.mapId)
    /**
     * The enqueue, cancel and both lookups share this unique-work name, so each map id has at most
     * one download job; map 42 gives "user_bmap_worker_42".
     */
    val downloadWorkerName: String
        get() = "user_bmap_worker_" + this.mapId

    private val downloadProcess: ListenableFuture<List<WorkInfo>>
        get() = App.workManager.getWorkInfosForUniqueWork(this.downloadWorkerName)

    private val downloadProcessLiveData: LiveData<List<WorkInfo>>
        get() = App.workManager.getWorkInfosForUniqueWorkLiveData(this.downloadWorkerName)
    val index: BathymetryMapIndex
        get() = BathymetryMapIndex.get(this.mapId, this.licenceId)

    val mapFile: File
        get() = File(this.mapFilepath)
    /**
     * Null until a key is known, because MapFile needs one.
     */
    val mapFileModel: MapFile?
        get() {
            return mapKey?.let {
                MapFile(this.mapFilepath, it)
            }
        }
    /**
     * Files live under filesDir/bathymetry and are named by map id, e.g. 42.bthm, with the
     * thumbnail 42.webp beside it.
     */
    private val mapFilepath: String
        get() = App.filesDir.path + "/bathymetry/" + this.mapId + ".bthm"
    val thumbnailFile: File
        get() = File(this.thumbnailFilepath)
    val thumbnailUrl: String
        get() = ApiBathymetryMaps.getBathymetryMapImageUrl(this.mapId)

    private val thumbnailFilepath: String
        get() = App.filesDir.path + "/bathymetry/" + this.mapId + ".webp"

    fun cancelMapFileDownload() {
        App.workManager.cancelUniqueWork(this.downloadWorkerName)
    }


    /**
     * && short-circuits, so if the map file can't be deleted (including when it is absent), the
     * thumbnail is kept and false is returned.
     */
    fun deleteFiles(): Boolean {
        return deleteMapFile() && deleteThumbnail()
    }

    private fun deleteMapFile(): Boolean {
        return this.mapFile.delete()
    }

    private fun deleteThumbnail(): Boolean {
        return this.thumbnailFile.delete()
    }

    /**
     * The early return uses the cached state. KEEP leaves any unfinished job with this name
     * untouched, so a repeated call never restarts a queued or running download; force only
     * reaches the worker request.
     */
    fun downloadMapFile(force: Boolean = false) {

        if(this.isBeingDownloaded)
            return

        App.workManager.enqueueUniqueWork(
            this.downloadWorkerName,
            ExistingWorkPolicy.KEEP,
            BathymetryDownloadWorker.downloadMap(this, force)
        )

    }


    /**
     * Enqueues first and then observes, so the observer sees either the job just queued or one
     * that was already running.
     */
    fun downloadMapFile(lifecycleOwner: LifecycleOwner, observer: DownloadProcessObserver) {
        this.downloadMapFile(false)
        this.attachDownloadObserver(lifecycleOwner, observer)
    }

    fun attachDownloadObserver(lifecycleOwner: LifecycleOwner, observer: DownloadProcessObserver) {
        val liveData = this.downloadProcessLiveData
        // Captured per attachment, so each observer gets onProgress only when the value changes.
        var lastProgress = -1f

        liveData.observe(lifecycleOwner) { work ->

            val workInfo = work.firstOrNull() ?: return@observe

            when (workInfo.state) {
                WorkInfo.State.RUNNING -> {
                    val progress = workInfo.progress.getFloat("PROGRESS", -1f)
                    this.isBeingDownloaded = true
                    this.downloadProgress = progress
                    if (progress != lastProgress) {
                        lastProgress = progress
                        observer.onProgress(this, progress)
                    }
                }

                // Terminal states detach this owner's observers from the LiveData and reset the
                // state, then call the specific callback followed by onFinish.
                WorkInfo.State.FAILED -> {
                    liveData.removeObservers(lifecycleOwner)
                    this.isBeingDownloaded = false
                    this.downloadProgress = -1f
                    observer.onFail(this)
                    observer.onFinish(this)
                }

                WorkInfo.State.CANCELLED -> {
                    liveData.removeObservers(lifecycleOwner)
                    this.isBeingDownloaded = false
                    this.downloadProgress = -1f
                    observer.onCancel(this)
                    observer.onFinish(this)
                }

                WorkInfo.State.SUCCEEDED -> {

                    // The worker reports the saved row's local id in its output, or -1 if it is
                    // missing.
                    val localId = workInfo.outputData.getInt("LOCAL_MAP_ID", -1)
                    val scope = lifecycleOwner.lifecycleScope

                    // Runs in lifecycleScope, so if the owner is destroyed before the reload
                    // finishes, no success callbacks fire.
                    scope.launch {

                        // The DAO is fetched from Koin through a throwaway KoinComponent, since
                        // this data class is not one.
                        val dao = object : KoinComponent {
                            val value: BathymetryMapsDao by inject()
                        }.value

                        val map = dao.getAll(null, null, listOf(localId), null).first()

                        // Copies into this instance so callers keep their reference; mapId,
                        // directAccess, fisheries and userData are not refreshed.
                        this@BathymetryMap.fisheryId = map.fisheryId
                        this@BathymetryMap.fisheryName = map.fisheryName
                        this@BathymetryMap.licenceId = map.licenceId
                        this@BathymetryMap.fileChecksum = map.fileChecksum
                        this@BathymetryMap.mapKey = map.mapKey
                        this@BathymetryMap.downloadedAt = map.downloadedAt
                        this@BathymetryMap.downloadLogId = map.downloadLogId
                        this@BathymetryMap.licence = map.licence

                        this@BathymetryMap.localId = localId

                        // State is reset only after the reload, so isBeingDownloaded stays true
                        // until the fields are current.
                        liveData.removeObservers(lifecycleOwner)
                        this@BathymetryMap.isBeingDownloaded = false
                        this@BathymetryMap.downloadProgress = -1f

                        observer.onSuccess(this@BathymetryMap)
                        observer.onFinish(this@BathymetryMap)

                    }

                }

                else -> {}
            }

        }

    }

    /**
     * Uses the first WorkInfo for the name; with no work the result is not downloading and
     * progress -1.
     */
    private fun updateDownloadWorkerData() {

        val data = this.downloadProcess.get()
        val work = data?.firstOrNull()

        this.isBeingDownloaded = this.isWorkerRunning(work)
        this.downloadProgress = this.getWorkProgress(work)

    }

    private fun getWorkProgress(workInfo: WorkInfo?): Float {

        return when (this.isWorkerRunning(workInfo)) {

            true -> {
                workInfo!!.progress.getFloat("PROGRESS", -1f)
            }

            else -> {
                -1f
            }

        }

    }

    private fun isWorkerRunning(workInfo: WorkInfo?): Boolean {

        return when (workInfo) {
            null -> {
                false
            }

            else -> {

                // ENQUEUED counts as running, so a queued download already makes isDownloadable
                // false.
                workInfo.state == WorkInfo.State.RUNNING
                        || workInfo.state == WorkInfo.State.ENQUEUED

            }

        }

    }

    fun isDownloadable(): Boolean {
        return when {
            this.isBeingDownloaded -> {
                false
            }

            directAccess -> {
                !this.isDownloaded()
            }

            else -> {
                // Non-direct maps require a licence, and the !! throws if it is null. The second
                // clause reduces to not activated or not expired, so an unactivated licence allows
                // the download.
                val licence = licence!!
                !this.isDownloaded() &&
                        (!licence.isActivated() || (licence.isActivated() && !licence.isExpired()))
            }
        }
    }

    /**
     * Both are needed: a recorded timestamp whose file was deleted counts as not downloaded.
     */
    private fun isDownloaded(): Boolean {
        return this.downloadedAt != null && this.mapFile.exists()
    }

    /**
     * Direct-access maps never need activation; other maps qualify only when downloaded with an
     * unactivated licence.
     */
    fun isActivatable(): Boolean {
        return when {

            directAccess -> {
                false
            }

            else -> {
                this.isDownloaded() && !licence!!.isActivated()
            }

        }
    }

    /**
     * Showing also needs the decryption key, and non-direct maps additionally need a valid
     * licence.
     */
    fun isReadyToShow(): Boolean {
        return when {
            directAccess -> {
                mapKey != null && this.isDownloaded() && !this.isBeingDownloaded
            }

            else -> {
                mapKey != null && this.isDownloaded() && !this.isBeingDownloaded && licence!!.isValid()
            }
        }
    }


    /**
     * A missing file or key throws IllegalStateException. A mismatch throws AssertionError, which
     * is an Error, so catching Exception won't stop it.
     */
    fun testEncryptionKey(expected: Int) {

        if (!this.mapFile.exists()) {
            throw IllegalStateException("Map file doesn't exist.")
        }

        if (this.mapKey == null) {
            throw IllegalStateException("Map key must not be null.")
        }

        val crypto = this.mapKey!!.crypto

        // The stored user id is encrypted with the map key, so decrypting it verifies the key
        val userId = withDatabase(
            this.mapFile
        ) {

            // Casting to BLOB lets getBlob read the raw encrypted bytes; toInt throws
            // NumberFormatException if the decrypted text is not a number.
            it.runQuery(
                "SELECT CAST(`value` AS BLOB) AS `value` \n" +
                        "FROM `metadata` WHERE `key` = 'user_id'"
            ) {

                crypto.decryptToString(it.getBlob(0))
                    .toInt()

            }

        }

        if (userId != expected) {

            throw AssertionError(
                "Map key encryption test failed. Expected '"
                        + expected.toString() + "', got '" + userId + "'."
            )

        }

    }

    /**
     * Every callback defaults to a no-op. On a terminal state exactly one of onSuccess, onFail or
     * onCancel runs, always followed by onFinish.
     */
    interface DownloadProcessObserver {

        fun onProgress(userMap: BathymetryMap, progress: Float) {}

        fun onSuccess(userMap: BathymetryMap) {}

        fun onFail(userMap: BathymetryMap) {}

        fun onCancel(userMap: BathymetryMap) {}

        fun onFinish(userMap: BathymetryMap) {}

    }

}
