/*
 * Shows stores with a name, an address and an open/closed label, and can narrow the rows to open
 * stores only. setStores keeps a full copy in filterStores beside the adapter's own list. filter
 * rebuilds the shown list from that copy, so the filter can be undone without reloading.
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

public class FavouritesStoresArrayAdapter extends ArrayAdapter<Store> {

    private final LayoutInflater mInflater;
    private final int mResourceId;
    /**
     * Full list from the last setStores; the adapter's own items are the shown subset.
     */
    ArrayList<Store> filterStores = new ArrayList<>();

    public FavouritesStoresArrayAdapter(Context context, int resourceId) {
        super(context, resourceId);
        mInflater = LayoutInflater.from(context);
        mResourceId = resourceId;
    }

    public void setStores(List<? extends Store> stores) {
        // Both lists are cleared before refilling, so repeated calls don't pile up stores.
        filterStores.clear();
        clear();
        filterStores.addAll(stores);
        addAll(stores);
        if (isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * true keeps only stores whose isOpen is true, and false restores all of filterStores; either
     * way the order of filterStores is kept.
     */
    public void filter (boolean isChecked){
        this.clear();
        if (isChecked) {
            for (Store store : filterStores) {
                if (store.isOpen())
                    this.add(store);
            }
        }else {
            for (Store store : filterStores) {
                this.add(store);
            }
        }
        if (isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(mResourceId, parent, false);

            holder.mName = (TextView) convertView.findViewById(R.id.item_stores_name);
            holder.mDistance = (TextView) convertView.findViewById(R.id.item_stores_distance);
            holder.mOpen = (TextView) convertView.findViewById(R.id.item_stores_opened);
            holder.mAddress = (TextView) convertView.findViewById(R.id.item_stores_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Store store = getItem(position);
        // Distance is hidden on every row.
        holder.mDistance.setVisibility(View.GONE);
        // On screens that are neither large nor xlarge, names over 19 characters are cut to 18
        // plus "...", so a 25-character name shows as 21 characters. Larger screens show the whole
        // name.
        if ((store.getName().length() > 19 && (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE) && (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            holder.mName.setText(store.getName().substring(0, 18) + "...");
        } else {
            holder.mName.setText(store.getName());
        }
        holder.mAddress.setText(store.getAddress());

        // Text and colour are both set in each branch, so a recycled row never keeps the colour of
        // the other state.
        if (store.isOpen()) {
            holder.mOpen.setText(R.string.store_open);
            holder.mOpen.setTextColor(getContext().getResources().getColor(R.color.new_green));
        } else {
            holder.mOpen.setText(R.string.store_closed);
            holder.mOpen.setTextColor(getContext().getResources().getColor(R.color.red_background));
        }

        return convertView;
    }

    private class ViewHolder {
        TextView mName;
        TextView mDistance;
        TextView mOpen;
        TextView mAddress;
    }
}
