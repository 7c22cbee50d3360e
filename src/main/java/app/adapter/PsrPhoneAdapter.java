/*
 * Lists phone number strings, one per row, in the layout passed in, reusing row views through a
 * tag-held holder. setPhones replaces the contents and then notifies the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import pl.nortalor.app.R;

public class PsrPhoneAdapter extends ArrayAdapter<String> {
	public final LayoutInflater inflater;
	public final int layoutResId;
	
	public PsrPhoneAdapter(Context context, int layout){
		super(context, layout);
	    inflater = LayoutInflater.from(context);
	    this.layoutResId = layout;
	}
	
	/**
	 * The array must be non-null. An empty array leaves the adapter empty, and in that case the
	 * list is told the data is invalidated rather than changed.
	 */
	public void setPhones(String[] data){
	    clear();
	    for(String phone : data){
	    	add(phone);
	    }
	    if (isEmpty()) {
	        notifyDataSetInvalidated();
	    } else {
	        notifyDataSetChanged();
	    }
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    final PsrPhoneViewHolder viewHolder;
	    // The holder is built only at first inflation and read back from the tag on reuse.
	    if (convertView == null) {
	        viewHolder = new PsrPhoneViewHolder();
	        convertView = inflater.inflate(layoutResId, parent, false);
	        viewHolder.phoneView = (TextView) convertView
	        		.findViewById(R.id.item_on_list_psr_phones_phone);

	        convertView.setTag(viewHolder);
	    } else {
	        viewHolder = (PsrPhoneViewHolder) convertView.getTag();
	    }

	    String data = getItem(position);
	    viewHolder.phoneView.setText(data);
		
		return convertView;
	}
	
	public class PsrPhoneViewHolder {
		public TextView phoneView;
	}
}
