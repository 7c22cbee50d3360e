/*
 * Shows or hides a view; hidden means GONE, so the view also takes no layout space.
 */
package app.ui.binding2;

import android.view.View;

public final class ViewExtKt {

    public static final void setVisible(View $this$visibility, boolean visible) {
        $this$visibility.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
