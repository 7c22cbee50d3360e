/*
 * Backs a list of saved locations with a checkbox on each row, and records which rows are checked
 * in a map keyed by position. Callers fill the rows with setLocations and change check state
 * through setNewSelection, removeSelection, clearSelection or checkAll, each of which redraws the
 * list. getView binds the name, date and coordinates and sets each row's checkbox from the map.
 * Clicks do not change the map here; they are forwarded to the CheckCallback, which decides what
 * to change.
 */
package pl.nortalor.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import pl.nortalor.app.R;
import pl.nortalor.app.model.MyLocation;

public class FavouritesLocationsAdapter extends ArrayAdapter<MyLocation> {

    private final LayoutInflater mInflater;
    private final int mResourceId;
    /**
     * Keys are row positions, not location ids, so setLocations leaves existing selections in
     * place. A missing key means unchecked.
     */
    private HashMap<Integer,Boolean> mSelection = new HashMap<Integer,Boolean>();
    private FavouritesLocationsAdapter.CheckCallback callback;

    public FavouritesLocationsAdapter(Context context, int resourceId) {
        super(context, resourceId);
        mInflater = LayoutInflater.from(context);
        mResourceId = resourceId;
    }

    public void setCallback(CheckCallback callback){
        this.callback = callback;
    }

    public void setNewSelection(int position, boolean value) {
        mSelection.put(position, value);
        notifyDataSetChanged();
    }

    public boolean isPositionChecked(int position) {
        Boolean result = mSelection.get(position);
        return result == null ? false : result;
    }

    /**
     * Includes positions stored with false, not only checked ones. This is the map's live key
     * view, but clearSelection swaps in a new map, so a set taken earlier stops following.
     */
    public Set<Integer> getCurrentCheckedPosition() {
        return mSelection.keySet();
    }

    public void removeSelection(int position) {
        mSelection.remove(position);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelection = new HashMap<Integer, Boolean>();
        notifyDataSetChanged();
    }

    public void setLocations(ArrayList<MyLocation> myLocations) {
        clear();
        for (MyLocation location : myLocations) {
                add(location);
        }
        if (this.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan by id; falls back to 0 when no item has the id, the same result as a match on
     * the first row.
     */
    public int getPosition(int id){
        for (int i = 0; i < getCount(); i++){
            if(this.getItem(i).getId() == (id)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(mResourceId, parent, false);

            holder.mName = (TextView) convertView.findViewById(R.id.item_locations_name);
            holder.mLocation = (TextView) convertView.findViewById(R.id.item_locations_location);
            holder.mCheckbox = (CheckBox) convertView.findViewById(R.id.item_locations_checkbox);
            holder.mLayout = (LinearLayout) convertView.findViewById(R.id.item_locations_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyLocation location = getItem(position);
        // Reset on every bind, since a recycled row can show any position.
        convertView.setBackgroundColor(getContext().getResources().getColor( android.R.color.background_light));

        String name = location.getName();
        // Names over 20 characters become their first 17 plus "...", so a 25-character name shows
        // as 20 characters.
        if (name.length() > 20) {
            name = name.substring(0, 17) + "...";
        }
        if(location.isHighlighted()){
        	holder.mName.setTypeface(null, Typeface.BOLD);
        }else {
            holder.mName.setTypeface(null, Typeface.NORMAL);
        }
        holder.mName.setText(name + " (" + location.getDateYMD() + ")");
        // Formats with the default locale, so 52.2297 shows as "52.22970 N" and the decimal
        // separator follows the device.
        holder.mLocation.setText(String.format("%.5f", location.getLatitude()) + " N " + String.format("%.5f", location.getLongitude()) + " E");
        if (holder.mCheckbox.isChecked()) {
        }

        if (mSelection.get(position) == null) {
            holder.mCheckbox.setChecked(false);
        } else {
            holder.mCheckbox.setChecked(mSelection.get(position));
        }


        // Captured at bind time. The checkbox click reports the opposite as the requested new
        // state, while a row click reports the state as bound; both stay current because every
        // selection setter triggers a rebind.
        final boolean isChecked = holder.mCheckbox.isChecked();
        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callback != null)
                    callback.checkboxChecked(!isChecked, position);

            }
        });

        holder.mLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.itemClicked(isChecked, position);

            }
        });
        return convertView;
    }

    /**
     * Checking stores true for positions 0 to getCount()-1, and unchecking removes those keys.
     * Each step also notifies, so the list hears of changes once per row and once more at the end.
     */
    public void checkAll(boolean checked){
    	for(int i = 0; i < getCount(); i++){
            if (checked)
                setNewSelection(i, checked);
            else
                removeSelection(i);
    	}
    	notifyDataSetChanged();
    }
    
    public interface CheckCallback {
        void checkboxChecked(boolean checked, int position);
        void itemClicked(boolean checked, int position);
    }
   

    /**
     * Cached in the row's tag, so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        TextView mName;
        TextView mLocation;
        CheckBox mCheckbox;
        LinearLayout mLayout;
    }
}
