/*
 * Keeps waypoints in the local DAO and reconciles them with the server. synchronizeWithRemote
 * pushes deletions, edits and additions, then uses the server's list hash to decide whether to
 * pull. The pull merges server copies into local rows by server id, or, for uploaded rows that
 * still lack one, by equal position and name. remoteHash is in-memory state shared by the sync and
 * the shared-code import.
 */
package pl.nortalor.app.repository

import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.waypoint.AddWaypointsRequest
import pl.nortalor.app.api.waypoint.DeleteWaypointsRequest
import pl.nortalor.app.api.waypoint.EditWaypointsRequest
import pl.nortalor.app.api.waypoint.ShareWaypointsRequest
import pl.nortalor.app.api.waypoint.ShareWaypointsResponse
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.database.waypoint.WaypointsDao
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * Waypoints live in the local database; changes are marked on the rows (created, modified,
 * deleted) and sent to the server on the next synchronization.
 */
class WaypointsRepository(
    private val api: Api,
    private val waypointsDao: WaypointsDao
) {
    /**
     * Server hash at the last pull; it is cleared after a shared-code import so the next sync
     * pulls.
     */
    private var remoteHash: String? = null

    /**
     * Syncs first, then returns only rows not marked deleted; when offline or logged out it reads
     * the local rows as they are.
     */
    suspend fun getWaypoints(): List<Waypoint> {
        synchronizeWithRemote(true)
        return waypointsDao.getAll(notDeleted = true)
    }

    /**
     * A waypoint without a server id is stored as created; a new row gets its local id set.
     */
    suspend fun saveWaypoint(waypoint: Waypoint) {
        if (waypoint.id == null) waypoint.isCreated = true
        // A non-null upsert result is stored as localId, which deleteWaypoint uses to find the
        // row.
        waypointsDao.upsert(waypoint)?.let { waypoint.localId = it.toInt() }
    }

    /**
     * A waypoint the server does not know yet is removed at once; others are marked deleted.
     */
    suspend fun deleteWaypoint(waypoint: Waypoint) {
        val stored = waypointsDao.getAll(localIds = listOf(waypoint.localId)).firstOrNull() ?: return
        if (stored.id == null) waypointsDao.delete(stored)
        else waypointsDao.update(stored.apply { isDeleted = true })
    }

    /**
     * Sends the local changes ([pushChanges]), then downloads the waypoints when [pullChanges] is
     * set or the server's hash differs from the last one seen. Failures are reported, the local
     * data stays.
     */
    suspend fun synchronizeWithRemote(pushChanges: Boolean = true, pullChanges: Boolean = false) {
        // When offline or logged out it returns at once, and the dirty flags stay for a later
        // call.
        if (!App.isOnline() || !App.isUserLoggedIn()) return
        try {
            // A failed request throws, skipping the hash check and any later push steps.
            val pushed = pushChanges && pushLocalChanges()
            val hash = api.getWaypointsHash().requireBody().data.hash
            // Pulls when asked, after a push (so new rows get server ids), when the hash changed,
            // or when the local table is empty, as on the first sync.
            if (pullChanges || pushed || hash != remoteHash || waypointsDao.getAll().isEmpty()) {
                pullRemoteWaypoints()
                remoteHash = hash
            }
        } catch (e: Exception) {
            App.instance.reportError(e)
            Timber.w(e)
        }
    }

    suspend fun shareWaypoints(waypointIds: List<Int>): ApiResponse<ApiResponseBody<ShareWaypointsResponse>> =
        ApiResponse.create {
            api.shareWaypoints(ShareWaypointsRequest(ShareWaypointsRequest.Mode.CREATE, waypointIds = waypointIds))
        }

    /**
     * Adds the waypoints shared under [code] to the user's own; they arrive with the next pull.
     */
    suspend fun getSharedWaypoints(code: Int): ApiResponse<ApiResponseBody<ShareWaypointsResponse>> =
        ApiResponse.create {
            // On success the hash is cleared, so the next sync pulls even when the server's hash
            // looks unchanged.
            api.shareWaypoints(ShareWaypointsRequest(ShareWaypointsRequest.Mode.GET, code = code))
        }.ifSuccess { remoteHash = null }

    private suspend fun pushLocalChanges(): Boolean {
        // Returns false when nothing is dirty, so the caller does not force a pull.
        if (waypointsDao.getDirtyCount() == 0) return false
        val deleted = waypointsDao.getAll(isDeleted = true)
        // Only rows with server ids are sent, and they are removed locally only after the server
        // accepts the request.
        if (deleted.isNotEmpty()) api.deleteWaypoints(DeleteWaypointsRequest(deleted.mapNotNull { it.id })).requireSuccess()
        waypointsDao.delete(deleted)
        val modified = waypointsDao.getAll(isModified = true)
        if (modified.isNotEmpty()) api.editWaypoints(EditWaypointsRequest(modified.map { EditWaypointsRequest.WaypointData(it) })).requireSuccess()
        waypointsDao.update(modified.onEach { it.isModified = false })
        // Added waypoints keep a null id until the next pull matches them with the server's copies.
        val created = waypointsDao.getAll(isCreated = true)
        if (created.isNotEmpty()) api.addWaypoints(AddWaypointsRequest(created.map { AddWaypointsRequest.WaypointData(it) })).requireSuccess()
        // A row with a null id and no created flag counts as uploaded in pullRemoteWaypoints.
        waypointsDao.update(created.onEach { it.isCreated = false })
        return true
    }

    private suspend fun pullRemoteWaypoints() {
        val remote = api.getUserWaypoints().requireBody().data
        val local = waypointsDao.getAll()
        val byId = local.filter { it.id != null }.associateBy { it.id }
        // Rows still flagged as created were not pushed, and the pull leaves them untouched.
        val uploaded = local.filter { it.id == null && !it.isCreated }.toMutableList()
        val merged = remote.map { dto ->
            val match = byId[dto.id]
                ?: uploaded.firstOrNull { it.lat == dto.lat && it.lng == dto.lng && it.name == dto.name }?.also { uploaded.remove(it) }
            // Server data wins; only localId, so that upsert rewrites the same row, and the
            // highlight flag carry over.
            Waypoint.from(dto).apply { match?.let { localId = it.localId; isHighlighted = it.isHighlighted } }
        }
        val remoteIds = remote.map { it.id }.toSet()
        // Deletes uploaded rows that no server copy matched, and linked rows the server no longer
        // lists unless they hold unsent edits or deletions.
        waypointsDao.delete(uploaded + local.filter { it.id != null && it.id !in remoteIds && !it.isModified && !it.isDeleted })
        waypointsDao.upsert(merged)
    }

    /**
     * A non-2xx response becomes an HttpException for synchronizeWithRemote's catch.
     */
    private fun <T> Response<T>.requireSuccess(): Response<T> = if (isSuccessful) this else throw HttpException(this)

    private fun <T> Response<T>.requireBody(): T = requireSuccess().body()!!
}
