/*
 * Keeps at most digits fraction digits and drops trailing zeros: 2.567 with 2 gives 2.57.
 */
package app.util.binding.converters

import java.text.DecimalFormat

fun formatDecimal(value: Double, digits: Int): String = DecimalFormat("0." + "#".repeat(digits)).format(value)
