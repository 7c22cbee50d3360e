package app.ui.callbacks;

import android.view.View;

/**
 * Callbacks for setting click listeners and a boolean state.
 */
public interface ClickCallbacks {

    /**
     * Attaches the primary click listener.
     */
    void setClickListener(View.OnClickListener listener, boolean quick);

    void setSecondaryClickListener(View.OnClickListener listener);

    void setLoading(boolean isLoading);

}
