/*
 * Forwards each checked change of a CompoundButton to one Listener, together with the sourceId
 * fixed at construction. This lets a single listener serve many buttons and tell them apart by
 * that id.
 */
package app.ui.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public CheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        mListener._internalCallbackOnChecked(mSourceId, button, checked);
    }

    public interface Listener {
        void _internalCallbackOnChecked(int sourceId, CompoundButton button, boolean checked);
    }
}
