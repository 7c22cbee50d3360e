/*
 * Runs the list's contextual action mode. It marks the fragment as active, keeps a running count
 * of checked rows in step with the adapter's check state, and dispatches the delete, export,
 * check-all and share menu items. State is shared through the fragment's public fields:
 * actionModeActive, actionMode, allChecked and adapter. selectedCount is read and zeroed by
 * DeleteConfirmListener.
 */
package app.favourites.locations;

import android.content.Intent;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import java.util.Set;

import app.dialog.CustomAlertDialog;

import pl.nortalor.app.R;
import pl.nortalor.app.model.MyLocation;

/**
 * MultiChoiceListener provide placing selection context where locations might be deleted, exported, shared.
 */
public class MultiChoiceListener implements AbsListView.MultiChoiceModeListener {

    /**
     * Goes up on each check and down on each uncheck, and is reset when a mode is created. It
     * drives the mode title and the plural choice in the delete messages.
     */
    public int selectedCount;
    public final FavouritesLocationsFragment fragment;

    public MultiChoiceListener(FavouritesLocationsFragment frag){

        fragment = frag;
        selectedCount = 0;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing these returns taps to opening the detail dialog and drops the adapter's checks.
        fragment.actionModeActive = false;
        fragment.adapter.clearChecked();
        fragment.actionMode = null;
        fragment.allChecked = false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        fragment.actionModeActive = true;

        Log.d("VIB", String.valueOf(fragment.vibrator.hasVibrator()));

        // This relies on the fragment's vibrator, which is set only in initListeners during
        // onResume.
        fragment.vibrator.vibrate(100);

        selectedCount = 0;

        fragment.getActivity().getMenuInflater().inflate(R.menu.contextual_menu_favourites_locations, menu);
        fragment.actionMode = mode;

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu needed no update.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The checked positions are read once per menu click and index the adapter that is current
        // at that moment.
        final Set<Integer> checkedItems = fragment.adapter.getCheckedPositions();

        switch (item.getItemId()) {

            case R.id.item_delete:

                showDeleteConfirm(checkedItems, mode);

                return true;

            case R.id.item_export:

                fragment.showExportDialog(checkedItems);

                break;

            case R.id.item_check_all:

                // The item's checked flag is flipped first and then applied to every row. The full
                // checkbox icon goes on menu item 0 only when the result is checked.
                item.setChecked(!item.isChecked());

                Log.d("CHECK ALL", "clicked");

                fragment.setAllItemsChecked(item.isChecked());

                if(item.isChecked())  {
                    fragment.actionMode.getMenu().getItem(0).setIcon(fragment.getResources().getDrawable(R.drawable.ic_checkbox_full));
                    fragment.allChecked = true;
                } else {
                    fragment.allChecked = false;
                }

                return true;

            case R.id.item_share:

                String allLocations = "";

                // Each location adds its name, its year-month-day date in parentheses, and its map
                // link, followed by a blank line.
                for(Integer position : checkedItems) {
                    MyLocation loc = fragment.adapter.getItem(position);
                    allLocations += loc.getName() + " (" + loc.getDateYMD() + "):\n" + loc.getGmapsAddress() + "\n\n";
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Moje lokalizacje - anglerapp.example");
                shareIntent.putExtra(Intent.EXTRA_TEXT, allLocations + "\nUtworzono za pomoc\u0105 http://anglerapp.example/app");
                fragment.startActivity(shareIntent);

                return true;
        }

        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // A check vibrates briefly and adds one, and an uncheck subtracts one. The title is then
        // reformatted with the new count, for example 3.
        if(checked) {
            fragment.vibrator.vibrate(50);
            selectedCount++;
            fragment.adapter.setChecked(position, true);
        }
        else{
            selectedCount--;
            fragment.adapter.uncheck(position);
        }

        mode.setTitle(String.format(fragment.getString(R.string.selected), selectedCount));
    }

    /**
     * Picks the confirmation text from the count: 1 gives confirm_remove_location_1, 2 to 4 give
     * confirm_remove_location_2, and 5 or more give confirm_remove_location_5. A count of 0 leaves
     * the text empty. The no button gets no listener, and deletion happens only through
     * DeleteConfirmListener.
     */
    public final void showDeleteConfirm(Set<Integer> checkedItems, ActionMode mode){
        String text = "";

        // confirmation text depends on the number of selected locations

        if (selectedCount == 1) {
            text = String.format(fragment.getString(R.string.confirm_remove_location_1), selectedCount);
        }

        if (selectedCount > 1 && selectedCount < 5) {
            text = String.format(fragment.getString(R.string.confirm_remove_location_2), selectedCount);
        }

        if (selectedCount >= 5) {
            text = String.format(fragment.getString(R.string.confirm_remove_location_5), selectedCount);
        }

        View.OnClickListener yesClick = new DeleteConfirmListener(this, checkedItems, mode);

        fragment.inputDialog = new CustomAlertDialog(fragment.getContext(), fragment.getString(R.string.remove),
                text, fragment.getString(R.string.yes), yesClick, fragment.getString(R.string.no), null, 3);

        fragment.inputDialog.show(fragment.getActivity());
    }
}
