/*
 * Binding adapter that loads an image URL into an ImageView through Picasso, plus an extension
 * that tints the image with one colour.
 */
package pl.nortalor.app.utils.ext.view

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

@BindingAdapter("imageUrl")
fun ImageView.setImageUrl(imageUrl: String?) {
    Picasso.with(context).load(imageUrl).into(this)
}

fun ImageView.setImageTint(color: Int) = apply { imageTintList = ColorStateList.valueOf(color) }
