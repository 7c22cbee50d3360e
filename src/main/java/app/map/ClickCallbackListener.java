/*
 * Adapts a Kotlin one-argument function to an Android click listener: each click passes the
 * clicked view to the stored function, whose result must not be null.
 */
package app.map;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickCallbackListener implements View.OnClickListener {
    public final Function1 callback;
    
    public ClickCallbackListener(Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View view) {
        // The Kotlin check throws if the callback returns null, so callbacks used here must return
        // a non-null value.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(view), "invoke(...)");
    }
}
