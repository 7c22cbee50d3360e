/*
 * Batch body of catch entries; licence and location may be null, and the date is a string.
 */
package pl.nortalor.app.api.catchregistry

import pl.nortalor.app.api.geo.PointDto

class AddCatchRegistryEntriesRequest(val entries: List<Entry>) {
    class Entry(
        val fishId: Int,
        val licenceId: Int?,
        val count: Int,
        val weight: Int,
        val length: Int,
        val catchLocation: PointDto?,
        val catchDate: String,
    )
}
