/*
 * Declares the insert, update and delete operations a concrete DAO supplies, and builds upsert
 * from them: insert first, then update whatever the insert reported as already present.
 */
package pl.nortalor.app.service.room.dao

abstract class BaseDao<T> {
    abstract suspend fun insert(items: List<T>): List<Long>

    abstract suspend fun insert(item: T): Long

    abstract suspend fun update(items: List<T>)

    abstract suspend fun update(item: T)

    abstract suspend fun delete(item: T)

    open suspend fun upsert(items: List<T>) {
        val insertResults = insert(items)
        val itemsToUpdate = ArrayList<T>()

        // an insert result of -1 means the row already exists
        insertResults.forEachIndexed { index, id ->
            if (id == -1L) {
                // Results are matched to items by index, so insert must return one id per item in
                // input order.
                itemsToUpdate.add(items[index])
            }
        }

        if (itemsToUpdate.isNotEmpty()) {
            update(itemsToUpdate)
        }
    }

    open suspend fun upsert(item: T) {
        val insertResults = insert(item)
        if(insertResults == -1L) {
            update(item)
        }
    }

}
