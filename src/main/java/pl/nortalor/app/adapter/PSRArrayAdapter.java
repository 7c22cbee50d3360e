/*
 * Lists PSR items, each with a name, an address and a distance in kilometres. setPSRs replaces the
 * contents, and getView binds each item into a row that is recycled through a ViewHolder.
 */
package pl.nortalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import pl.nortalor.app.R;
import pl.nortalor.app.model.PSR;

public class PSRArrayAdapter extends ArrayAdapter<PSR> {

    private final LayoutInflater mInflater;
    private final int mResourceId;

    public PSRArrayAdapter(Context context, int resourceId) {
        super(context, resourceId);
        mInflater = LayoutInflater.from(context);
        mResourceId = resourceId;
    }

    public void setPSRs(List<? extends PSR> PSRs) {
        // ArrayAdapter's clear and addAll notify the list themselves while notifyOnChange is on,
        // which is the default.
        clear();
        addAll(PSRs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(mResourceId, parent, false);

            holder.mName = (TextView) convertView.findViewById(R.id.item_psr_name);
            holder.mDistance = (TextView) convertView.findViewById(R.id.item_psr_distance);
            holder.mAddress = (TextView) convertView.findViewById(R.id.item_psr_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PSR PSR = getItem(position);
        // "km" follows the value with no space, so 3.2 shows as "3.2km".
        holder.mDistance.setText(PSR.getDistance() + "km");
        holder.mName.setText(PSR.getName());
        holder.mAddress.setText(PSR.getAddress());
        


        return convertView;
    }

    /**
     * Kept in the row's tag, so the view lookups run only when a row is first inflated.
     */
    private class ViewHolder {
        TextView mName;
        TextView mDistance;
        TextView mAddress;
    }
}
