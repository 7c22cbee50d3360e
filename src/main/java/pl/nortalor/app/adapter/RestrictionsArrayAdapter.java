/*
 * Fills a list of Restriction rows, writing name, length, length limit, limit and time into one
 * inflated layout per row. Missing values are replaced with the lack string. Each value and its
 * title are drawn in the red colour when the restriction flags it, and otherwise in the colours
 * the layout gave them. setRestrictions replaces the whole content, and getView reuses recycled
 * rows through a tag-held holder that also keeps those original colours.
 */
package pl.nortalor.app.adapter;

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

public class RestrictionsArrayAdapter extends ArrayAdapter<Restriction> {

    private final LayoutInflater mInflater;
    private final int mResourceId;
    /**
     * Kept so getView can look up the red colour resource.
     */
    private Context context;

    public RestrictionsArrayAdapter(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResourceId = resourceId;
    }

    /**
     * Clears first, so each call replaces the previous list; an empty list reports the data as
     * invalidated rather than changed.
     */
    public void setRestrictions(ArrayList<Restriction> restrictions) {
        this.clear();
        for (Restriction r : restrictions) {
            this.add(r);
        }
        if (this.isEmpty()) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Besides the views, holds each view's text colours as inflated, so a recycled row that was
     * turned red can be set back.
     */
    private class ViewHolder {
        TextView mName;
        TextView mLength;
        TextView mLengthTo;
        TextView mLimit;
        TextView mTime;
        TextView mTimeTitle;
        TextView mLimitTitle;
        TextView mLengthTitle;
        TextView mLengthToTitle;
        ColorStateList mLimitColor;
        ColorStateList mLimitTitleColor;
        ColorStateList mLengthColor;
        ColorStateList mLengthTitleColor;
        ColorStateList mLengthToColor;
        ColorStateList mLengthToTitleColor;
        ColorStateList mTimeColor;
        ColorStateList mTimeTitleColor;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.mInflater.inflate(this.mResourceId, parent, false);
            holder.mName = (TextView)convertView.findViewById(R.id.item_restriction_name);
            holder.mLength = (TextView)convertView.findViewById(R.id.item_restriction_length);
            holder.mLengthTo = (TextView)convertView.findViewById(R.id.item_restriction_length_to);
            holder.mLimit = (TextView)convertView.findViewById(R.id.item_restriction_limit);
            holder.mTime = (TextView)convertView.findViewById(R.id.item_restriction_time);
            holder.mTimeTitle = convertView.findViewById(R.id.item_restriction_time_title);
            holder.mLimitTitle = convertView.findViewById(R.id.item_restriction_limit_title);
            holder.mLengthTitle = convertView.findViewById(R.id.item_restriction_length_title);
            holder.mLengthToTitle = convertView.findViewById(R.id.item_restriction_length_to_title);
            // Read once right after inflation, before getView has changed any colour, so these are
            // the layout's own colours and not a red left over from an earlier row.
            holder.mLimitColor = holder.mLimit.getTextColors();
            holder.mLimitTitleColor = holder.mLimitTitle.getTextColors();
            holder.mLengthColor = holder.mLength.getTextColors();
            holder.mLengthTitleColor = holder.mLengthTitle.getTextColors();
            holder.mLengthToColor = holder.mLengthTo.getTextColors();
            holder.mLengthToTitleColor = holder.mLengthToTitle.getTextColors();
            holder.mTimeColor = holder.mTime.getTextColors();
            holder.mTimeTitleColor = holder.mTimeTitle.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field below is written on every call, text and colour alike, so nothing from the
        // row's previous restriction stays behind when a view is reused.
        Restriction restriction = getItem(position);
        holder.mName.setText(restriction.getName());
        // The raw values go in first; the checks below then overwrite any that are missing with
        // the lack string.
        holder.mLength.setText(restriction.getLength());
        holder.mLengthTo.setText(restriction.getLengthLimit());
        holder.mLimit.setText(restriction.getLimit());
        // A length limit of "" or "0" counts as missing, so a restriction whose limit is "0" shows
        // the lack string rather than 0; length and limit are replaced only when empty.
        if (restriction.getLengthLimit().equals("") ||restriction.getLengthLimit().equals("0")) {
            holder.mLengthTo.setText(R.string.lack);
        }
        if (restriction.getLength().equals("")) {
            holder.mLength.setText(R.string.lack);
        }
        if (restriction.getLimit().equals("")) {
            holder.mLimit.setText(R.string.lack);
        }
        // Only a flag of exactly 1 colours the value and its title red; any other value restores the
        // layout's default colours.
        if (restriction.getLimitSpecial()==1) {
            holder.mLimitTitle.setTextColor(context.getResources().getColor(R.color.red_background));
            holder.mLimit.setTextColor(context.getResources().getColor(R.color.red_background));

        } else {
            holder.mLimitTitle.setTextColor(holder.mLimitTitleColor);
            holder.mLimit.setTextColor(holder.mLimitColor);
        }
        if (restriction.getLengthSpecial()==1) {
            holder.mLengthTitle.setTextColor(context.getResources().getColor(R.color.red_background));
            holder.mLength.setTextColor(context.getResources().getColor(R.color.red_background));

        } else {
            holder.mLengthTitle.setTextColor(holder.mLengthTitleColor);
            holder.mLength.setTextColor(holder.mLengthColor);
        }
        if (restriction.getLengthToSpecial()==1) {
            holder.mLengthToTitle.setTextColor(context.getResources().getColor(R.color.red_background));
            holder.mLengthTo.setTextColor(context.getResources().getColor(R.color.red_background));
        } else {
            holder.mLengthToTitle.setTextColor(holder.mLengthToTitleColor);
            holder.mLengthTo.setTextColor(holder.mLengthToColor);
        }
        // The time and its title turn red when the restriction is current or its period is
        // flagged; either one alone is enough.
        if (restriction.isCurrent() || restriction.isPeriodSpecial()) {
            holder.mTime.setTextColor(context.getResources().getColor(R.color.red_background));
            holder.mTimeTitle.setTextColor(context.getResources().getColor(R.color.red_background));
        } else {
            holder.mTime.setTextColor(holder.mTimeColor);
            holder.mTimeTitle.setTextColor(holder.mTimeTitleColor);
        }
        // Time text comes from getTime only when both start and end are present; if either is null
        // or empty, the lack string is shown with NORMAL style, otherwise the time is shown with
        // BOLD style.
        if (TextUtils.isEmpty(restriction.getStart()) || TextUtils.isEmpty(restriction.getEnd())) {
            holder.mTime.setText(R.string.lack);
            holder.mTime.setTypeface(holder.mTime.getTypeface(), Typeface.NORMAL);
        } else {
            holder.mTime.setText(restriction.getTime());
            holder.mTime.setTypeface(holder.mTime.getTypeface(), Typeface.BOLD);
        }
        return convertView;
    }
}
