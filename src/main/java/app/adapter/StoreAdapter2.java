/*
 * Keeps the full store list in the stores field, while the ArrayAdapter holds the subset that is
 * shown. setStores fills both lists, and setOpenOnly rebuilds the shown items from stores,
 * optionally keeping only open ones. Each row shows the name, which is shortened on small and
 * normal screens. It also shows the distance, hidden when it is zero, the address, and an open or
 * closed label in green or red.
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

public class StoreAdapter2 extends ArrayAdapter<Store> {

	/**
	 * The master list that setOpenOnly filters from. The displayed items may be a subset of it.
	 */
	public ArrayList<Store> stores = new ArrayList<Store>();
	public final LayoutInflater inflater;
	public final int layoutResId;

	public StoreAdapter2(Context context, int layout) {
		super(context, layout);
		inflater = LayoutInflater.from(context);
		this.layoutResId = layout;
	}
	
	/**
	 * Rebuilds from stores, so it only shows data given by an earlier setStores. For example, with
	 * three stores of which one is open, true shows 1 row and false shows all 3.
	 */
	public void setOpenOnly(boolean openOnly){
		clear();
		if (openOnly){
			for( Store store : stores){
				if (store.isOpen())
					add(store);
			}
		}else{
			for( Store store : stores){
				add(store);
			}
		}
        if (isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
	}
	
	/**
	 * Returns the master list itself, so changes made by a caller affect what setOpenOnly shows
	 * later.
	 */
	public ArrayList<Store> getStores(){
		return stores;
	}

	/**
	 * Both lists get the same data, so after this call every store is displayed whatever filter
	 * was applied before.
	 */
	public void setStores(List<? extends Store> data) {
		stores.clear();
	    clear();
	    stores.addAll(data);
	    addAll(data);
        if (isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final StoreViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new StoreViewHolder();
			convertView = inflater.inflate(layoutResId, parent, false);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.item_stores_name);
			viewHolder.distanceView = (TextView) convertView
					.findViewById(R.id.item_stores_distance);
			viewHolder.openedView = (TextView) convertView
					.findViewById(R.id.item_stores_opened);
			viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.item_stores_address);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StoreViewHolder) convertView.getTag();
		}

        Store data = getItem(position);
        // An exact zero distance hides the view with INVISIBLE, which keeps its space in the
        // layout.
        if (data.getDistance() == 0.00) {
            viewHolder.distanceView.setVisibility(View.INVISIBLE);
        } else {
            // a recycled row may have hidden the distance before
            viewHolder.distanceView.setVisibility(View.VISIBLE);
            viewHolder.distanceView.setText(data.getDistance() + "km");
        }

        // Names longer than 19 characters are cut to their first 18 plus "..." unless the screen
        // size is large or xlarge. For example, a 20-character name on a normal screen becomes 21
        // characters; a 19-character name stays whole.
        if (data.getName().length() > 19 && (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE
        		&& (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            viewHolder.nameView.setText(data.getName().substring(0, 18) + "...");
        } else {
            viewHolder.nameView.setText(data.getName());
        }

        viewHolder.addressView.setText(data.getAddress());
        // Both branches set the text and the colour, so a recycled row always shows this store's
        // status.
        if (data.isOpen()) {
            viewHolder.openedView.setText(R.string.store_open);
            viewHolder.openedView.setTextColor(getContext().getResources().getColor(R.color.new_green));
        } else {
            viewHolder.openedView.setText(R.string.store_closed);
            viewHolder.openedView.setTextColor(getContext().getResources().getColor(R.color.red_background));
        }
		return convertView;
	}

	public class StoreViewHolder {
		public TextView nameView;
		public TextView distanceView;
		public TextView openedView;
		public TextView addressView;
	}

}
