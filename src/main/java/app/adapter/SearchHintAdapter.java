/*
 * Shows search hints, each row a text and a search icon that report their position to the hosting
 * SearchActivity. setHints loads hints in reverse order. getView stamps each clickable view with
 * its position as a tag on every bind, so after recycling the handlers read the position the row
 * was last bound to.
 */
package app.adapter;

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

public class SearchHintAdapter extends ArrayAdapter<String>
{

    public final LayoutInflater inflater;
    public final int layoutResource;
    public Context context;

    public SearchHintAdapter(Context context, int resource)
    {
        super(context, resource);
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutResource = resource;
    }

    public static Context getContext(SearchHintAdapter adapter)
    {
        return adapter.context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        HintViewHolder holder;
        if (convertView == null){
            holder = new HintViewHolder();
            convertView = inflater.inflate(layoutResource, parent, false);

            holder.hintView = (TextView) convertView.findViewById(R.id.item_hint);
            holder.searchIcon = (ImageView) convertView.findViewById(R.id.item_search);

            convertView.setTag(holder);
        } else {
            holder = (HintViewHolder) convertView.getTag();
        }

        String string = getItem(position);
        holder.hintView.setText(string);
        holder.hintView.setTag(Integer.valueOf(position));
        holder.hintView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                // The constructor's context must be a SearchActivity or this cast throws; tapping
                // the text fills from the hint and then calls searchHint with the same index.
                int index = (Integer) paramView.getTag();
                ((SearchActivity)context).fillFromHint(index);
                ((SearchActivity)context).searchHint(index);
                Log.i("Adapter ", "search : " + index);
            }
        });
        holder.searchIcon.setTag(Integer.valueOf(position));
        holder.searchIcon.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                // Tapping the icon only calls fillFromHint, without searchHint.
                int index = (Integer) paramView.getTag();
                ((SearchActivity)context).fillFromHint(index);
                Log.i("Adapter", "hint : " + index);
            }
        });

        return convertView;
    }

    public void setHints(ArrayList<String> hints)
    {
        this.clear();
        String[] list = hints.toArray(new String[hints.size()]);
        // Walks the list backwards, so input ["a", "b", "c"] shows as c, b, a. Positions handed to
        // SearchActivity count in this reversed order, so position 0 is the last input hint.
        for(int i = list.length - 1; i >= 0; --i)
            this.add(list[i]);
        if(this.isEmpty())
            this.notifyDataSetInvalidated();
        else
            this.notifyDataSetChanged();
    }

    public class HintViewHolder
    {
        public TextView hintView;
        public ImageView searchIcon;
    }

}
