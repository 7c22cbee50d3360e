package pl.nortalor.app.api.other

import datetime.Timestamp

class TransactionDto(
	val id: Int,
	val price: Int,
	val status: TransactionStatus,
	val createdAt: Timestamp,
	val confirmedAt: Timestamp?
)
