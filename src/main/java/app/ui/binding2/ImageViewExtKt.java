package app.ui.binding2;

import android.widget.ImageView;

import h.f.b.t;

public final class ImageViewExtKt {

    public static final void loadImageUrl(ImageView $this$setImageUrl, String url) {

        // A null url leaves the image view as it is.
        if (url != null) {
            t.p($this$setImageUrl.getContext())
                    .j(url)
                    .c($this$setImageUrl);
        }
    }
}
