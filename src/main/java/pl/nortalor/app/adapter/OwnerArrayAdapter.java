/*
 * Supplies OwnerModel items to a list or spinner and shows each owner's name in android.R.id.text1
 * of the given row layout. The items are filled once at construction through setOwners.
 */
package pl.nortalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pl.nortalor.app.model.OwnerModel;

public class OwnerArrayAdapter extends ArrayAdapter<OwnerModel> {

    private final LayoutInflater mInflater;
    private final int mResourceId;

    public OwnerArrayAdapter(Context context, int resourceId, ArrayList<OwnerModel> remarkModels) {
        // The adapter keeps its own list; setOwners fills it from remarkModels.
        super(context, resourceId);
        mInflater = LayoutInflater.from(context);
        mResourceId = resourceId;
        // Items are added one at a time, so later changes to remarkModels do not reach the
        // adapter.
        setOwners(remarkModels);
    }

    /**
     * Package-private and replaces the contents. An empty list calls notifyDataSetInvalidated
     * rather than notifyDataSetChanged.
     */
    void setOwners(ArrayList<OwnerModel> remarkModels) {
        clear();
        for (OwnerModel model : remarkModels) {
            add(model);
        }
        if (isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(mResourceId, parent, false);
            // Only getView binds rows here; drop-down rows come from ArrayAdapter's own
            // getDropDownView, which shows the item's toString.
            holder.mText = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OwnerModel owner = getItem(position);
        holder.mText.setText(owner.getName());

        return convertView;
    }

    private class ViewHolder {
        TextView mText;

    }
}
