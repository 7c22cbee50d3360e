// Stand-in for Mapbox Maps v11 top-level expression DSL functions.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun eq(block: Expression.ExpressionBuilder.() -> Unit) = Expression.eq(block)

fun switchCase(block: Expression.ExpressionBuilder.() -> Unit) = Expression.switchCase(block)
