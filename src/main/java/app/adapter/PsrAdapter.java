/*
 * Binds PSR items to rows of the layout passed in, showing name, address and distance. Each row
 * view is built once and reused through a holder kept in the view's tag. setPsrs replaces the
 * whole contents.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import pl.nortalor.app.R;
import pl.nortalor.app.model.PSR;

public class PsrAdapter extends ArrayAdapter<PSR> {
	public final LayoutInflater inflater;
	public final int layoutResId;
	
	public PsrAdapter(Context context, int layout){
		super(context, layout);
	    inflater = LayoutInflater.from(context);
	    this.layoutResId = layout;
	}
	
	/**
	 * Replaces all items. ArrayAdapter's clear and addAll notify attached lists themselves while
	 * notifyOnChange is at its default of true.
	 */
	public void setPsrs(List<? extends PSR> data){
	    clear();
	    addAll(data);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    final PsrViewHolder viewHolder;
	    // The holder is created only when a row is first inflated. Recycled views carry it in
	    // their tag, so findViewById runs once per row view.
	    if (convertView == null) {
	        viewHolder = new PsrViewHolder();
	        convertView = inflater.inflate(layoutResId, parent, false);
	        viewHolder.nameView = (TextView) convertView
	        		.findViewById(R.id.item_psr_name);
	        viewHolder.distanceView = (TextView) convertView
	        		.findViewById(R.id.item_psr_distance);
	        viewHolder.addressView = (TextView) convertView
	        		.findViewById(R.id.item_psr_address);

	        convertView.setTag(viewHolder);
	    } else {
	        viewHolder = (PsrViewHolder) convertView.getTag();
	    }

	    PSR data = getItem(position);

        // Appends "km" directly to the distance value, for example 2.5 becomes "2.5km".
        viewHolder.distanceView.setText(data.getDistance() + "km");

        viewHolder.nameView.setText(data.getName());
        viewHolder.addressView.setText(data.getAddress());
		
		return convertView;
	}
	
	public class PsrViewHolder {
		public TextView nameView;
		public TextView distanceView;
		public TextView addressView;
	}
}
