/*
 * Keeps the user's licensed bathymetry maps in step between the server API and the local DAO, and
 * wraps the purchase, activation and file-verification calls. getLicensedMaps is the main read
 * path. When online it can first run synchronizeMapsWithRemote, which deletes or refreshes stored
 * rows. It then runs getRemoteMaps, which lays server data over stored rows matched by index. If
 * the app is offline or the remote fetch fails, it falls back to filtered local rows. activateMap
 * needs a stored licence, download log id and checksum, saves the returned key and dates, and then
 * persists the map.
 */
package pl.nortalor.app.repository.bathymetry

import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiResponse
import pl.nortalor.app.api.ApiResponseBody
import pl.nortalor.app.api.bathymetry.ActivateMapRequest
import pl.nortalor.app.api.bathymetry.BuyMapRequest
import pl.nortalor.app.api.bathymetry.BuyMapResponse
import pl.nortalor.app.api.bathymetry.VerifyMapRequest
import pl.nortalor.app.api.bathymetry.VerifyMapResponse
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.database.bathymetry.BathymetryMapIndex
import pl.nortalor.app.database.bathymetry.BathymetryMapsDao
import pl.nortalor.app.model.bathymetry.mapfile.MapKey
import pl.przelewy24.p24lib.settings.SdkConfig
import timber.log.Timber

class BathymetryMapLicensesRepository(
    private val api: Api,
    private val userBmapsDao: BathymetryMapsDao
) {
    /**
     * A map whose index matches a stored row reuses that row with remoteData attached. Any other
     * map is built fresh from the remote fields and its licence, and is not saved to the DAO here.
     * A null body throws, and getLicensedMaps catches that.
     */
    private suspend fun getRemoteMaps(
        downloaded: Boolean? = null,
        activated: Boolean? = null,
        indexes: List<BathymetryMapIndex>? = null,
    ): List<BathymetryMap> {
        val response = api.getUserBathymetryMaps(indexes, downloaded, activated)
        val userMaps = response.body()!!.data
        val mapIds = userMaps.map { it.mapId }

        // Rows are fetched by the remote map ids but matched by index. For example, if the server
        // returns maps A and B and only A is stored, the result holds A's stored row and a newly
        // built B.
        val localMaps = userBmapsDao.getAll(mapIds = mapIds)
        val localByIndex = localMaps.associateBy { it.index }

        val maps = mutableListOf<BathymetryMap>()
        for (userMap in userMaps) {
            val map = localByIndex[userMap.getIndex()]?.also {
                it.remoteData = userMap
            } ?: BathymetryMap(userMap.mapId, userMap.fisheryId, userMap.fisheryName, userMap.map.fisheries, userMap.directAccess).apply {
                remoteData = userMap
                userMap.license?.let { license ->
                    licenceId = license.id
                    licence = license.toBathymetryMapLicence()
                }
            }
            maps.add(map)
        }

        return maps
    }

    /**
     * The server decides which stored maps still exist: any local row whose index is absent from
     * the response is deleted. Every matched row has its fishery fields and licence overwritten.
     * Nothing happens when offline.
     */
    private suspend fun synchronizeMapsWithRemote() {
        if (!App.isOnline()) return
        val localMaps = userBmapsDao.getAll()
        val localIndexes = localMaps.map { map -> map.index }

        val response = api.getUserBathymetryMaps(localIndexes)
        val remoteData = response.body()!!.data

        val localByIndex = localMaps.associateBy { map -> map.index }
        val remoteByIndex = remoteData.associateBy { map -> map.getIndex() }

        val mapsToDelete = mutableListOf<BathymetryMap>()
        for ((index, map) in localByIndex) {
            if (!remoteByIndex.containsKey(index)) {
                mapsToDelete.add(map)
            }
        }

        val mapsToUpdate = mutableListOf<BathymetryMap>()
        for ((index, remote) in remoteByIndex) {
            val local = localByIndex[index] ?: continue
            local.apply {
                fisheryId = remote.fisheryId
                fisheryName = remote.fisheryName
                fisheries = remote.map.fisheries
                directAccess = remote.directAccess

                if (remote.license != null) {
                    licenceId = remote.license.id
                    licence = remote.license.toBathymetryMapLicence()
                } else {
                    // licenceId 0 with a null licence records that the server no longer reports a
                    // licence for this map.
                    licenceId = 0
                    licence = null
                }
            }
            mapsToUpdate.add(local)
        }

        if (mapsToDelete.isNotEmpty()) {
            // Rows leave the DAO before their files are removed.
            userBmapsDao.delete(mapsToDelete)
            mapsToDelete.forEach { map -> map.deleteFiles() }
        }

        if (mapsToUpdate.isEmpty()) return

        userBmapsDao.update(mapsToUpdate)
    }

    /**
     * Any exception, including the IllegalArgumentExceptions thrown below, is logged and turned
     * into a null result, so callers only see null or a map. An already activated licence returns
     * the map without any API call.
     */
    suspend fun activateMap(map: BathymetryMap, encryptionKey: Int): BathymetryMap? {
        try {
            if (!map.isActivatable()) {
                return null
            }

            if (map.localId == 0) {
                throw IllegalArgumentException("'localId' value is not set.")
            }

            val licence = map.licence
            val downloadLogId = map.downloadLogId
            val fileChecksum = map.fileChecksum
            // A missing licence also lands here, even though the message names only the other two
            // values.
            if (licence == null || downloadLogId == null || fileChecksum == null) {
                throw IllegalArgumentException("'downloadLogId' and 'fileChecksum' values must not be null.")
            }

            if (licence.isActivated()) {
                return map
            }

            val request = ActivateMapRequest(downloadLogId, fileChecksum)
            val response = api.activateBathymetryMap(request)
            val userLicence = response.body()!!.data

            // licence is the same object as map.licence, so setting its dates updates the map's
            // own licence.
            map.apply {
                mapKey = MapKey(userLicence.key, userLicence.iv)
                licence.activatedAt = userLicence.activatedAt
                licence.expiresAt = userLicence.expiresAt
            }

            // If this check throws, the DAO update is skipped and null is returned, but the
            // in-memory map already holds the new key and dates.
            map.testEncryptionKey(encryptionKey)
            userBmapsDao.update(map)

            return map
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    suspend fun buyMap(mapId: Int, subscriptionPeriod: Int? = null, methodRefId: String? = null): ApiResponse<ApiResponseBody<BuyMapResponse>> {
        return ApiResponse.create {
            // The payment SDK version goes with each purchase call.
            val requestId = SdkConfig.getSdkVersion()
            api.buyBathymetryMap(BuyMapRequest(mapId, subscriptionPeriod = subscriptionPeriod, sdkVersion = requestId, methodRefId = methodRefId))
        }
    }

    suspend fun getLicensedMaps(
        syncWithRemote: Boolean = true,
        downloaded: Boolean? = null,
        activated: Boolean? = null,
        indexes: List<BathymetryMapIndex>? = null,
    ): List<BathymetryMap> {
        // This stays null when offline or when getRemoteMaps throws; a sync failure alone does not
        // trigger the fallback.
        var remoteMaps: List<BathymetryMap>? = null
        if (App.isOnline()) {
            if (syncWithRemote) {
                try {
                    synchronizeMapsWithRemote()
                } catch (e: Exception) {
                    App.instance.reportError(e)
                    Timber.w(e)
                }
            }
            try {
                remoteMaps = getRemoteMaps(downloaded, activated, indexes)
            } catch (e: Exception) {
                App.instance.reportError(e)
                Timber.w(e)
            }
        }

        // An empty remote list is not null, so it is returned as is and the local fallback is
        // skipped. The fallback keeps only rows that are ready to show and, when indexes are
        // given, only those indexes.
        if (remoteMaps != null) {
            return remoteMaps
        }

        // Offline or remote fetch failed: fall back to locally stored maps
        return userBmapsDao.getAll(downloaded, activated)
            .filter { map -> map.isReadyToShow() }
            .filter { map -> indexes == null || map.index in indexes }
    }

    suspend fun getUserMapById(index: BathymetryMapIndex): BathymetryMap? {
        // This takes the full getLicensedMaps path, so when online it also runs a remote sync
        // first.
        return getLicensedMaps(indexes = listOf(index)).firstOrNull()
    }

    suspend fun getUserMapByLocalId(localId: Int): BathymetryMap? {
        // Reads only local storage, with no network call.
        return userBmapsDao.getAll(localIds = listOf(localId)).firstOrNull()
    }

    suspend fun updateUserMap(map: BathymetryMap) {
        userBmapsDao.update(map)
    }

    suspend fun verifyMapFile(downloadLogId: Int, fileChecksum: String): ApiResponse<ApiResponseBody<VerifyMapResponse>> {
        return ApiResponse.create {
            api.verifyBathymetryMap(VerifyMapRequest(downloadLogId, fileChecksum))
        }
    }
}
