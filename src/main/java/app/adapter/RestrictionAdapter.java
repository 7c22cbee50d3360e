/*
 * Renders Restriction items with a name and four titled values: length, length-to limit, catch
 * limit and time. Missing values show the "lack" string. Values flagged special turn their value
 * and title red, and time is bold only when both its start and end are present. The holder caches
 * the views together with the text colours they had when inflated. Each bind first resets every
 * view to those colours, so a recycled row never keeps red text from a previous item.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pl.nortalor.app.R;
import pl.nortalor.app.model.Restriction;

public class RestrictionAdapter extends ArrayAdapter<Restriction> {
	
	/**
	 * Used to resolve the red colour resource on each bind.
	 */
	public Context context;
	public final LayoutInflater inflater;
	public final int layoutResId;
	
	public RestrictionAdapter(Context context,int layout){
		super(context, layout);
		this.context = context;
	    inflater = LayoutInflater.from(context);
	    this.layoutResId = layout;
	}
	
	/**
	 * Replaces the contents one item at a time. The notification then depends on whether the list
	 * ended up empty.
	 */
	public void setRestrictions(ArrayList<Restriction> restrictions){
		clear();
		for (Restriction restriction : restrictions){
	    	add(restriction);
	    }
	    if (isEmpty()) {
	        notifyDataSetInvalidated();
	    } else {
	        notifyDataSetChanged();
	    }
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    final RestrictionViewHolder viewHolder;
	    if (convertView == null) {
	        viewHolder = new RestrictionViewHolder();
	        convertView = inflater.inflate(layoutResId, parent, false);
	        viewHolder.nameView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_name);
	        viewHolder.lengthView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_length);
	        viewHolder.lengthToView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_length_to);
	        viewHolder.limitView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_limit);
	        viewHolder.timeView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_time);
	        viewHolder.timeTitleView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_time_title);
	        viewHolder.limitTitleView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_limit_title);
	        viewHolder.lengthTitleView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_length_title);
	        viewHolder.lengthToTitleView = (TextView) convertView
	        		.findViewById(R.id.item_restriction_length_to_title);
	        // Captured right after inflation, before any bind changes them. These are the layout's
	        // default colours that every later bind resets to.
	        viewHolder.limitColors = viewHolder.limitView.getTextColors();
	        viewHolder.limitTitleColors = viewHolder.limitTitleView.getTextColors();
	        viewHolder.lengthColors = viewHolder.lengthView.getTextColors();
	        viewHolder.lengthTitleColors = viewHolder.lengthTitleView.getTextColors();
	        viewHolder.lengthToColors = viewHolder.lengthToView.getTextColors();
	        viewHolder.lengthToTitleColors = viewHolder.lengthToTitleView.getTextColors();
	        viewHolder.timeColors = viewHolder.timeView.getTextColors();
	        viewHolder.timeTitleColors = viewHolder.timeTitleView.getTextColors();

	        convertView.setTag(viewHolder);
	    } else {
	        viewHolder = (RestrictionViewHolder) convertView.getTag();
	    }

	    Restriction rest = getItem(position);
	    
	    viewHolder.nameView.setText(rest.getName());
	    // Raw values are set first, and the checks below may then overwrite them with "lack".
	    // Those checks call equals directly, so these getters must return non-null strings.
	    viewHolder.lengthView.setText(rest.getLength());
	    viewHolder.lengthToView.setText(rest.getLengthLimit());
	    viewHolder.limitView.setText(rest.getLimit());
	    // Length-to counts both "" and "0" as missing, while length and limit count only "". For
	    // example, a length-to of "0" shows "lack", but a length of "0" shows "0".
	    if (rest.getLengthLimit().equals("") || rest.getLengthLimit().equals("0")){
	    	viewHolder.lengthToView.setText(R.string.lack);
	    }
	    if (rest.getLength().equals("")){
	    	viewHolder.lengthView.setText(R.string.lack);	    	
	    }
	    if (rest.getLimit().equals("")){
	    	viewHolder.limitView.setText(R.string.lack);	    	
	    }
	    // Colours are reset to the inflated defaults first, then set to red where special.
	    viewHolder.limitView.setTextColor(viewHolder.limitColors);
	    viewHolder.limitTitleView.setTextColor(viewHolder.limitTitleColors);
	    viewHolder.lengthView.setTextColor(viewHolder.lengthColors);
	    viewHolder.lengthTitleView.setTextColor(viewHolder.lengthTitleColors);
	    viewHolder.lengthToView.setTextColor(viewHolder.lengthToColors);
	    viewHolder.lengthToTitleView.setTextColor(viewHolder.lengthToTitleColors);
	    viewHolder.timeView.setTextColor(viewHolder.timeColors);
	    viewHolder.timeTitleView.setTextColor(viewHolder.timeTitleColors);
	    // Each flag is tested on its own with == 1, so several fields can be red at once. Any
	    // other value keeps the default colour.
	    if (rest.getLimitSpecial() == 1){
	    	viewHolder.limitTitleView.setTextColor(context.getResources().getColor(R.color.red_background));
	    	viewHolder.limitView.setTextColor(context.getResources().getColor(R.color.red_background));
	    } if (rest.getLengthSpecial() == 1){
	    	viewHolder.lengthTitleView.setTextColor(context.getResources().getColor(R.color.red_background));
	    	viewHolder.lengthView.setTextColor(context.getResources().getColor(R.color.red_background));
	    } if (rest.getLengthToSpecial() == 1){
	    	viewHolder.lengthToTitleView.setTextColor(context.getResources().getColor(R.color.red_background));
	    	viewHolder.lengthToView.setTextColor(context.getResources().getColor(R.color.red_background));
	    } if (rest.isCurrent() || rest.isPeriodSpecial()){
	    	viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.red_background));
	    	viewHolder.timeTitleView.setTextColor(context.getResources().getColor(R.color.red_background));
	    }
	    // TextUtils.isEmpty also treats null as empty, so the time fields tolerate null. If either
	    // end is missing the text is "lack" with style NORMAL; otherwise it shows getTime in BOLD.
	    if (TextUtils.isEmpty(rest.getStart()) || TextUtils.isEmpty(rest.getEnd())){
	    	viewHolder.timeView.setText(R.string.lack);
	    	viewHolder.timeView.setTypeface(viewHolder.timeView.getTypeface(), Typeface.NORMAL);
	    }else{
	    	viewHolder.timeView.setText(rest.getTime());
	    	viewHolder.timeView.setTypeface(viewHolder.timeView.getTypeface(), Typeface.BOLD);
	    } 

		return convertView;
	}
	
	/**
	 * The views and their inflation-time colours, stored in the row's tag.
	 */
	public class RestrictionViewHolder {
		public TextView nameView;
		public TextView lengthView;
		public TextView lengthToView;
		public TextView limitView;
		public TextView timeView;
		public TextView timeTitleView;
		public TextView limitTitleView;
		public TextView lengthTitleView;
		public TextView lengthToTitleView;
		public ColorStateList limitColors;
		public ColorStateList limitTitleColors;
		public ColorStateList lengthColors;
		public ColorStateList lengthTitleColors;
		public ColorStateList lengthToColors;
		public ColorStateList lengthToTitleColors;
		public ColorStateList timeColors;
		public ColorStateList timeTitleColors;
	}
	
}
