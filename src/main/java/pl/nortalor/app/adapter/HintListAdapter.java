/*
 * Lists search hints in reverse order. A tap on a hint fills the search text and runs a search,
 * and a tap on the search icon only fills the text. Both actions call back into the SearchActivity
 * the adapter was built with and pass the row position.
 */
package pl.nortalor.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.search.SearchActivity;

public class HintListAdapter extends ArrayAdapter<String> {

    private final LayoutInflater mInflater;
    private final int mResourceId;
    /**
     * Must be a SearchActivity, since the click handlers cast it and would throw
     * ClassCastException otherwise.
     */
    private Context context;

    public HintListAdapter(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mResourceId = resourceId;
    }

    public void setHints(ArrayList<String> hints) {
        clear();
        String[] hintsArray = hints.toArray(new String[hints.size()]);
        // Added last to first, so ["a", "b", "c"] shows as c, b, a and row 0 holds the last hint
        // given.
        for(int i = hintsArray.length - 1; i>=0; i--){
            add(hintsArray[i]);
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
            holder.mHint = (TextView) convertView.findViewById(R.id.item_hint);
            holder.mSearch = (ImageView) convertView.findViewById(R.id.item_search);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String hint = getItem(position);
        holder.mHint.setText(hint);
        // The position is kept in the tag, so the listener reads the row the recycled view
        // currently shows.
        holder.mHint.setTag(position);
        holder.mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the row position, not an index into the list given to setHints: with
                // three hints, row 0 holds hints[2].
                int position = (Integer) v.getTag();
                ((SearchActivity) context).addText(position);
                ((SearchActivity) context).onSearchClick((Integer) v.getTag());
                Log.i("Adapter ", "search : " + (Integer) v.getTag());
            }
        });

        holder.mSearch.setTag(position);
        // Fills the text only and starts no search.
        holder.mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                ((SearchActivity) context).addText(position);
                Log.i("Adapter", "hint : " + (Integer) v.getTag());
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView mHint;
        ImageView mSearch;
    }
}
