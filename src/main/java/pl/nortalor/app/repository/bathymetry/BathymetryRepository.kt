/*
 * Passes bathymetry item reads and writes to the Room DAO, one call per method, with no logic of
 * its own.
 */
package pl.nortalor.app.repository.bathymetry

import pl.nortalor.app.service.room.dao.BathymetryItemDao
import pl.nortalor.app.service.room.entity.BathymetryItem

class BathymetryRepository(private val bathymetryItemDao: BathymetryItemDao) {
    /**
     * The return type is whatever the DAO's getAll returns.
     */
    suspend fun getAll() = bathymetryItemDao.getAll()

    suspend fun insert(item: BathymetryItem){
        bathymetryItemDao.insert(item)
    }

    suspend fun update(bathymetryItem: BathymetryItem) {
        bathymetryItemDao.update(bathymetryItem)
    }

    suspend fun delete(bathymetryItem: BathymetryItem) {
        bathymetryItemDao.delete(bathymetryItem)
    }
}
