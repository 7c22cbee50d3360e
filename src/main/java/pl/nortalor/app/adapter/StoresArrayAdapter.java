/*
 * Lists Store rows with name, address, distance and an open or closed label. setStores keeps a
 * full copy of the stores in filterStores and also loads them into the adapter. filter then
 * rebuilds the shown items from that copy, showing either all stores or only the open ones.
 * getView recycles rows through a tag-held holder.
 */
package pl.nortalor.app.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.nortalor.app.R;
import pl.nortalor.app.model.Store;

public class StoresArrayAdapter extends ArrayAdapter<Store>{

    private final LayoutInflater mInflater;
    private final int mResourceId;
    /**
     * Full list from the last setStores call; the adapter's own items are the subset currently
     * shown.
     */
    ArrayList<Store> filterStores = new ArrayList<>();

    public StoresArrayAdapter(Context context, int resourceId){
        super(context, resourceId);
        this.mInflater = LayoutInflater.from(context);
        this.mResourceId = resourceId;
    }

    public void setStores(List<? extends Store> stores){
        filterStores.clear();
        clear();
        filterStores.addAll(stores);
        addAll(stores);

        if (this.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds from the full list each time, so filters do not compound: true keeps stores whose
     * isOpen is true, and false shows them all again.
     */
    public void filter(boolean ald) {
        clear();
        if (ald) {
            for (Store t : filterStores) if (t.isOpen()) this.add(t);
        } else {
            for (Store t : filterStores) this.add(t);
        }
        if (this.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the full list kept by setStores, whatever filter is applied, and hands out the live
     * list itself rather than a copy.
     */
    public ArrayList<Store> getFilteredStores(){
        return filterStores;
    }

    private class ViewHolder {
        TextView mName;
        TextView mAddress;
        TextView mDistance;
        TextView mOpen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = this.mInflater.inflate(this.mResourceId, parent, false);
            holder.mName = (TextView)convertView.findViewById(R.id.item_stores_name);
            holder.mDistance = (TextView)convertView.findViewById(R.id.item_stores_distance);
            holder.mOpen = (TextView)convertView.findViewById(R.id.item_stores_opened);
            holder.mAddress = (TextView) convertView.findViewById(R.id.item_stores_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Store model = getItem(position);
        // A distance of zero hides the text but keeps its space, since INVISIBLE still takes
        // layout room; a distance of 2 shows as 2km.
        if (model.getDistance()==0) {
            holder.mDistance.setVisibility(View.INVISIBLE);
        } else {
            holder.mDistance.setVisibility(View.VISIBLE);
            holder.mDistance.setText(model.getDistance()+"km");
        }
        // On screens neither large nor xlarge, names longer than 19 characters are cut to their
        // first 18 plus "...": a 20-character name shows as 21 characters, while a 19-character
        // name stays whole.
        if (model.getName().length()>19 && (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE &&
                (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            holder.mName.setText(model.getName().substring(0,18) + "...");
        } else {
            holder.mName.setText(model.getName());
        }

        holder.mAddress.setText(model.getAddress());
        if (model.isOpen()) {
            holder.mOpen.setText(R.string.store_open);
            holder.mOpen.setTextColor(getContext().getResources().getColor(R.color.new_green));

        } else {
            holder.mOpen.setText(R.string.store_closed);
            holder.mOpen.setTextColor(getContext().getResources().getColor(R.color.red_background));
        }
        return convertView;
    }
}
