package pl.nortalor.app.activity.fishery.details.fragment.permits

import kotlin.math.min

import pl.nortalor.app.model.Period

/**
 * Smallest price in the list, compared as floats and truncated back to Int; first() throws on an
 * empty list, so callers must pass at least one period.
 */
fun List<Period>.getCheapest(): Int = fold(first().price.toFloat(), { a, b -> min(a, b.price.toFloat()) }).toInt()
