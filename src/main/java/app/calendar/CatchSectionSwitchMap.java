/*
 * Converts CatchSection ordinals into case numbers for switch statements, filled once in the
 * static initializer.
 */
package app.calendar;

public final class CatchSectionSwitchMap
{
	/**
	 * DATE, PLACE, FISH and SIZES get 1 to 4; MAP and SUMMARY keep the array default 0, which
	 * matches no case.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[CatchSection.values().length];

	public static final int[] $EnumSwitchMapping$1;

	static
	{
		$EnumSwitchMapping$0[CatchSection.DATE.ordinal()] = 1;
		$EnumSwitchMapping$0[CatchSection.PLACE.ordinal()] = 2;
		$EnumSwitchMapping$0[CatchSection.FISH.ordinal()] = 3;
		$EnumSwitchMapping$0[CatchSection.SIZES.ordinal()] = 4;

		// Same as the first table plus SUMMARY as 5, so only MAP stays 0.
		$EnumSwitchMapping$1 = new int[CatchSection.values().length];
		$EnumSwitchMapping$1[CatchSection.DATE.ordinal()] = 1;
		$EnumSwitchMapping$1[CatchSection.PLACE.ordinal()] = 2;
		$EnumSwitchMapping$1[CatchSection.FISH.ordinal()] = 3;
		$EnumSwitchMapping$1[CatchSection.SIZES.ordinal()] = 4;
		$EnumSwitchMapping$1[CatchSection.SUMMARY.ordinal()] = 5;
	}
}
