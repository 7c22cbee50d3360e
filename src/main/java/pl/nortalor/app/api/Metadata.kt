package pl.nortalor.app.api

/**
 * Paging information sent with paged lists.
 */
data class Metadata(
    val page: Int,
    val perPage: Int,
    val totalCount: Int,
    val pageCount: Int,
)
