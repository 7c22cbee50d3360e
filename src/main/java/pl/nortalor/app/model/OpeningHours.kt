/*
 * Stores one nullable OpeningHoursData per weekday in a fixed list of seven, with index 0 for
 * Monday through 6 for Sunday. It can turn the whole week into an OpeningHoursDto. Both
 * constructors end in the primary one, whose init block checks the size and copies the list. The
 * private day properties and toDto read the slots through get, so writes through set show up in
 * the DTO.
 */
package pl.nortalor.app.model

import pl.nortalor.app.api.other.OpeningHoursDto
import java.io.Serializable

class OpeningHours(openingHours: List<OpeningHoursData?>? = null) : Serializable {
	/**
	 * Repeats the weekday value five times and the weekend value twice, which yields the seven
	 * entries the init check requires.
	 */
	constructor(mondayToFridayOH: OpeningHoursData?, saturdayAndSundayOH: OpeningHoursData?) : this(
		List(
			5
		) { mondayToFridayOH }
				+ List(
			2
		) { saturdayAndSundayOH })

	private val _openingHours: MutableList<OpeningHoursData?>

	init {
		// A null list yields seven null days. Any other size, such as 5, throws
		// IllegalArgumentException. The copy keeps later set calls from changing the caller's
		// list.
		if (openingHours != null && openingHours.size != 7) {
			throw IllegalArgumentException("Opening hours must contain 7 elements.")
		} else {
			_openingHours = openingHours?.toMutableList() ?: MutableList(7) { null }
		}
	}

	private var monday: OpeningHoursData?
		get() = get(0)
		set(value) = set(0, value)

	private var tuesday: OpeningHoursData?
		get() = get(1)
		set(value) = set(1, value)


	private var wednesday: OpeningHoursData?
		get() = get(2)
		set(value) = set(2, value)


	private var thursday: OpeningHoursData?
		get() = get(3)
		set(value) = set(3, value)


	private var friday: OpeningHoursData?
		get() = get(4)
		set(value) = set(4, value)


	private var saturday: OpeningHoursData?
		get() = get(5)
		set(value) = set(5, value)


	private var sunday: OpeningHoursData?
		get() = get(6)
		set(value) = set(6, value)

	operator fun get(index: Int): OpeningHoursData? {
		return _openingHours[index]
	}

	/**
	 * Exposes the backing list typed as read-only, so it reflects later set calls.
	 */
	val openingHours: List<OpeningHoursData?>
		get() = _openingHours

	/**
	 * Like get, this throws IndexOutOfBoundsException for an index outside 0..6.
	 */
	operator fun set(index: Int, value: OpeningHoursData?) {
		_openingHours[index] = value
	}


	fun toDto() = OpeningHoursDto(
		monday = monday?.toDto(),
		tuesday = tuesday?.toDto(),
		wednesday = wednesday?.toDto(),
		thursday = thursday?.toDto(),
		friday = friday?.toDto(),
		saturday = saturday?.toDto(),
		sunday = sunday?.toDto()
	)
}
