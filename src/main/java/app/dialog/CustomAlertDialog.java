/*
 * Builds a non-cancelable AlertDialog around an inflated custom layout, with one constructor per
 * dialog shape: plain or spannable text, text fields, radio buttons, checkboxes, owner contact
 * rows, or a caller-supplied view. Each constructor stores the context (and usually dialogStyle),
 * calls inflateDialogView to pick the layout and bind the title, button and content views into
 * fields, fills the content and buttons through the helper methods, then builds the dialog. The
 * helpers all write into the views bound by the latest inflateDialogView call, so they only work
 * after it has run. Button click handlers read the dialog field at click time, which is why they
 * can be attached before the dialog exists. Callers then use show, dismiss, isShowing or
 * getDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity;
import pl.nortalor.app.model.FisheryDet;
import pl.nortalor.app.view.InfoView;
import pl.nortalor.app.view.ItemCheckbox;
import pl.nortalor.app.view.OwnerItem;
import pl.nortalor.app.view.RzgwItem;
import pl.nortalor.app.view.TextItem;

public class CustomAlertDialog {

    /**
     * Used for inflation, resource lookups and starting the activities fired from the owner
     * contact rows.
     */
    public Context context;
    /**
     * Null until the constructor finishes; every constructor assigns it, so dismiss, isShowing and
     * getDialog rely on construction having completed.
     */
    public AlertDialog dialog;
    /**
     * This and the other view fields below point into the layout from the latest inflateDialogView
     * call and are replaced if it runs again.
     */
    public ImageView iconView;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView neutralButton;
    public LinearLayout contentLayout;
    public ScrollView scrollView;
   /**
    * Read by inflateDialogView (12 picks the summary layout, above 2 the small layout), by the
    * text helpers (12 picks the three-argument TextItem), by createDialog (1 to 3 drop
    * backgrounds) and by setPositiveButton (5 keeps the dialog open after the listener). It must
    * be set before inflateDialogView runs.
    */
   public int    dialogStyle;
    public TextView titleView;
    public LinearLayout headerLayout;

    /**
     * Text dialog with an icon; setIcon makes the icon view visible, and the positive colour is
     * reapplied by setPositiveButtonWithColor after setPositiveButton.
     */
    public CustomAlertDialog(Context context, String title, String text, Drawable icon, String negativeButton, View.OnClickListener negativeListener, String positiveButton, View.OnClickListener positiveListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addTextItem(text);
        setIcon(icon);
        setNegativeButton(negativeButton, negativeListener);
        setPositiveButtonWithColor(positiveButton, positiveListener, R.color.blue_link);
        createDialog(view);
    }

    /**
     * InfoView receives all four listeners and supplies the whole content; no button is configured
     * here, so the positive button keeps only the default dismiss listener from inflateDialogView.
     */
    public CustomAlertDialog(Context context, String title, String text, View.OnClickListener infoListener, View.OnClickListener privacyListener, View.OnClickListener ok, View.OnClickListener helpUsListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);

        InfoView infoView = new InfoView(context, text, privacyListener, helpUsListener, infoListener, ok);
        contentLayout.addView(infoView);

        createDialog(view);
    }

    /**
     * Empty text adds no text row, so the field sits directly under the header; text must be
     * non-null because equals is called on it.
     */
    public CustomAlertDialog(Context context, String title, String text, EditText url, String negativeButton, View.OnClickListener negativeListener, String positiveButton, View.OnClickListener positiveListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        if (!text.equals("")) {
            addTextItem(text);
        }
        // The field's text size is forced to text_size_small in pixels, overriding any size the
        // caller set; the same is done for every EditText passed to these constructors.
        url.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        contentLayout.addView(url);
        setNegativeButton(negativeButton, negativeListener);
        setPositiveButtonWithColor(positiveButton, positiveListener, R.color.blue_link);

        createDialog(view);
    }

    public CustomAlertDialog(Context context, String title, String[] strings, RadioGroup radioGroup, String text, View.OnClickListener positiveListener, String positiveButton, View.OnClickListener textListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        // positiveListener is attached to every radio button, so it fires on each selection, not
        // on the positive button.
        addRadioButtons(strings, radioGroup, positiveListener);
        if (text != null && text.length() > 0) {
            // Two leading newlines put a gap between the radio group and the text; null or empty
            // text adds nothing.
            addTextItem("\n\n" + text);
        }
        // Only the label is set, so tapping positive runs the default dismiss listener from
        // inflateDialogView.
        setPositiveLabel(positiveButton);

        createDialog(view);
    }

    /**
     * Single-button text dialog; the positive button runs the listener and, except in style 5,
     * dismisses afterwards.
     */
    public CustomAlertDialog(Context context, String title, String text, String positiveButton, View.OnClickListener positiveListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addTextItem(text);
        setPositiveButton(positiveButton, positiveListener);
        createDialog(view);
    }

    /**
     * Two-button text dialog; both buttons dismiss after their listener, except that style 5
     * leaves the positive one open.
     */
    public CustomAlertDialog(Context context, String title, String text, String positiveButton, View.OnClickListener positiveListener, String negativeButton, View.OnClickListener negativeListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addTextItem(text);
        setPositiveButton(positiveButton, positiveListener);
        setNegativeButton(negativeButton, negativeListener);
        createDialog(view);
    }

    /**
     * The positive listener is assigned directly, replacing the default dismiss listener, so
     * tapping positive closes the dialog only if positiveListener does; the button's visibility is
     * left as the layout defines it.
     */
    public CustomAlertDialog(Context context, String title, String text, EditText url, String negativeButton, View.OnClickListener negativeListener, String positiveButton, View.OnClickListener positiveListener, int i, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addTextItem(text);
        url.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        contentLayout.addView(url);
        setNegativeButton(negativeButton, negativeListener);
        this.positiveButton.setText(positiveButton);
        this.positiveButton.setOnClickListener(positiveListener);

        createDialog(view);
    }

    /**
     * Same as the two-button text dialog, but the content is a spannable so styled or linked text
     * is kept.
     */
    public CustomAlertDialog(Context context, String title, Spannable spannable, String positiveButton, View.OnClickListener positiveListener, String negativeButton, View.OnClickListener negativeListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addSpannableText(spannable);
        setPositiveButton(positiveButton, positiveListener);
        setNegativeButton(negativeButton, negativeListener);
        createDialog(view);
    }

    /**
     * The title is "RZGW " followed by fishery.getRzgw(); RzgwItem supplies all content and no
     * button is configured beyond the default positive dismiss.
     */
    public CustomAlertDialog(Context context, FisheryDet fishery, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;

        View view = inflateDialogView("RZGW " + fishery.getRzgw());
        RzgwItem rzgwItem = new RzgwItem(context,fishery);
        contentLayout.addView(rzgwItem);

        createDialog(view);

    }

    /**
     * dialogStyle is not assigned here, so it keeps its default of 0: the standard layout is
     * inflated and createDialog leaves backgrounds in place.
     */
    public CustomAlertDialog(final Context context, FisheryDet fishery) {
        this.context = context;
        View view = inflateDialogView(fishery.getOwner());

        // The phone row appears only for a non-null, non-empty value.
        if (fishery.getOwnerPhone() != null && fishery.getOwnerPhone().equals("") == false) {

            // A value containing a comma or semicolon is still shown but gets no listener, so only
            // a single plain value becomes a dial action; for example "123 456" is tappable and
            // "123,456" is not.
            if (!fishery.getOwnerPhone().contains(",") && !fishery.getOwnerPhone().contains(";")) {
                View.OnClickListener dialOwnerPhone = view1 -> dialOwnerPhone(fishery, view1);
                OwnerItem ownerPhone = new OwnerItem(context,
                        fishery.getOwnerPhone(), context.getResources().getDrawable(R.drawable.phone),
                        dialOwnerPhone);
                contentLayout.addView(ownerPhone);
            } else {
                OwnerItem ownerPhone = new OwnerItem(context,
                        fishery.getOwnerPhone(), context.getResources().getDrawable(R.drawable.phone), null);
                contentLayout.addView(ownerPhone);
            }
        }
        // Once present the address row is always tappable; openDirections decides whether the
        // point or the address text is used.
        if (fishery.getOwnerAddress() != null && !fishery.getOwnerAddress().equals("")) {
            //add the owner address section
            View.OnClickListener directions = view1 -> openDirections(fishery, view1);
            OwnerItem ownerAddress = new OwnerItem(context,
                    fishery.getOwnerAddress(),
                    context.getResources().getDrawable(R.drawable.pin_grey),
                    directions);
            contentLayout.addView(ownerAddress);
        }
        if (fishery.getOwnerEmail() != null && fishery.getOwnerEmail().equals("") == false) {
            // Same rule as the phone row: an email containing a comma or semicolon is displayed
            // without a click action.
            if (!fishery.getOwnerEmail().contains(",") && !fishery.getOwnerEmail().contains(";")) {
                View.OnClickListener contactOwner = view1 -> sendOwnerEmail(fishery, view1);

                OwnerItem ownerMail = new OwnerItem(context, fishery.getOwnerEmail(), context.getResources().getDrawable(R.drawable.mail2), contactOwner);
                contentLayout.addView(ownerMail);
            } else {
                OwnerItem ownerMail = new OwnerItem(context, fishery.getOwnerEmail(), context.getResources().getDrawable(R.drawable.mail2), null);
                contentLayout.addView(ownerMail);
            }
        }

        // The link row appears only for a non-empty link and opens it through openOwnerLink.
        if (fishery.getOwnerLink() != null && fishery.getOwnerLink().equals("") == false) {
            View.OnClickListener webSite = view1 -> openOwnerLink(fishery, view1);
            OwnerItem ownerLink = new OwnerItem(context, fishery.getOwnerLink(), context.getResources().getDrawable(R.drawable.website), webSite);
            contentLayout.addView(ownerLink);
        }

        // This row is added unconditionally, even when every contact field is empty, and it has no
        // icon.
        View.OnClickListener show_on_map = view1 -> showOwnerOnMap(fishery, view1);
        OwnerItem showOnMap = new OwnerItem(context, context.getString(R.string.show_owners_fisheries_on_map), null, show_on_map);
        contentLayout.addView(showOnMap);
        createDialog(view);
    }

    /**
     * Form dialog with one required field and up to three optional ones, added in the fixed order
     * cop, weight, length, each only when non-null.
     */
    public CustomAlertDialog(final Context context, String title, EditText editText1, EditText cop, EditText weight, EditText length, String positiveButton, View.OnClickListener positiveListener, String negativeButton, View.OnClickListener negativeListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        // One LayoutParams instance with a medium top margin is shared by the optional fields;
        // editText1 does not receive it and keeps its own params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);

        editText1.requestFocus();
        contentLayout.addView(editText1);
        editText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        if (cop != null) {
            cop.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            cop.setLayoutParams(params);
            contentLayout.addView(cop);
        }
        if (weight != null) {
            weight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            weight.setLayoutParams(params);
            contentLayout.addView(weight);
        }
        if (length != null) {
            length.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            length.setLayoutParams(params);
            contentLayout.addView(length);
        }

        // setPositiveButtonWithColor installs a wrapper that dismisses after the listener; the
        // next line replaces it with the raw listener, so a positive tap leaves the dialog open
        // unless positiveListener closes it.
        setPositiveButtonWithColor(positiveButton, positiveListener, R.color.blue_link);
        this.positiveButton.setOnClickListener(positiveListener);

        // Likewise the negative wrapper is replaced by the raw listener on the next line, so the
        // negative button does not dismiss by itself either.
        setNegativeButton(negativeButton, negativeListener);
        this.negativeButton.setOnClickListener(negativeListener);
        createDialog(view);
    }

    /**
     * Same form as the four-field constructor without the length field; both buttons again end up
     * with raw listeners that do not dismiss.
     */
    public CustomAlertDialog(final Context context, String title, EditText editText1, EditText cop, EditText weight, String positiveButton, View.OnClickListener positiveListener, String negativeButton, View.OnClickListener negativeListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);

        editText1.requestFocus();
        contentLayout.addView(editText1);
        editText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        if (cop != null) {
            cop.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            cop.setLayoutParams(params);
            contentLayout.addView(cop);
        }
        if (weight != null) {
            weight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            weight.setLayoutParams(params);
            contentLayout.addView(weight);
        }


        setPositiveButtonWithColor(positiveButton, positiveListener, R.color.blue_link);
        this.positiveButton.setOnClickListener(positiveListener);

        setNegativeButton(negativeButton, negativeListener);
        this.negativeButton.setOnClickListener(negativeListener);
        createDialog(view);
    }

    /**
     * Two-field form where fishery is focused and total sits below it; both buttons keep the
     * dismissing wrappers.
     */
    public CustomAlertDialog(Context context, String title, EditText fishery, EditText total, String positiveButton, View.OnClickListener positiveListener, String negativeButton, View.OnClickListener negativeListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);

        fishery.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        total.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);
        // Only total gets the top margin, separating it from the fishery field above.
        total.setLayoutParams(params);
        fishery.requestFocus();
        contentLayout.addView(fishery);
        contentLayout.addView(total);
        setPositiveButtonWithColor(positiveButton, positiveListener, R.color.blue_link);
        setNegativeButton(negativeButton, negativeListener);
        createDialog(view);
    }

    /**
     * Shows the given ImageView as the only content; no button is configured beyond the default
     * positive dismiss.
     */
    public CustomAlertDialog(Context context, String title, ImageView iconView, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        contentLayout.addView(iconView);
        createDialog(view);
    }

    public CustomAlertDialog(Context context, String title, View view, String positiveButton, View.OnClickListener positiveListener, String negativeButton, View.OnClickListener negativeListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view1 = inflateDialogView(title);
        addContentView(view);
        setNegativeButton(positiveButton, positiveListener);
        setPositiveButtonWithColor(negativeButton, negativeListener, R.color.blue_link);
        createDialog(view1);
    }

    /**
     * The message may carry spans; with a null listener the positive button only dismisses.
     */
    public CustomAlertDialog(Context context, String title, CharSequence message, String positiveButton, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addSpannableText(message);
        setPositiveButton(positiveButton, null);
        createDialog(view);
    }

    /**
     * dialogStyle keeps its default 0, so the standard layout is used; the view is added directly
     * and the positive button only dismisses.
     */
    public CustomAlertDialog(Context context, String title, View view, String positiveButton) {
        this.context = context;
        View view1 = inflateDialogView(title);
        contentLayout.addView(view);
        setPositiveButton(positiveButton, null);

        createDialog(view1);
    }

    /**
     * Builds the dialog here instead of calling createDialog, so the style 1 to 3 background
     * removal is never applied; no button text or listener beyond the default is set.
     */
    public CustomAlertDialog(Context context, String title, String text, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addTextItem(text);
        dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(view)
                .create();
    }

    /**
     * cancelText becomes a plain clickable TextView above the checkboxes, bound to onDismiss; when
     * isSelected is false only two checkbox rows are shown. The negative button carries list and
     * the positive one send, each dismissing after its listener.
     */
    public CustomAlertDialog(Context context, String title, boolean[] checked, String[] keys, CheckBox.OnCheckedChangeListener[] checkedChangeListeners, boolean isSelected, String sendText, String cancelText, View.OnClickListener positiveListener, AdapterView.OnItemClickListener listItemClickListener, View.OnClickListener onDismiss, String list, View.OnClickListener listClickListener, String send, View.OnClickListener sendClickListener, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addClickableText(context, cancelText, onDismiss);
        addCheckboxesLimited(checked, keys, checkedChangeListeners, isSelected);
        setNegativeButton(list, listClickListener);
        setPositiveButtonWithColor(send, sendClickListener, R.color.blue_link);
        createDialog(view);
    }

    /**
     * Shows a checkbox row for every entry of checked, with negative and positive buttons that
     * dismiss after their listeners.
     */
    public CustomAlertDialog(Context context, String title, boolean[] checked, String[] keys, CheckBox.OnCheckedChangeListener[] checkedChangeListeners, String text, View.OnClickListener positiveListener, String textPos, View.OnClickListener positiveLine, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addCheckboxes(checked, keys, checkedChangeListeners);
        setNegativeButton(text, positiveListener);
        setPositiveButtonWithColor(textPos, positiveLine, R.color.blue_link);
        createDialog(view);
    }

    /**
     * Same as the full checkbox dialog, but isSelected false limits it to the first two rows.
     */
    public CustomAlertDialog(Context context, String title, boolean[] checked, String[] keys, CheckBox.OnCheckedChangeListener[] checkedChangeListeners, boolean isSelected, String text, View.OnClickListener positiveListener, String textPos, View.OnClickListener positiveLine, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        View view = inflateDialogView(title);
        addCheckboxesLimited(checked, keys, checkedChangeListeners, isSelected);
        setNegativeButton(text, positiveListener);
        setPositiveButtonWithColor(textPos, positiveLine, R.color.blue_link);
        createDialog(view);
    }

    /**
     * ACTION_DIAL opens the dialer with the number prefilled from a tel: URI; the user still has
     * to place the call.
     */
    private void dialOwnerPhone(FisheryDet fishery, View owner) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fishery.getOwnerPhone()));
        this.context.startActivity(intent);
    }

    /**
     * Prefers the stored point over the address text as the destination of a maps directions URL
     * opened with ACTION_VIEW.
     */
    private void openDirections(FisheryDet fishery, View view) {
        Intent googleMap;
        if (fishery.getOwnerPoint() != null) {
            googleMap = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + fishery.getOwnerPoint()));
        } else {
            googleMap = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + fishery.getOwnerAddress()));
        }
        this.context.startActivity(googleMap);
    }

    /**
     * The recipient goes into EXTRA_EMAIL as a one-element String array, the type that extra
     * expects; no subject or body is set.
     */
    private void sendOwnerEmail(FisheryDet fishery, View view) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{fishery.getOwnerEmail()});
        this.context.startActivity(emailIntent);
    }

    /**
     * ACTION_VIEW with the owner link as data lets the system choose which app opens it.
     */
    private void openOwnerLink(FisheryDet fishery, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(fishery.getOwnerLink()));
        this.context.startActivity(intent);
    }

    /**
     * FisheryMapActivity receives the owner id under the OWNER_ID extra key, so the receiving side
     * must read that same key.
     */
    private void showOwnerOnMap(FisheryDet fishery, View view) {
        Intent intent = new Intent(this.context, FisheryMapActivity.class);
        intent.putExtra("OWNER_ID", fishery.getOwnerId());
        CustomAlertDialog.this.context.startActivity(intent);


    }

    /**
     * Buttons are created in array order and all share one listener; the group is added to the
     * content only after all buttons, so it must not already have a parent view.
     */
    public final void addRadioButtons(String[] groupItems, RadioGroup radioGroup, View.OnClickListener listener) {
        for (int i = 0; i < groupItems.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setText(groupItems[i]);
            // button ids start at 1
            button.setId(i + 1);
            button.setOnClickListener(listener);
            // Each button gets its own params with a medium top margin to space the options apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);
            button.setLayoutParams(params);
            radioGroup.addView(button);
        }
        contentLayout.addView(radioGroup);
    }

    /**
     * Adds any view below the existing content; callable only after inflateDialogView.
     */
    public final void addContentView(View contentView) {
        contentLayout.addView(contentView);
    }

    /**
     * Skips showing when the activity is null, finishing or destroyed, so no window is attached to
     * an activity that is going away; the dialog then simply never appears.
     */
    public void show(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }

    }

    /**
     * Must run after inflateDialogView and all content and button setup; it strips backgrounds by
     * style, then wraps the view in a non-cancelable AlertDialog.
     */
    public final void createDialog(View view) {
        // styles 1-3 drop the header and scroll backgrounds
        switch (dialogStyle) {
            // Other styles, including 0, 5 and 12, keep both backgrounds.
            case 2:
                scrollView.setBackgroundDrawable(null);

                headerLayout.setBackgroundDrawable(null);
                scrollView.setBackgroundDrawable(null);

                break;
            case 1:
                headerLayout.setBackgroundDrawable(null);
                scrollView.setBackgroundDrawable(null);

                headerLayout.setBackgroundDrawable(null);
                scrollView.setBackgroundDrawable(null);

                break;
            case 3:
                headerLayout.setBackgroundDrawable(null);
                scrollView.setBackgroundDrawable(null);
                break;

        }
        // Non-cancelable, so back presses and outside taps do not close it; only button listeners,
        // dismiss or the content's own handlers do.
        dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(view)
                .create();
    }


    /**
     * Must be called before any helper that touches the view fields, and only after dialogStyle is
     * set, since the layout choice depends on it.
     */
    public final View inflateDialogView(String title) {

        // Inside the constructors dialog is still null here, so this only dismisses when the
        // method is called again on an existing instance.
        if (dialog != null) {
            dialog.dismiss();
        }
        View view;
        // Style 12 selects the summary layout; otherwise the standard layout is inflated and, for
        // styles above 2, replaced by the small layout, so style 3 or 5 ends on
        // my_small_alert_dialog and style 1 on my_alert_dialog.
        if (dialogStyle == 12) {
            view = LayoutInflater.from(context).inflate(R.layout.summary_dialog, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.my_alert_dialog, null);
            if (dialogStyle > 2) {
                view = LayoutInflater.from(context).inflate(R.layout.my_small_alert_dialog, null);
            }
        }

        // Each layout must provide the title and the three button ids, because those views are
        // used below without null checks.
        titleView = view.findViewById(R.id.my_alert_title);
        positiveButton = view.findViewById(R.id.my_alert_positive);
        negativeButton = view.findViewById(R.id.my_alert_negative);
        neutralButton = view.findViewById(R.id.my_alert_neutral);
        iconView = view.findViewById(R.id.my_alert_icon);
        contentLayout = view.findViewById(R.id.my_alert_content);
        scrollView = view.findViewById(R.id.my_alert_scroll);
        headerLayout = view.findViewById(R.id.my_alert_header);
        RelativeLayout footerLayout = view.findViewById(R.id.my_alert_footer);

        positiveButton.setClickable(true);
        negativeButton.setClickable(true);
        neutralButton.setClickable(true);
        titleView.setText(title);

        // The default positive action is to dismiss; setPositiveButton, setPositiveClickListener
        // and the direct setOnClickListener calls replace it.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return view;
    }

    /**
     * Valid only after construction, when dialog has been assigned.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Relies on dialog being non-null, which every constructor ensures.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * keys and checkedChangeListeners must be at least as long as checked, since all three are
     * indexed together.
     */
    public final void addCheckboxes(boolean[] checked, String[] keys, CheckBox.OnCheckedChangeListener[] checkedChangeListeners) {
        for (int i = 0; i < checked.length; i++) {
            ItemCheckbox item = new ItemCheckbox(context, checked[i], keys[i], checkedChangeListeners[i]);
            contentLayout.addView(item);
        }
    }

    /**
     * When isSelected is false exactly the first two entries are shown whatever the array length,
     * so the arrays need at least two entries; five keys give two rows. When true every entry of
     * checked is shown.
     */
    public final void addCheckboxesLimited(boolean[] checked, String[] keys, CheckBox.OnCheckedChangeListener[] checkedChangeListeners, boolean isSelected) {
        int i = 0;
        if (!isSelected) {
            while (i < 2) {
                ItemCheckbox item = new ItemCheckbox(context, checked[i], keys[i], checkedChangeListeners[i]);
                contentLayout.addView(item);
                i++;
            }
            return;
        }

        while (i < checked.length) {
            ItemCheckbox item = new ItemCheckbox(context, checked[i], keys[i], checkedChangeListeners[i]);
            contentLayout.addView(item);
            i++;
        }
    }

    /**
     * The icon stays hidden unless this is called; a null drawable still makes the view visible
     * but empty.
     */
    public final void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(View.VISIBLE);
    }

    /**
     * Style 12 uses the three-argument TextItem with true, all other styles the two-argument form.
     */
    public final void addSpannableText(CharSequence spannable) {
        if (dialogStyle == 12) {
            contentLayout.addView(new TextItem(context, spannable, true));

        } else {
            contentLayout.addView(new TextItem(context, spannable));

        }
    }

    /**
     * Same style split as addSpannableText, for a plain string.
     */
    public final void addTextItem(String text) {
        if (dialogStyle == 12) {
            contentLayout.addView(new TextItem(context, text, true));

        } else {
            contentLayout.addView(new TextItem(context, text));

        }
    }

    /**
     * The wrapper runs the optional listener first and then always dismisses; a null listener
     * makes the button a plain close button.
     */
    public final void setNegativeButton(String negativeButton, View.OnClickListener clickListener) {
        this.negativeButton.setText(negativeButton);
        this.negativeButton.setVisibility(View.VISIBLE);

        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the context parameter rather than the field, and the TextView gets no styling, so it
     * shows with the default text appearance.
     */
    public final void addClickableText(Context context, String link, View.OnClickListener onClickListener) {
        TextView tv = new TextView(context);
        tv.setText(link);
        tv.setOnClickListener(onClickListener);
        contentLayout.addView(tv);
    }

    /**
     * Sets only text, visibility and colour, so the default dismiss listener from
     * inflateDialogView stays in effect.
     */
    public final void setPositiveLabel(String positiveButton) {
        this.positiveButton.setText(positiveButton);
        this.positiveButton.setVisibility(View.VISIBLE);
        this.positiveButton.setTextColor(context.getResources().getColor(R.color.blue_link));
    }

    /**
     * Replaces the default listener; the colour set here is blue_link, which
     * setPositiveButtonWithColor may override afterwards.
     */
    public final void setPositiveButton(String text, View.OnClickListener clickListener) {
        positiveButton.setText(text);
        positiveButton.setTextColor(context.getResources().getColor(R.color.blue_link));
        positiveButton.setVisibility(View.VISIBLE);
        // A null listener turns the button into a plain dismiss button.
        if (clickListener == null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            // Style 5 runs the listener without dismissing, so the dialog stays open; every other
            // style dismisses right after the listener returns.
            if (dialogStyle == 5) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onClick(view);
                    }
                });
            } else {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onClick(view);
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * setPositiveButton applies blue_link first, then this overrides the colour with
     * colorResource; the listener logic is unchanged.
     */
    public final void setPositiveButtonWithColor(String text, View.OnClickListener clickListener, int colorResource) {
        setPositiveButton(text, clickListener);
        positiveButton.setTextColor(context.getResources().getColor(colorResource));
    }

    /**
     * Replaces any wrapper, so a positive tap no longer dismisses unless the given listener does.
     */
    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

}
