/*
 * Removes the checked locations from the application's store once the user confirms deletion. It
 * then rebuilds the list, shows a toast whose wording depends on how many were removed, clears the
 * selection state and closes the action mode. Its count and fragment come from the
 * MultiChoiceListener that created it; the positions index the adapter the user was looking at.
 */
package app.favourites.locations;

import android.view.ActionMode;
import android.view.View;
import android.widget.Toast;

import java.util.Set;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;

public class DeleteConfirmListener implements View.OnClickListener {

    public final MultiChoiceListener listener;
    public final Set checkedPositions;
    public final ActionMode actionMode;

    public DeleteConfirmListener(MultiChoiceListener multiChoiceListener, Set checkedItems, ActionMode mode) {
        listener = multiChoiceListener;
        checkedPositions = checkedItems;
        actionMode = mode;
    }

    @Override
    public void onClick(View view) {

        // Every item is looked up in the current adapter before loadLocations replaces that
        // adapter, so each position still names the row that was checked.
        for (Object item : checkedPositions) {
            ((WodyInfoApp)listener.fragment.getActivity().getApplicationContext()).removeLocation(listener.fragment.adapter.getItem((Integer) item));
        }

        listener.fragment.loadLocations();

        // The toast text is chosen from the selected count. For example, 1 gives
        // location_removed_1, 3 gives location_removed_2, and 7 gives location_removed_5.
        if (listener.selectedCount == 1) {
            Toast.makeText(listener.fragment.getActivity(), String.format(listener.fragment.getString(R.string.location_removed_1), listener.selectedCount), Toast.LENGTH_LONG).show();
        }

        if (listener.selectedCount > 1 && listener.selectedCount < 5) {
            Toast.makeText(listener.fragment.getActivity(), String.format(listener.fragment.getString(R.string.location_removed_2), listener.selectedCount), Toast.LENGTH_LONG).show();
        }

        if (listener.selectedCount >= 5) {
            Toast.makeText(listener.fragment.getActivity(), String.format(listener.fragment.getString(R.string.location_removed_5), listener.selectedCount), Toast.LENGTH_LONG).show();
        }

        // Zeroing the count before finishing the mode keeps the next selection's title and plural
        // choice starting from zero.
        listener.selectedCount = 0;
        listener.fragment.adapter.clearChecked();

        actionMode.finish();
    }
}
