/*
 * Binds MyLocation items to rows showing a name (bold when highlighted) with its date,
 * five-decimal coordinates and a checkbox. Check state lives only in checkedStates, and getView
 * reads it to set each checkbox. Clicks do not change the map; they go to LocationListener2, which
 * must call setChecked or uncheck to update it. setLocations, clearChecked, uncheck and setChecked
 * each change the map and then notify the list, so visible rows are rebound.
 */
package app.adapter;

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
import java.util.Iterator;
import java.util.Set;

import pl.nortalor.app.R;
import pl.nortalor.app.model.MyLocation;

/**
 * Location list with checkboxes; check states are keyed by list position, not location id, so new
 * items start unchecked.
 */
public class LocationAdapter extends ArrayAdapter<MyLocation> {
    public final LayoutInflater inflater;
    public final int layoutResource;
    /**
     * Holds only true values: setChecked and uncheck remove a position instead of storing false,
     * so an absent key means unchecked.
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public LocationListener2 listener;

    public LocationAdapter(Context context, int resource) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        layoutResource = resource;
    }

    public static LocationAdapter.LocationListener2 getListener(LocationAdapter adapter) {
        return adapter.listener;
    }

    public void clearChecked() {
        // A new map is assigned rather than the old one being cleared, so a set taken earlier from
        // getCheckedPositions still holds the old positions.
        checkedStates = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * The key set is a live view of the map; positions set to false are removed from it.
     */
    public Set<Integer> getCheckedPositions() {
        return checkedStates.keySet();
    }

    public int getPositionForId(int locationId) {
        // Linear scan that returns the first matching position, and 0 when no item has that id,
        // which looks the same as a match on the first row.
        for (int j = 0; j < getCount(); ++j) {
            MyLocation location2 = getItem(j);
            if (location2.getId() == locationId) {
                return j;
            }
        }
        return 0;
    }

    public boolean isChecked(int position) {
        Boolean checked = checkedStates.get(position);
        return checked == null ? false : checked.booleanValue();
    }

    public void uncheck(int position) {
        checkedStates.remove(position);
        notifyDataSetChanged();
    }

    public void setListener(LocationListener2 listener2) {
        listener = listener2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LocationViewHolder holder;
        // Rows are recycled: a new row is inflated and its views are cached in a holder stored as
        // the view tag, and a reused row takes its holder back from that tag.
        if (convertView == null) {
            holder = new LocationViewHolder();
            convertView = inflater.inflate(layoutResource, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_locations_name);
            holder.locationView = (TextView) convertView.findViewById(R.id.item_locations_location);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_locations_checkbox);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.item_locations_layout);
            convertView.setTag(holder);
        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }
        final MyLocation location = getItem(position);
        convertView.setBackgroundColor(getContext().getResources().getColor(android.R.color.background_light));
        String name = location.getName();
        // Names over 20 characters are cut to 17 plus "...", exactly 20; a 25-character name shows
        // its first 17 characters and the ellipsis.
        if (name.length() > 20) {
            name = name.substring(0, 17) + "...";
        }
        if (location.isHighlighted()) {
            holder.nameView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.nameView.setTypeface(null, Typeface.NORMAL);
        }
        holder.nameView.setText(name + " (" + location.getDateYMD() + ")");
        // Each coordinate gets five decimals in the default locale, so 52.2297 becomes "52.22970";
        // the N and E suffixes are fixed whatever the sign.
        holder.locationView.setText(String.format("%.5f", location.getLatitude()) + " N " + String.format("%.5f", location.getLongitude()) + " E");
        holder.checkBox.isChecked();
        holder.checkBox.setChecked(checkedStates.get(position) == null ? false : checkedStates.get(position));
        // Captured at bind time, so both handlers below report this value rather than the checkbox
        // state at click time.
        final boolean checked = holder.checkBox.isChecked();
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the requested new state, the opposite of the bound one; the map
                    // stays unchanged until the listener acts.
                    listener.onCheckChanged(!checked, position);
                }
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the bound check state unchanged, not a toggled one.
                    listener.onItemClicked(checked, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Clears the check states, which belong to the old items' positions.
     */
    public void setLocations(ArrayList<MyLocation> locations) {
        checkedStates = new HashMap<>();
        clear();
        Iterator iterator = locations.iterator();
        while (iterator.hasNext()) {
            add((MyLocation) iterator.next());
        }
        // An empty result invalidates the list instead of only reporting a change.
        if (isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    public void setChecked(int position, boolean checked) {
        if (checked) {
            checkedStates.put(position, true);
        } else {
            checkedStates.remove(position);
        }
        notifyDataSetChanged();
    }

    public class LocationViewHolder {
        public TextView nameView;
        public TextView locationView;
        public CheckBox checkBox;
        public LinearLayout layout;
    }

    public interface LocationListener2 {
        void onCheckChanged(boolean b, int position);

        void onItemClicked(boolean checked, int position);
    }
}
