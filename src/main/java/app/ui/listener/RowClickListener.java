/*
 * Forwards each view click to BathymetryClickHandler.onRowClick with the sourceId fixed at
 * construction, so one handler can tell many rows apart.
 */
package app.ui.listener;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    final BathymetryClickHandler mListener;
    final int mSourceId;

    public RowClickListener(BathymetryClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onRowClick(mSourceId, view);
    }

    public interface BathymetryClickHandler {
        void onRowClick(int sourceId, View view);
    }
}
