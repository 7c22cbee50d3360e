// Stand-in for Mapbox Maps v11 style Expression and its builders: keeps operator and arguments, evaluates nothing.
package com.mapbox.maps.extension.style.expressions.generated

import android.graphics.Color

class Expression internal constructor(val operator: String, val arguments: List<Any>) {
    /**
     * String arguments are printed without quotes, so this text is not the style JSON that
     * Mapbox's own toString gives.
     */
    override fun toString() = "[\"$operator\"" + arguments.joinToString("") { ", $it" } + "]"

    open class ExpressionBuilder(private val operator: String) {
        internal val arguments = ArrayList<Any>()

        fun addArgument(expression: Expression) = apply { arguments += expression }
        fun literal(value: String) = addArgument(Expression.literal(value))
        fun literal(value: Long) = addArgument(Expression.literal(value))
        fun literal(value: Double) = addArgument(Expression.literal(value))
        fun get(key: String) = addArgument(Expression.get(key))
        fun zoom() = addArgument(Expression.zoom())
        fun color(color: Int) = addArgument(Expression.color(color))
        fun mod(block: ExpressionBuilder.() -> Unit) = addArgument(Expression.mod(block))
        fun boolean(block: ExpressionBuilder.() -> Unit) = addArgument(Expression.boolean(block))
        fun stop(block: ExpressionBuilder.() -> Unit) = apply { arguments.addAll(ExpressionBuilder("stop").apply(block).arguments) }
        fun build() = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() = addArgument(Expression("linear", emptyList()))
    }

    class NumberFormatBuilder(private val input: Expression) {
        private val options = LinkedHashMap<String, Any>()
        fun minFractionDigits(minFractionDigits: Int) = apply { options["min-fraction-digits"] = minFractionDigits }
        fun maxFractionDigits(maxFractionDigits: Int) = apply { options["max-fraction-digits"] = maxFractionDigits }
        fun build() = Expression("number-format", listOf(input, options.toMap()))
    }

    companion object {
        fun literal(value: Any) = Expression("literal", listOf(value))
        fun get(key: String) = Expression("get", listOf(key))
        fun zoom() = Expression("zoom", emptyList())
        fun color(color: Int) = Expression(
            "rgba", listOf(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
        )
        fun eq(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("==").apply(block).build()
        fun mod(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("%").apply(block).build()
        fun boolean(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("boolean").apply(block).build()
        fun switchCase(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("case").apply(block).build()
        fun step(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("step").apply(block).build()
        fun interpolate(block: InterpolatorBuilder.() -> Unit) = InterpolatorBuilder("interpolate").apply(block).build()
        fun numberFormat(input: Expression, block: NumberFormatBuilder.() -> Unit) =
            NumberFormatBuilder(input).apply(block).build()
    }
}
