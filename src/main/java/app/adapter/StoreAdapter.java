/*
 * Shows Store items in rows with name, address and an open or closed label colored green or red,
 * and hides the distance field on every bind. setStores keeps a public copy of the items in the
 * stores list alongside the adapter's own contents and replaces both together.
 */
package app.adapter;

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

public class StoreAdapter extends ArrayAdapter<Store>
{

    public final LayoutInflater inflater;
    public final int layoutResource;
    public  ArrayList<Store> stores = new ArrayList<>();

    public StoreAdapter(Context context, int resource)
    {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        layoutResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        StoreViewHolder holder;

        if (convertView == null){

            holder = new StoreViewHolder();

            convertView = inflater.inflate(layoutResource, parent, false);

            holder.nameView = (TextView) convertView.findViewById(R.id.item_stores_name);
            holder.distanceView = (TextView) convertView.findViewById(R.id.item_stores_distance);
            holder.openedView = (TextView) convertView.findViewById(R.id.item_stores_opened);
            holder.addressView = (TextView) convertView.findViewById(R.id.item_stores_address);

            convertView.setTag(holder);

        } else {
            holder = (StoreViewHolder) convertView.getTag();
        }

        Store store = getItem(position);

        // Hidden on every bind, so no row shows a distance.
        holder.distanceView.setVisibility(View.GONE);

         // Names over 19 characters are cut to 18 plus "..." only on screens below the large size
         // class; a 30-character name becomes 21 characters there, while large and xlarge screens
         // show it in full.
         if (store.getName().length() > 19 && (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE
                && (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            holder.nameView.setText(store.getName().substring(0, 18) + "...");
        } else {
            holder.nameView.setText(store.getName());
        }

        holder.addressView.setText(store.getAddress());

        if (store.isOpen()) {
            holder.openedView.setText(R.string.store_open);
            holder.openedView.setTextColor(getContext().getResources().getColor(R.color.new_green));
        } else {
            holder.openedView.setText(R.string.store_closed);
            holder.openedView.setTextColor(getContext().getResources().getColor(R.color.red_background));
        }

        return convertView;
    }

    public void setStores(List<? extends Store> stores)
    {
        // Both lists are cleared before both are filled from the same input, so they hold the same
        // stores in the same order.
        this.stores.clear();
        clear();

        this.stores.addAll(stores);
        this.addAll(stores);

        // Empty input invalidates the list; otherwise observers get a change notice.
        if (isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    public class StoreViewHolder
    {
        public TextView nameView;
        public TextView distanceView;
        public TextView openedView;
        public TextView addressView;
    }
}
