/*
 * Describes one transaction with its price, status and timestamps; confirmedAt may be null.
 */
package pl.nortalor.app.api.other

import org.threeten.bp.LocalDateTime as Timestamp

class TransactionDto(
	val id: Int,
	val price: Int,
	val status: TransactionStatus,
	val createdAt: Timestamp,
	val confirmedAt: Timestamp?
)
