/*
 * Loads an image from a URL into an ImageView with Picasso; a null URL leaves the view unchanged.
 */
package app.ui.binding2;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class ImageViewExtKt {

    public static final void loadImageUrl(ImageView $this$setImageUrl, String url) {

        if (url != null) {
            Picasso.with($this$setImageUrl.getContext())
                    .load(url)
                    .into($this$setImageUrl);
        }
    }
}
