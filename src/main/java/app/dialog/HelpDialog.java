/*
 * Builds a custom help dialog from an inflated layout. A constructor inflates the view and fills
 * its content area with one HelpItem per string, then show2 wraps that view in an AlertDialog and
 * shows it. The plain variant only sets the title and item rows. The icon variant also bolds the
 * title and buttons, colors the positive button and clears the header and scroll backgrounds. The
 * view fields are set during construction, but the dialog field is set only in show2, and the
 * positive button's listener dismisses that dialog, so dismissing works only once show2 has run.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.nortalor.app.R;
import pl.nortalor.app.view.HelpItem;

public class HelpDialog {

    /**
     * Null until show2 runs; each show2 call replaces it with a newly built dialog.
     */
    public AlertDialog dialog;
    public Context context;
    /**
     * Built once in the constructor and reused by every show2 call.
     */
    public View rootView;

    /**
     * Set as a side effect of createView or createViewWithIcons, and pointing into the view that
     * call returns.
     */
    public LinearLayout headerLayout;
    public LinearLayout contentLayout;
    public ScrollView scrollView;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView titleView;


    public HelpDialog(Context context, String title, String[] items) {
        this.context = context;
        rootView = createView(context, title, items);
    }

    public HelpDialog(Context context, String title, String[] items, Drawable[] icons) {
        this.context = context;
        rootView = createViewWithIcons(context, title, items, icons);
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Attached by createView to its positive button; like dismissDialog, it needs dialog to have
     * been set by show2.
     */
    private void dismissDialogOnClick(View v) {
        dialog.dismiss();
    }

    /**
     * Returns the inflated view without attaching it to a parent; the negative button is made
     * clickable but gets no listener here.
     */
    public final View createView(Context context, String title, String[] items) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.my_alert_dialog, null);

        titleView = dialogView.findViewById(R.id.my_alert_title);
        positiveButton = dialogView.findViewById(R.id.my_alert_positive);
        negativeButton = dialogView.findViewById(R.id.my_alert_negative);
        ImageView icon = dialogView.findViewById(R.id.my_alert_icon);
        contentLayout = dialogView.findViewById(R.id.my_alert_content);
        scrollView = dialogView.findViewById(R.id.my_alert_scroll);
        headerLayout = dialogView.findViewById(R.id.my_alert_header);
        RelativeLayout footer = dialogView.findViewById(R.id.my_alert_footer);

        positiveButton.setClickable(true);
        negativeButton.setClickable(true);
        titleView.setText(title);
        positiveButton.setOnClickListener(this::dismissDialogOnClick);
        // A single item uses the three-argument HelpItem constructor with true, and more items use
        // the two-argument one; an empty array takes the loop and adds no rows.
        if (items.length == 1) {
            contentLayout.addView(new HelpItem(context, items[0], true));
        } else {
        for (String item : items) {
                contentLayout.addView(new HelpItem(context, item));
            }
        }
        return dialogView;
    }

    public final View createViewWithIcons(Context context, String title, String[] items, Drawable[] icons) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.my_alert_dialog, null);

        titleView = dialogView.findViewById(R.id.my_alert_title);
        positiveButton = dialogView.findViewById(R.id.my_alert_positive);
        negativeButton = dialogView.findViewById(R.id.my_alert_negative);
        ImageView icon = dialogView.findViewById(R.id.my_alert_icon);
        contentLayout = dialogView.findViewById(R.id.my_alert_content);
        scrollView = dialogView.findViewById(R.id.my_alert_scroll);
        headerLayout = dialogView.findViewById(R.id.my_alert_header);
        RelativeLayout footerLayout = dialogView.findViewById(R.id.my_alert_footer);

        positiveButton.setClickable(true);
        negativeButton.setClickable(true);
        titleView.setText(title);
        positiveButton.setOnClickListener(this::dismissDialog);
        positiveButton.setTextColor(context.getResources().getColor(R.color.blue_link));
        positiveButton.setTypeface(null, Typeface.BOLD);
        negativeButton.setTypeface(null, Typeface.BOLD);
        titleView.setTypeface(null, Typeface.BOLD);
        headerLayout.setBackgroundDrawable(null);
        scrollView.setBackgroundDrawable(null);
        // Even when icons are given, a single item takes this path and its icon is ignored.
        if (items.length == 1) {
            contentLayout.addView(new HelpItem(context, items[0], true));
        } else {
            // A null icons array gives the same rows as createView.
            if (icons == null) {
                for (String item : items) {
                    contentLayout.addView(new HelpItem(context, item));
                }
            } else {
                // Icons are only used when there is one per item
                if (items.length == icons.length) {
                    for (int i = 0; i < items.length; i++) {
                        // A null entry falls back to a row without an icon; for example, items {a,
                        // b} with icons {x, null} give a row for a with x and a plain row for b.
                        if (icons[i] == null) {
                            contentLayout.addView(new HelpItem(context, items[i]));
                        } else {
                            contentLayout.addView(new HelpItem(context, items[i], icons[i]));
                        }
                    }
                }
            }
        }
        return dialogView;
    }

    // ================================================================================================
    // == PUBLIC
    // ================================================================================================

    public void show2() {

        // The builder sets no title or buttons of its own, so everything shown comes from
        // rootView.
        dialog = new AlertDialog.Builder(context).setView(rootView).create();
        dialog.show();
    }
}
