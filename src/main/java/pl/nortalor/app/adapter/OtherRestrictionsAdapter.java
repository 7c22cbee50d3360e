/*
 * Shows OtherRestriction items one per row, each as its name followed by its period.
 * setRestrictions replaces the whole list.
 */
package pl.nortalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pl.nortalor.app.R;
import pl.nortalor.app.model.OtherRestriction;

public class OtherRestrictionsAdapter extends ArrayAdapter<OtherRestriction> {

    private final LayoutInflater mInflater;
    private final int mResourceId;

    public OtherRestrictionsAdapter(Context context, int resourceId) {
        super(context, resourceId);
        mInflater = LayoutInflater.from(context);
        mResourceId = resourceId;
    }
    
    public void setRestrictions(ArrayList<OtherRestriction> restrictions) {
        // Replaces rather than appends. An empty result calls notifyDataSetInvalidated instead of
        // notifyDataSetChanged.
        clear();
        for (OtherRestriction end : restrictions) {
        	add(end);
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
            
            // The row layout must contain a TextView with this id.
            holder.mText = (TextView) convertView.findViewById(R.id.item_other_text);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OtherRestriction restriction = getItem(position);

        // Joined by one space, so name "X" and period "Y" give "X Y"; a null part prints as
        // "null".
        holder.mText.setText(restriction.getName() + " " + restriction.getPeriod());

        return convertView;
    }

    private class ViewHolder {
        TextView mText;
       
    }
}
