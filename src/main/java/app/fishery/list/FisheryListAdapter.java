/*
 * Backs a list widget with fishery names, and tapping a name opens the map showing every fishery
 * in the list. getView reuses or inflates a row, writes the fishery name into it and attaches a
 * click listener bound to that row's position. On click, the whole list is converted to map
 * fisheries and sent with the fisheries map mode and the tapped fishery's id, so the map can zoom
 * to it.
 */
package app.fishery.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.map.MapMode;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.map.MapActivity;
import pl.nortalor.app.model.MapFishery;
import pl.nortalor.app.model.ShortFishery;

public final class FisheryListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The constructor stores the caller's list directly, so later changes to that list show up in
     * the count, in the rows and in the list sent on click.
     */
    public final ArrayList<ShortFishery> fisheries;

    @Override
    public int getCount() {
        return fisheries.size();
    }

    @Override
    public Object getItem(int position) {
        Object item = fisheries.get(position);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes if items before it are added or
        // removed.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View view = convertView;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (view == null) {
            view = inflater.inflate(R.layout.group_fishery_item, null);
        }

        TextView nameView;
        if (view != null) {
            nameView = (TextView) view.findViewById(R.id.group_fishery_item_name);
            if (nameView != null) {
                nameView.setText(fisheries.get(position).getName());
            }
        }

        if (view != null) {
            nameView = (TextView) view.findViewById(R.id.group_fishery_item_name);
            if (nameView != null) {
                // The listener is replaced on every bind, so a recycled row opens the map for its
                // current position rather than the one it was first built for.
                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent = new Intent(context, MapActivity.class);
                        Iterable<ShortFishery> shortFisheries = getFisheries();
                        Collection<MapFishery> mapFisheries = new ArrayList<>(getFisheries().size());
                        Iterator<ShortFishery> iterator = shortFisheries.iterator();

                        while (iterator.hasNext()) {
                            ShortFishery fishery = iterator.next();
                            mapFisheries.add(MapFishery.CREATOR.toMapFishery(fishery));
                        }

                        intent.putExtra("FISHERIES_ID", new ArrayList<MapFishery>(mapFisheries));
                        intent.putExtra("MAP_MODE", MapMode.FISHERIES);
                        // The zoom id comes from the tapped position: tapping position 2 of five
                        // rows sends all five fisheries and zooms to the third one's id.
                        intent.putExtra("MAP_ZOOM_TO_ID", fisheries.get(position).getId());
                        context.startActivity(intent);

                    }
                });
            }
        }

        return view;
    }

    public final Context getContext() {
        return context;
    }

    public final ArrayList<ShortFishery> getFisheries() {
        return fisheries;
    }

    public FisheryListAdapter(Context context, ArrayList<ShortFishery> fisheries) {
        super();
        this.context = context;
        this.fisheries = fisheries;
    }
}
