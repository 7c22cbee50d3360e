/*
 * Feeds an expandable list in which each group is a GroupItem and its children are the Periods
 * stored in periodsByGroup under that group's name. A group row shows a label, an info icon that
 * opens GroupFisheryActivity when the group has an owner, and a date box that appears only while
 * the group is expanded. The names IS_OWNER_1 and IS_OWNER_2 instead render as fixed,
 * non-clickable notices. A child row shows the period label and its regular or PZW price. Its buy
 * button re-reads the login state from the application object, then either opens SummaryActivity
 * or shows a dialog whose login button leads to LoginActivity. The static accessors let the
 * anonymous listeners read the adapter's fields as they stand at click time.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.auth.login.LoginActivity;
import pl.nortalor.app.activity.groupfishery.GroupFisheryActivity;
import pl.nortalor.app.activity.licenses.purchase.SummaryActivity;
import pl.nortalor.app.model.GroupItem;
import pl.nortalor.app.model.Period;
import pl.nortalor.app.view.TextViewRobotoLight;
import app.analytics.AnalyticsLogger;
import app.analytics.PermitTypes;
import app.dialog.CustomAlertDialog;

/**
 * {@link BaseExpandableListAdapter} for displaying various types of license.
 * <p>
 * Object maps {@link GroupItem} to {@link Period}.
 */
public class LicenseExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Keyed by GroupItem.getName(). A group with no entry here reports zero children, so getChild
     * is only reached for names that have a list.
     */
    public Map<String, List<Period>> periodsByGroup;
    public ArrayList<GroupItem> groups;
    public Activity activity;

    /**
     * When true, child rows show price_pzw wherever it is non-null, and the same flag goes to the
     * purchase screen as the "pazw" extra.
     */
    public boolean usePzwPrice;
    public String fisheryId;
    /**
     * Starting login state only. Each buy click overwrites it with the result of loadLoginUser
     * before the check is made.
     */
    public boolean loggedIn;

    public LicenseExpandableAdapter(Activity activity, Map<String, List<Period>> periodsByGroup, ArrayList<GroupItem> groups, boolean usePzwPrice, String fisheryId, boolean loggedIn) {
        this.activity = activity;
        this.periodsByGroup = periodsByGroup;
        this.groups = groups;
        this.usePzwPrice = usePzwPrice;
        this.fisheryId = fisheryId;
        this.loggedIn = loggedIn;
    }

    /**
     * notifyDataSetChanged makes the visible child rows rebind, so their price text switches at
     * once.
     */
    public void setUsePzwPrice(boolean usePzwPrice) {
        this.usePzwPrice = usePzwPrice;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks the list up by group name, then by index. The list framework asks only for child
        // positions below getChildrenCount.
        return periodsByGroup.get(groups.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows are recycled, so the buy listener set below is replaced on every bind. This way it
        // always captures the period of the row as it is now.
        final Period period = (Period) getChild(groupPosition, childPosition);
        LayoutInflater inflater = activity.getLayoutInflater();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_child_item, null);
        }

        TextView texView = (TextViewRobotoLight) convertView.findViewById(R.id.listvew_child_item_name);
        TextView price = (TextViewRobotoLight) convertView.findViewById(R.id.listview_child_item_price);
        Button buyBtn = (Button) convertView.findViewById(R.id.listview_child_item_buy);


        // The duration string is used as a key into the permit label map. When that map has no
        // entry for it, the raw duration text is shown instead.
        if (PermitTypes.instance.getPermitLabels().get(period.getDuration()) == null) {
            texView.setText(period.getDuration());
        } else {
            texView.setText(PermitTypes.instance.getPermitLabels().get(period.getDuration()));

        }

        // The regular price is shown unless usePzwPrice is on and price_pzw is non-null. For
        // example, with the flag on and price_pzw null, the regular price is shown followed by "
        // zł".
        if (!usePzwPrice || period.getPrice_pzw() == null) {
            price.setText(period.getPrice() + " zł");
        } else {
            price.setText(period.getPrice_pzw() + " zł");
        }

        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the period has no regular price, the click does nothing except log the
                // selection.
                if (period.getPrice() != null) {
                    WodyInfoApp wodyInfoApp = (WodyInfoApp) getActivity(LicenseExpandableAdapter.this).getApplicationContext();
                    // The login state is refreshed from the application on every click, so a login
                    // or logout since the adapter was built is taken into account here.
                    loggedIn = wodyInfoApp.loadLoginUser();
                    if (isLoggedIn(LicenseExpandableAdapter.this)) {
                        Intent intent = new Intent(getActivity(LicenseExpandableAdapter.this), SummaryActivity.class);
                        // The period id, the fishery id and the current pricing flag are passed as
                        // extras to the summary screen.
                        intent.putExtra("permitionId", period.getId());
                        intent.putExtra("fisheryId", getFisheryId(LicenseExpandableAdapter.this));
                        intent.putExtra("pazw", isUsePzwPrice(LicenseExpandableAdapter.this));
                        getActivity(LicenseExpandableAdapter.this).startActivity(intent);
                    } else {
                        // Runs only when the dialog's login button is pressed. The cancel button
                        // gets a null listener. BACK_TO_LAST_ACTIVITY is set to true on the login
                        // intent.
                        View.OnClickListener clickListener = new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                Intent intent = new Intent(getActivity(LicenseExpandableAdapter.this), LoginActivity.class);
                                intent.putExtra("BACK_TO_LAST_ACTIVITY", true);
                                getActivity(LicenseExpandableAdapter.this).startActivity(intent);
                            }
                        };
                        new CustomAlertDialog(getActivity(LicenseExpandableAdapter.this),
                                getActivity(LicenseExpandableAdapter.this).getResources().getString(R.string.you_are_not_logged_in),
                                getActivity(LicenseExpandableAdapter.this).getResources().getString(R.string.log_in_to_purchase),
                                getActivity(LicenseExpandableAdapter.this).getResources().getDrawable(R.drawable.user),
                                getActivity(LicenseExpandableAdapter.this).getResources().getString(R.string.cancel),
                                null,
                                getActivity(LicenseExpandableAdapter.this).getResources().getString(R.string.login_loginButton),
                                clickListener,
                                3
                        ).show(getActivity(LicenseExpandableAdapter.this));
                    }
                }
                // Runs on every click, including when the price is null or the user is not logged
                // in.
                AnalyticsLogger.Analytics.logSelectItem(getActivity(LicenseExpandableAdapter.this), fisheryId, period.getId());
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group named "pzw" never expands. It reports zero children even when periodsByGroup
        // holds periods for it.
        if (groups.get(groupPosition).getName().equals("pzw")) {
            return 0;
        }
        // A missing map entry counts as zero children instead of failing.
        if (periodsByGroup.get(groups.get(groupPosition).getName()) != null) {
            return periodsByGroup.get(groups.get(groupPosition).getName()).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupItem group = (GroupItem) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview_group_item, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.listview_group_item_text);
        textView.setTypeface(null, Typeface.BOLD);
        LinearLayout licenseInfoBox = (LinearLayout) convertView.findViewById(R.id.listview_group_item_box);
        TextView licenseInfoBoxTexView = (TextView) convertView.findViewById(R.id.listview_group_item_box_text);
        TextView licenseInfoBoxTexViewTitle = (TextView) convertView.findViewById(R.id.listview_group_item_box_title);
        ImageView expander = (ImageView) convertView.findViewById(R.id.listview_group_item_expander);
        ImageView groupInfo = (ImageView) convertView.findViewById(R.id.listview_group_item_group_info);
        // The icon is set to GONE for groups without an owner, so a recycled row cannot keep
        // showing the icon of another group.
        if (group.getOwner() != null) {
            groupInfo.setVisibility(View.VISIBLE);
            groupInfo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(LicenseExpandableAdapter.this), GroupFisheryActivity.class);
                    intent.putExtra("owner", group.getOwner());
                    intent.putExtra("license_name", group.getName());
                    intent.putExtra("permit_id", group.getLicenseId());
                    getActivity(LicenseExpandableAdapter.this).startActivity(intent);
                }
            });
        } else {
            groupInfo.setVisibility(View.GONE);
        }

        // Picks the collapse or expand drawable from isExpanded. The two special-name branches
        // below then hide it.
        expander.setImageDrawable(activity.getResources().getDrawable(isExpanded ? R.drawable.zwin : R.drawable.rozwin));


        // Both special names replace the row with the info box and a fixed text. They return
        // early, so no label or date is applied to these rows.
        if (group.getName().equals("IS_OWNER_1")) {
            textView.setVisibility(View.GONE);
            expander.setVisibility(View.GONE);
            licenseInfoBox.setVisibility(View.VISIBLE);
            licenseInfoBoxTexViewTitle.setVisibility(View.GONE);
            licenseInfoBoxTexView.setText(R.string.license_fishery_group_also);
            convertView.setClickable(false);
            return convertView;
        }
        if (group.getName().equals("IS_OWNER_2")) {
            textView.setVisibility(View.GONE);
            expander.setVisibility(View.GONE);
            licenseInfoBox.setVisibility(View.VISIBLE);
            licenseInfoBoxTexViewTitle.setVisibility(View.GONE);
            licenseInfoBoxTexView.setText(R.string.license_fishery_group_only);
            convertView.setClickable(false);
            return convertView;
        }
        // Brings back the views that the special-name branches hide, because a recycled row may
        // come from one of those groups.
        textView.setVisibility(View.VISIBLE);
        expander.setVisibility(View.VISIBLE);

        // Same label lookup as for child rows, keyed by group name, with the raw name as the
        // fallback.
        if (PermitTypes.instance.getPermitLabels().get(group.getName()) == null) {
            textView.setText(group.getName());
        } else {
            textView.setText(PermitTypes.instance.getPermitLabels().get(group.getName()));
        }

        // The date box is visible only when the date is non-null and the group is expanded. For
        // example, a collapsed group with a date still has the box set to GONE by the check that
        // follows.
        if (group.getDate() != null) {
            licenseInfoBoxTexViewTitle.setVisibility(View.VISIBLE);
            licenseInfoBoxTexView.setText(group.getDate());
            licenseInfoBox.setVisibility(View.VISIBLE);
        } else {
            licenseInfoBox.setVisibility(View.GONE);
        }

        if (!isExpanded) {
            licenseInfoBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * These static accessors read the given instance's fields when they are called. The listeners
     * use them to see the current values rather than values captured at bind time.
     */
    public static Activity getActivity(LicenseExpandableAdapter instance) {
        return instance.activity;
    }


    public static boolean isLoggedIn(LicenseExpandableAdapter instance) {
        return instance.loggedIn;
    }

    /**
     * Returns the value it has just stored.
     */
    public static boolean setLoggedIn(LicenseExpandableAdapter instance, boolean loggedIn) {
        instance.loggedIn = loggedIn;
        return loggedIn;
    }

    public static String getFisheryId(LicenseExpandableAdapter instance) {
        return instance.fisheryId;
    }

    public static boolean isUsePzwPrice(LicenseExpandableAdapter instance) {
        return instance.usePzwPrice;
    }

}
