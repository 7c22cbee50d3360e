/*
 * Wraps the rating bar's change listener so the callback receives only the new rating.
 */
package pl.nortalor.app.utils.ext.view

import me.zhanghai.android.materialratingbar.MaterialRatingBar

fun MaterialRatingBar.onRatingChanged(listener: (Float) -> Unit) {
    setOnRatingChangeListener { ratingBar, rating -> listener.invoke(rating) }
}
