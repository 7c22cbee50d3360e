/*
 * Drives an expandable list of license groups, each of which expands to its periods with a price
 * and a buy button. Groups come from a list of GroupItem and their children from a map keyed by
 * group name; a group named "pzw", or one absent from the map, has no children. Two marker names
 * turn a group row into a message banner. A group with an owner gets an info icon that opens a
 * group-fishery screen, and a group's date shows only while it is expanded. Buying checks login at
 * click time, opens either the purchase summary or a login prompt, and logs the click to
 * analytics.
 */
package pl.nortalor.app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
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
import pl.nortalor.app.utils.Analytics;
import pl.nortalor.app.utils.TranslateMap;
import pl.nortalor.app.view.MyDialog;
import pl.nortalor.app.view.TextViewRobotoLight;

public class    LicensesListAdapter extends BaseExpandableListAdapter {
    private Activity context;
    /**
     * Group name to its periods; getChildrenCount and getChild both look it up by
     * GroupItem.getName().
     */
    private Map<String, List<Period>> permitionCollection;
    private ArrayList<GroupItem> permitions;
    /**
     * Chooses which price is shown; changed through setPzw and passed on to the summary screen.
     */
    private boolean pzw;
    /**
     * Overwritten from the application on every buy click, so the constructor value holds only
     * until the first click.
     */
    private boolean logged;
    private AlertDialog mCardDialog;
    private AlertDialog loginDialog;
    private String fisheryId;

    public LicensesListAdapter(Activity context, Map<String, List<Period>> averageStores, ArrayList<GroupItem> groupFishery, boolean pzw, String fisheryId, boolean logged) {
        this.context = context;
        this.permitionCollection = averageStores;
        this.permitions = groupFishery;
        this.pzw = pzw;
        this.fisheryId = fisheryId;
        this.logged = logged;
    }

    @Override
    public int getGroupCount() {
        return permitions.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The "pzw" check comes first, so that group has no children even if the map has an entry
        // for it.
        if (!permitions.get(i).getName().equals("pzw") && permitionCollection.get(permitions.get(i).getName()) != null) {
            return permitionCollection.get(permitions.get(i).getName()).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int i) {
        return permitions.get(i);
    }

    @Override
    public Object getChild(int i, int i2) {
        // No null guard; the list asks only for children of groups whose getChildrenCount is above
        // 0.
        return permitionCollection.get(permitions.get(i).getName()).get(i2);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i2) {
        return i2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View view, ViewGroup parent) {

        final GroupItem group = (GroupItem) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inf.inflate(R.layout.listview_group_item, null);
        }

        TextView groupItem = (TextView) view.findViewById(R.id.listview_group_item_text);
        groupItem.setTypeface(null, Typeface.BOLD);
        LinearLayout box = (LinearLayout) view.findViewById(R.id.listview_group_item_box);
        TextView boxText = (TextView) view.findViewById(R.id.listview_group_item_box_text);
        TextView boxTitle = (TextView) view.findViewById(R.id.listview_group_item_box_title);
        ImageView expander = (ImageView) view.findViewById(R.id.listview_group_item_expander);
        final ImageView groupInfo = (ImageView) view.findViewById(R.id.listview_group_item_group_info);


        // The info icon shows only for groups with an owner, and its click passes the owner, name
        // and license id to GroupFisheryActivity.
        if (group.getOwner() != null) {
            groupInfo.setVisibility(View.VISIBLE);
            groupInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupFisheryActivity.class);
                    intent.putExtra("owner", group.getOwner());
                    intent.putExtra("license_name", group.getName());
                    intent.putExtra("permit_id", group.getLicenseId());
                    context.startActivity(intent);
                }
            });
        } else {
            groupInfo.setVisibility(View.GONE);
        }

        if (isExpanded) {
            expander.setImageDrawable(context.getResources().getDrawable(R.drawable.zwin));
        } else {
            expander.setImageDrawable(context.getResources().getDrawable(R.drawable.rozwin));
        }

        // Marker groups hide the title and expander and show only the box with a fixed message;
        // "IS_OWNER_1" and "IS_OWNER_2" differ only in that message.
        if (group.getName().equals("IS_OWNER_1")) {
            groupItem.setVisibility(View.GONE);
            expander.setVisibility(View.GONE);
            box.setVisibility(View.VISIBLE);
            boxTitle.setVisibility(View.GONE);
            boxText.setText(R.string.license_fishery_group_also);
            view.setClickable(false);
        } else if (group.getName().equals("IS_OWNER_2")) {
            groupItem.setVisibility(View.GONE);
            expander.setVisibility(View.GONE);
            box.setVisibility(View.VISIBLE);
            boxTitle.setVisibility(View.GONE);
            boxText.setText(R.string.license_fishery_group_only);
            view.setClickable(false);
        } else {
            groupItem.setVisibility(View.VISIBLE);
            expander.setVisibility(View.VISIBLE);
            // Uses the translated string when TranslateMap has one for the name, otherwise the raw
            // name; period durations below use the same lookup.
            if (TranslateMap.INSTANCE.getResStrings().get(group.getName()) == null) {
                groupItem.setText(group.getName());
            } else {
                groupItem.setText(TranslateMap.INSTANCE.getResStrings().get(group.getName()));
            }
            // The date box shows only when the group has a date and is expanded; a collapsed group
            // hides it even if it has a date.
            if (group.getDate() != null) {
                boxTitle.setVisibility(View.VISIBLE);
                boxText.setText(group.getDate());
                box.setVisibility(View.VISIBLE);
            } else {
                box.setVisibility(View.GONE);
            }
            if (!isExpanded) {
                box.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public View getChildView(int i, int i2, boolean b, View view, ViewGroup viewGroup) {
        final Period license = (Period) getChild(i, i2);
        LayoutInflater inflater = context.getLayoutInflater();
        if (view == null) {
            view = inflater.inflate(R.layout.listview_child_item, null);
        }
        TextViewRobotoLight licenseName = (TextViewRobotoLight) view.findViewById(R.id.listvew_child_item_name);
        TextViewRobotoLight licensePrice = (TextViewRobotoLight) view.findViewById(R.id.listview_child_item_price);
        Button buy = (Button) view.findViewById(R.id.listview_child_item_buy);
        if (TranslateMap.INSTANCE.getResStrings().get(license.getDuration()) == null) {
            licenseName.setText(license.getDuration());
        } else {
            licenseName.setText(TranslateMap.INSTANCE.getResStrings().get(license.getDuration()));
        }
        // The pzw price is used only when the flag is set and that price exists, so pzw set with
        // no pzw price shows the regular price. " zł" is appended either way.
        if (pzw && license.getPrice_pzw() != null) {
            licensePrice.setText(license.getPrice_pzw() + " zł");
        } else {
            licensePrice.setText(license.getPrice() + " zł");
        }
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Periods with no regular price skip the purchase flow, even when a pzw price
                // exists.
                if(license.getPrice() != null) {

                    WodyInfoApp app = ((WodyInfoApp) context.getApplicationContext());
                    // Read fresh on each click, so a login made after the adapter was built takes
                    // effect here.
                    logged = app.isLoggedIn();
                    if (logged) {

                        Intent summaryIntent = new Intent(context, SummaryActivity.class);
                        summaryIntent.putExtra("permitionId", license.getId());
                        summaryIntent.putExtra("fisheryId", fisheryId);
                        summaryIntent.putExtra("pazw", pzw);
                        context.startActivity(summaryIntent);
                    } else {

                        View.OnClickListener onLoginClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, LoginActivity.class);
                                // Asks LoginActivity to go back to the previous screen after
                                // logging in.
                                i.putExtra("BACK_TO_LAST_ACTIVITY", true);
                                context.startActivity(i);
                            }
                        };

                        MyDialog myDialog = new MyDialog(context, context.getResources().getString(R.string.you_are_not_logged_in), context.getResources().getString(R.string.log_in_to_purchase), context.getResources().getDrawable(R.drawable.user),
                                context.getResources().getString(R.string.cancel), null, context.getResources().getString(R.string.login_loginButton), onLoginClick, 3);

                        myDialog.show(context);
                    }
                }

                // Runs on every click, including clicks with no price or no login.
                Analytics.INSTANCE.logSummary(context, fisheryId, license.getId());
            }
        });

        return view;
    }

    /**
     * Redraws so each child rebinds its price with the new flag.
     */
    public void setPzw(boolean isPzw) {
        pzw = isPzw;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

}
