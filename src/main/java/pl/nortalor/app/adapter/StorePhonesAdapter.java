/*
 * Shows an array of strings as a list, putting each one into the phone text view of its own
 * inflated row; setPhones swaps in the whole array, and recycled rows keep their text view in a
 * holder stored as the view's tag.
 */
package pl.nortalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import pl.nortalor.app.R;

public class StorePhonesAdapter extends ArrayAdapter<String> {

    private final LayoutInflater mInflater;
    private final int mResourceId;

    public StorePhonesAdapter(Context context, int resourceId){
        super(context, resourceId);
        this.mInflater = LayoutInflater.from(context);
        this.mResourceId = resourceId;
    }

    /**
     * Each call clears the old entries first, so phones never accumulate across calls; with an
     * empty array the list is reported as invalidated.
     */
    public void setPhones(String phones[]){
        clear();
        for (String p: phones) {
            add(p);

        }
        if (this.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        TextView mPhone;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = this.mInflater.inflate(this.mResourceId, parent, false);
            holder.mPhone = (TextView)convertView.findViewById(R.id.item_on_list_store_phones_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String model = getItem(position);
        holder.mPhone.setText(model);
        return convertView;
    }
}
