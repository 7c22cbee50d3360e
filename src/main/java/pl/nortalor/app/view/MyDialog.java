/*
 * Builds the app's custom-styled, non-cancelable AlertDialogs and gives access to them. Every
 * constructor follows the same order: store the context and FLAG, inflate a layout through
 * createView and cache its title, content, icon and button views in fields, add rows to mContent,
 * wire the buttons, then wrap the view in an AlertDialog kept in myDialog. FLAG is shared state
 * read throughout: it picks the layout and the message style, decides whether header and scroll
 * backgrounds are cleared, and decides whether the positive and neutral buttons close the dialog
 * after running their listener. Button listeners read myDialog only when clicked, so they can be
 * attached before the dialog exists. Callers show the dialog with show(Activity) or take the
 * AlertDialog from getDialog or the static factories.
 */
package pl.nortalor.app.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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

/**
 * Each instance inflates one dialog view and builds one AlertDialog from it; the view fields below
 * belong to that view and are reassigned whenever createView or createViewNoPadding runs.
 */
public class MyDialog {
    /**
     * Used for inflation, resources and starting activities from row clicks; it must be set before
     * createView runs.
     */
    Context context;
    AlertDialog myDialog;
    /**
     * Views found by id in the inflated layout; the set* helpers write into them, so they stay
     * null until createView or createViewNoPadding has run.
     */
    TextView mTitle;
    TextView mPositive;
    TextView mNegative;
    TextView mNeutral;
    ImageView mIcon;
    LinearLayout mContent;
    ScrollView mScroll;
    LinearLayout mHeader;
    RelativeLayout mFooter;
    /**
     * TYPE_SUMMARY selects the summary layout and the summary form of TextItem; TYPE_RATE has no
     * case of its own and, being above 2, gets the small layout.
     */
    public final static int TYPE_SUMMARY = 12;
    public final static int TYPE_RATE = 13;
    /**
     * Dialog mode read by createView, create, setMessage and the button setters: 1 to 3 clear
     * backgrounds, above 2 gives the small layout, 5 keeps the dialog open after a positive or
     * neutral listener, and 12 gives the summary layout. Constructors without a flag leave it at
     * 0, which gives the full layout with its backgrounds kept.
     */
    int FLAG;

    /**
     * Title-only dialog: nothing is added to the content area and no button is made visible here;
     * the positive button keeps the dismiss-only listener from createView.
     */
    public MyDialog(Context context, String title, int flag) {
        this.context = context;
        // FLAG has to be stored before createView, which reads it to choose the layout.
        this.FLAG = flag;
        create(createView(title));
    }

    public MyDialog(Context context, String title, String message, EditText editText, String negative, View.OnClickListener negativeListener, String positive, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        // An empty message adds no text row; message must not be null, because equals is called on
        // it.
        if (!message.equals(""))
            setMessage(message);
        // The caller's EditText is sized to the small text dimension in pixels and added below any
        // message row.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mContent.addView(editText);
        // The negative button always dismisses after its listener; the positive one dismisses
        // after its listener unless FLAG is 5.
        setNegativeButton(negative, negativeListener);
        setPositiveButton(positive, positiveListener, R.color.blue_link);
        create(view);
    }

    /**
     * Like the EditText constructor above, except that the message row is always added and the
     * positive button is wired directly.
     */
    public MyDialog(Context context, String title, String message, EditText editText, String negative, View.OnClickListener negativeListener, String positive, View.OnClickListener positiveListener, int padding, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mContent.addView(editText);
        setNegativeButton(negative, negativeListener);
        // Text and the raw listener are set without the wrapper from setPositiveButton, so a click
        // runs only positiveListener and does not dismiss, and visibility and colour stay as the
        // layout defines them.
        mPositive.setText(positive);
        mPositive.setOnClickListener(positiveListener);
        create(view);
    }

    /**
     * Icon and message with a single positive button; the null listener makes that button only
     * dismiss.
     */
    public MyDialog(Context context, String title, String message, Drawable icon, String positive, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        setIcon(icon);
        setPositiveButton(positive, null, R.color.blue_link);
        create(view);
    }

    public MyDialog(Context context, String title, String message, Drawable icon, String negative, View.OnClickListener negativeListener, String positive, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        setIcon(icon);
        setNegativeButton(negative, negativeListener);
        setPositiveButton(positive, positiveListener, R.color.blue_link);
        create(view);
    }

    public MyDialog(Context context, String title, String message, Drawable icon, String negative, View.OnClickListener negativeListener, String positive, View.OnClickListener positiveListener, String neutral, View.OnClickListener neutralListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        setIcon(icon);
        setNegativeButton(negative, negativeListener);
        setPositiveButton(positive, positiveListener, R.color.blue_link);
        // The neutral button follows the positive button's rule: with FLAG 5 its listener runs and
        // the dialog stays open; otherwise the listener runs and the dialog dismisses.
        setNeutralButton(neutral, neutralListener);
        create(view);
    }

    /**
     * The parameter already uses the name view, so the inflated dialog root is held as dialogView
     * and is what create wraps.
     */
    public MyDialog(Context context, String title, View view, String negative, View.OnClickListener negativeListener, String positive, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View dialogView = createView(title);
        setView(view);
        setNegativeButton(negative, negativeListener);
        setPositiveButton(positive, positiveListener, R.color.blue_link);
        create(dialogView);
    }

    /**
     * Same as the String-message icon dialog, but the styled text goes to the
     * SpannableStringBuilder overload of setMessage.
     */
    public MyDialog(Context context, String title, SpannableStringBuilder message, Drawable icon, String negative, View.OnClickListener negativeListener, String positive, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        setIcon(icon);
        setNegativeButton(negative, negativeListener);
        setPositiveButton(positive, positiveListener, R.color.blue_link);
        create(view);
    }

    /**
     * Checkbox list: with keepDefault false only the first two entries are shown; with true every
     * entry of isChecked is shown.
     */
    public MyDialog(Context context, String title, boolean[] isChecked, String[] text, CompoundButton.OnCheckedChangeListener[] onCheckedChangeListeners, boolean keepDefault, String negativeText, View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setFilters(isChecked, text, onCheckedChangeListeners, keepDefault);
        setNegativeButton(negativeText, negativeListener);
        setPositiveButton(positiveText, positiveListener, R.color.blue_link);
        create(view);
    }

    /**
     * Checkbox list that always shows every entry of isChecked.
     */
    public MyDialog(Context context, String title, boolean[] isChecked, String[] text, CompoundButton.OnCheckedChangeListener[] onCheckedChangeListeners, String negativeText, View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setFilters(isChecked, text, onCheckedChangeListeners);
        setNegativeButton(negativeText, negativeListener);
        setPositiveButton(positiveText, positiveListener, R.color.blue_link);
        create(view);
    }

    /**
     * Checkbox list headed by a clickable text row showing owners; ownersListener1 runs when that
     * row is tapped, and b plays the role of keepDefault in the constructor above.
     */
    public MyDialog(Context context, String title, boolean[] isChecked, String[] text, CompoundButton.OnCheckedChangeListener[] onCheckedChangeListeners, boolean b, String ownersListener, String owners, View.OnClickListener ownersListener1, AdapterView.OnItemClickListener operatorsItemClick, View.OnClickListener operatorsClick, String negativeText, View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        // The owners row is added first, so it sits above the checkboxes in mContent.
        setOwnersListener(context, owners, ownersListener1);
        setFilters(isChecked, text, onCheckedChangeListeners, b);
        setNegativeButton(negativeText, negativeListener);
        setPositiveButton(positiveText, positiveListener, R.color.blue_link);
        create(view);
    }

    /**
     * Message with one positive button; the two-argument setter already applies the blue link
     * colour.
     */
    public MyDialog(Context context, String title, String message, String positiveText, View.OnClickListener positiveListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        setPositiveButton(positiveText, positiveListener);
        create(view);
    }

    /**
     * Builds its own two input rows from hint strings; the second EditTextItem also receives the
     * argument 3.
     */
    public MyDialog(Context context, String title, String hintEdit1, String hintEdit2, String positiveBtn, View.OnClickListener onClickListener, String negativeBtn, View.OnClickListener onClickListener1, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setEditText(hintEdit1);
        setEditText(hintEdit2, 3);
        setPositiveButton(positiveBtn, onClickListener, R.color.blue_link);
        setNegativeButton(negativeBtn, onClickListener1);
        create(view);
    }

    /**
     * Two caller-made inputs, the second pushed down by a medium top margin; focus is requested on
     * the first so it starts as the active field.
     */
    public MyDialog(Context context, String title, EditText editText1, EditText editText2, String positiveText, View.OnClickListener positiveListener, String negativeText, View.OnClickListener negativeListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        editText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        editText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);
        editText2.setLayoutParams(params);
        editText1.requestFocus();
        mContent.addView(editText1);
        mContent.addView(editText2);
        setPositiveButton(positiveText, positiveListener, R.color.blue_link);
        setNegativeButton(negativeText, negativeListener);
        create(view);
    }

    /**
     * Owner contact card: the title is the owner and each non-empty contact field becomes a row
     * with its own icon. FLAG stays 0, so the full layout is used and no button is set up beyond
     * the dismiss-only positive listener from createView.
     */
    public MyDialog(Context context, FisheryDet fisheryDet) {
        this.context = context;
        View view = createView(fisheryDet.getOwner());
        if (fisheryDet.getOwnerPhone() != null && !fisheryDet.getOwnerPhone().equals("")) {
            // A comma or semicolon means several numbers are packed into one string, so the row is
            // shown without a tap action instead of dialing the whole text.
            if (fisheryDet.getOwnerPhone().contains(",") || fisheryDet.getOwnerPhone().contains(";")) {
                OwnerItem ownerPhone = new OwnerItem(context, fisheryDet.getOwnerPhone(), context.getResources().getDrawable(R.drawable.phone), null);
                mContent.addView(ownerPhone);
            } else {
                // A single number opens the dialer prefilled with tel: followed by the number;
                // ACTION_DIAL does not place the call itself.
                View.OnClickListener onClickListener = v -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fisheryDet.getOwnerPhone()));
                    context.startActivity(intent);
                };
                OwnerItem ownerPhone = new OwnerItem(context, fisheryDet.getOwnerPhone(), context.getResources().getDrawable(R.drawable.phone), onClickListener);
                mContent.addView(ownerPhone);
            }
        }
        if (fisheryDet.getOwnerAddress() != null && !fisheryDet.getOwnerAddress().equals("")) {
            // Navigation uses the owner's point as the destination when it is present, through its
            // toString; otherwise the raw address text is sent.
            View.OnClickListener onClickListener = v -> {
                if (fisheryDet.getOwnerPoint() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + fisheryDet.getOwnerPoint().toString()));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + fisheryDet.getOwnerAddress()));
                    context.startActivity(intent);
                }
            };
            OwnerItem ownerAddress = new OwnerItem(context, fisheryDet.getOwnerAddress(), context.getResources().getDrawable(R.drawable.pin_grey), onClickListener);
            mContent.addView(ownerAddress);
        }
        if (fisheryDet.getOwnerEmail() != null && !fisheryDet.getOwnerEmail().equals("")) {
            // Same comma and semicolon rule as the phone row: several addresses give a row without
            // a tap action.
            if (fisheryDet.getOwnerEmail().contains(",") || fisheryDet.getOwnerEmail().contains(";")) {
                OwnerItem ownerEmail = new OwnerItem(context, fisheryDet.getOwnerEmail(), context.getResources().getDrawable(R.drawable.mail2), null);
                mContent.addView(ownerEmail);
            } else {
                // A single address starts ACTION_SEND as plain text, with the address as the only
                // entry of the recipient array.
                View.OnClickListener onClickListener = v -> {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{fisheryDet.getOwnerEmail()});
                    context.startActivity(intent);
                };
                OwnerItem ownerEmail = new OwnerItem(context, fisheryDet.getOwnerEmail(), context.getResources().getDrawable(R.drawable.mail2), onClickListener);
                mContent.addView(ownerEmail);
            }
        }
        if (fisheryDet.getOwnerLink() != null && !fisheryDet.getOwnerLink().equals("")) {
            // The link string is parsed as given and opened with ACTION_VIEW.
            View.OnClickListener onClickListener = v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(fisheryDet.getOwnerLink()));
                context.startActivity(intent);
            };
            OwnerItem ownerLink = new OwnerItem(context, fisheryDet.getOwnerLink(), context.getResources().getDrawable(R.drawable.website), onClickListener);
            mContent.addView(ownerLink);
        }
        // This row is always added, even when every contact field is empty; it has no icon and
        // opens FisheryMapActivity with the owner id under OWNER_ID.
        OwnerItem operators = new OwnerItem(context, context.getString(R.string.show_owners_fisheries_on_map), null, v -> {
            Intent intent = new Intent(context, FisheryMapActivity.class);
            intent.putExtra("OWNER_ID", fisheryDet.getOwnerId());
            context.startActivity(intent);
        });
        mContent.addView(operators);
        create(view);
    }

    /**
     * The summary argument becomes FLAG, so passing TYPE_SUMMARY selects the summary layout; the
     * title is the fixed prefix followed by the fishery's value.
     */
    public MyDialog(Context context, FisheryDet fisheryDet, int summary) {
        this.context = context;
        this.FLAG = summary;
        View view = createView("RZGW " + fisheryDet.getRzgw());
        RzgwItem rzgwItem = new RzgwItem(context, fisheryDet);
        mContent.addView(rzgwItem);
        create(view);
    }

    public MyDialog(Context context, String text2, String text3, View.OnClickListener ekoP, View.OnClickListener ekoI, View.OnClickListener rzgwClick, View.OnClickListener legalListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(text2);
        // The listeners reach InfoView in the order ekoI, legalListener, ekoP, rzgwClick, not in
        // the order this constructor receives them.
        InfoView infoView = new InfoView(context, text3, ekoI, legalListener, ekoP, rzgwClick);
        mContent.addView(infoView);
        create(view);
    }

    /**
     * Up to three caller-made inputs: editText must be non-null, while a null editText2 or
     * editText3 is simply skipped.
     */
    public MyDialog(Context context, String title, EditText editText, EditText editText2, EditText editText3, String positiveText, View.OnClickListener positiveListener, String negativeText, View.OnClickListener negativeListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);

        // One LayoutParams instance is shared by the later fields, so each of them gets the same
        // medium top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);

        editText.requestFocus();
        mContent.addView(editText);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        if (editText2 != null) {
            editText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            editText2.setLayoutParams(params);
            mContent.addView(editText2);
        }
        if (editText3 != null) {
            editText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            editText3.setLayoutParams(params);
            mContent.addView(editText3);
        }
        setPositiveButton(positiveText, positiveListener, R.color.blue_link);
        // Setting the listeners straight after the setters replaces their wrappers: a click runs
        // only the caller's listener and neither button dismisses on its own, while the setters
        // still supply text, visibility and colour.
        mPositive.setOnClickListener(positiveListener);
        setNegativeButton(negativeText, negativeListener);
        mNegative.setOnClickListener(negativeListener);
        create(view);
    }

    /**
     * Four-field form of the constructor above, with the same null skipping and the same listener
     * replacement.
     */
    public MyDialog(Context context, String title, EditText editText1, EditText editText2, EditText editText3, EditText editText4, String positiveText, View.OnClickListener positiveListener, String negativeText, View.OnClickListener negativeListener, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);

        editText1.requestFocus();
        mContent.addView(editText1);
        editText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        if (editText2 != null) {
            editText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            editText2.setLayoutParams(params);
            mContent.addView(editText2);
        }
        if (editText3 != null) {
            editText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            editText3.setLayoutParams(params);
            mContent.addView(editText3);
        }
        if (editText4 != null) {
            editText4.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
            editText4.setLayoutParams(params);
            mContent.addView(editText4);
        }
        setPositiveButton(positiveText, positiveListener, R.color.blue_link);
        mPositive.setOnClickListener(positiveListener);
        setNegativeButton(negativeText, negativeListener);
        mNegative.setOnClickListener(negativeListener);
        create(view);
    }

    /**
     * The given ImageView is the only content; the positive button keeps the dismiss listener from
     * createView and is not made visible here.
     */
    public MyDialog(Context context, String title, ImageView photo, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        mContent.addView(photo);
        create(view);
    }

    /**
     * Radio choice dialog: one RadioButton per string is added to the caller's group, an optional
     * message follows it, and the single positive button only dismisses.
     */
    public MyDialog(Context context, String title, String[] string, RadioGroup radioGroup, String message, View.OnClickListener onClick, String positiveText, View.OnClickListener positiveClick, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setRadioGroup(string, radioGroup, onClick);
        // The two leading newlines push the message text down from the radio group.
        if (message != null && message.length() > 0)
            setMessage("\n\n" + message);
        // The one-argument setter leaves createView's listener in place, so this button only
        // dismisses; choices are reported through onClick on each radio button.
        setPositiveButton(positiveText);
        create(view);
    }

    /**
     * Date picker without a title: the header is hidden and the picker goes into the no-padding
     * layout; okfilter becomes FLAG, so 5 keeps the dialog open after okon runs.
     */
    public MyDialog(Context context, DatePicker datePicker, String okString, View.OnClickListener okon, int okfilter) {
        this.context = context;
        this.FLAG = okfilter;
        View view = createViewNoPadding("");
        mHeader.setVisibility(View.GONE);
        mContent.addView(datePicker);
        setPositiveButton(okString, okon);
        create(view);
    }

    public MyDialog(Context context, String title, String message, String positiveBtn,
                    View.OnClickListener onClickListener, String negativeBtn, View.OnClickListener onClickListener1, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        setPositiveButton(positiveBtn, onClickListener);
        setNegativeButton(negativeBtn, onClickListener1);
        create(view);
    }

    /**
     * Styled-text form; the Spannable goes to the CharSequence overload of setMessage.
     */
    public MyDialog(Context context, String title, Spannable text2, String positiveBtn,
             View.OnClickListener onClickListener, String negativeBtn,
             View.OnClickListener onClickListener1, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(text2);
        setPositiveButton(positiveBtn, onClickListener);
        setNegativeButton(negativeBtn, onClickListener1);
        create(view);
    }

    /**
     * Message plus one positive button that only dismisses; createInfoDialog builds through this
     * constructor.
     */
    public MyDialog(Context context, String title, CharSequence message, String positiveButton, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(title);
        setMessage(message);
        setPositiveButton(positiveButton, null);
        create(view);
    }

    /**
     * Title, a caller view and a dismiss-only positive button; FLAG stays 0, so the full layout is
     * used.
     */
    public MyDialog(Context context, String message, View text, String positiveButton) {
        this.context = context;
        View view = createView(message);
        mContent.addView(text);
        setPositiveButton(positiveButton, null);
        create(view);
    }

    /**
     * Ids start at 1, so index 0 gets id 1 and index 2 gets id 3, and a checked id minus 1 is the
     * index into string. addView appends, so buttons already in radioGroup stay ahead of the new
     * ones.
     */
    private void setRadioGroup(String[] string, RadioGroup radioGroup, View.OnClickListener onClick) {
        for (int i = 0; i < string.length; i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(string[i]);
            radioButton.setId(i + 1);
            radioButton.setOnClickListener(onClick);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each button gets its own LayoutParams with a medium top margin, which spaces the
            // choices evenly.
            layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.margin_medium), 0, 0);
            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
        }
        mContent.addView(radioGroup);
    }

    /**
     * The flag is passed through unchanged to EditTextItem; the row is appended to the content
     * area.
     */
    private void setEditText(String hint, int flag) {
        EditTextItem editTextItem = new EditTextItem(context, hint, flag);
        mContent.addView(editTextItem);
    }

    private void setEditText(String hint) {
        EditTextItem editTextItem = new EditTextItem(context, hint);
        mContent.addView(editTextItem);
    }

    /**
     * Adds a plain, default-styled TextView whose tap runs ownersListener.
     */
    private void setOwnersListener(Context context, String s, View.OnClickListener ownersListener) {
        TextView textView = new TextView(context);
        textView.setText(s);
        textView.setOnClickListener(ownersListener);
        mContent.addView(textView);
    }

    /**
     * Parallel arrays: index i of isChecked, text and onCheckedChangeListeners describes one
     * checkbox. With defaultChecked false exactly indices 0 and 1 are used, so all three arrays
     * need at least two entries; with true every index of isChecked is used, and the other two
     * arrays must be at least as long.
     */
    private void setFilters(boolean[] isChecked, String[] text, CompoundButton.OnCheckedChangeListener[] onCheckedChangeListeners, boolean defaultChecked) {
        if (!defaultChecked) {
            for (int i = 0; i < 2; i++) {
                ItemCheckbox checkbox = new ItemCheckbox(context, isChecked[i], text[i], onCheckedChangeListeners[i]);
                mContent.addView(checkbox);
            }
        } else {

            for (int i = 0; i < isChecked.length; i++) {
                ItemCheckbox checkbox = new ItemCheckbox(context, isChecked[i], text[i], onCheckedChangeListeners[i]);
                mContent.addView(checkbox);
            }
        }


    }

    /**
     * One ItemCheckbox per entry of isChecked, in array order; text and onCheckedChangeListeners
     * must be at least as long.
     */
    private void setFilters(boolean[] isChecked, String[] text, CompoundButton.OnCheckedChangeListener[] onCheckedChangeListeners) {
        for (int i = 0; i < isChecked.length; i++) {
            ItemCheckbox checkbox = new ItemCheckbox(context, isChecked[i], text[i], onCheckedChangeListeners[i]);
            mContent.addView(checkbox);
        }
    }


    /**
     * Must run after createView, since it touches mHeader and mScroll. setCancelable(false) means
     * back presses and outside taps do not close the dialog, so a button or dismiss() has to. Each
     * call replaces myDialog.
     */
    private void create(View view) {
        // FLAG 1, 2 and 3 each end with both header and scroll backgrounds removed; any other
        // value, including 0, 5 and 12, keeps the layout's backgrounds.
        switch (FLAG) {
            case 1:
                mHeader.setBackgroundDrawable(null);
                mScroll.setBackgroundDrawable(null);
                mHeader.setBackgroundDrawable(null);
                mScroll.setBackgroundDrawable(null);
                break;
            case 2:
                mScroll.setBackgroundDrawable(null);
                mHeader.setBackgroundDrawable(null);
                mScroll.setBackgroundDrawable(null);
                break;
            case 3:
                mHeader.setBackgroundDrawable(null);
                mScroll.setBackgroundDrawable(null);
                break;
        }

        myDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
    }

    /**
     * Message-only dialog built without create(), so the background clearing is skipped even for
     * FLAG 1 to 3; no button is set up beyond the dismiss listener from createView.
     */
    public MyDialog(Context context, String s, String message, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(s);
        setMessage(message);
        myDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
    }

    /**
     * Styled-text form of the constructor above, built directly in the same way.
     */
    public MyDialog(Context context, String s, SpannableStringBuilder message, int flag) {
        this.context = context;
        this.FLAG = flag;
        View view = createView(s);
        setMessage(message);
        myDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
    }

    /**
     * With FLAG equal to TYPE_SUMMARY the TextItem is built with its extra true argument;
     * otherwise the plain constructor is used.
     */
    private void setMessage(SpannableStringBuilder message) {
        if (FLAG == TYPE_SUMMARY) {
            TextItem textItem = new TextItem(context, message, true);
            mContent.addView(textItem);
        } else {
            TextItem textItem = new TextItem(context, message);
            mContent.addView(textItem);
        }
    }

    private void setMessage(String message) {
        if (FLAG == TYPE_SUMMARY) {
            TextItem textItem = new TextItem(context, message, true);
            mContent.addView(textItem);
        } else {
            TextItem textItem = new TextItem(context, message);
            mContent.addView(textItem);
        }
    }

    /**
     * Appends the caller's view as it is to the content area.
     */
    private void setView(View view) {
        mContent.addView(view);
    }

    private void setMessage(CharSequence message) {
        if (FLAG == TYPE_SUMMARY) {
            TextItem textItem = new TextItem(context, message, true);
            mContent.addView(textItem);
        } else {
            TextItem textItem = new TextItem(context, message);
            mContent.addView(textItem);
        }
    }

    /**
     * Sets only text, visibility and colour; the click behaviour stays whatever listener was set
     * last, which after createView is the dismiss-only one.
     */
    private void setPositiveButton(String message) {
        mPositive.setText(message);
        mPositive.setVisibility(View.VISIBLE);
        mPositive.setTextColor(context.getResources().getColor(R.color.blue_link));
    }

    /**
     * The click behaviour depends on the listener and on FLAG at the moment this runs: null only
     * dismisses, FLAG 5 runs the listener and leaves the dialog open, and any other FLAG runs the
     * listener and then dismisses. The listener runs before dismiss, so it can still read the
     * dialog's inputs.
     */
    private void setPositiveButton(String positiveBtn, final View.OnClickListener positiveOnClickListener) {
        mPositive.setText(positiveBtn);
        mPositive.setTextColor(context.getResources().getColor(R.color.blue_link));
        mPositive.setVisibility(View.VISIBLE);
        if (positiveOnClickListener == null) {
            mPositive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // myDialog is read at click time, after create() has assigned it.
                    myDialog.dismiss();
                }
            });
        } else if (FLAG == 5) {
            // flag 5 leaves the dialog open after the click
            mPositive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    positiveOnClickListener.onClick(v);

                }
            });
        } else {
            mPositive.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    positiveOnClickListener.onClick(v);
                    myDialog.dismiss();
                }
            });
        }
    }

    /**
     * Delegates first, then overrides the blue colour that the two-argument version applied.
     */
    private void setPositiveButton(String positiveBtn, View.OnClickListener positiveOnClickListener, int color) {
        setPositiveButton(positiveBtn, positiveOnClickListener);
        mPositive.setTextColor(context.getResources().getColor(color));
    }

    /**
     * Replaces the wrapper from setPositiveButton, so the given listener alone decides whether the
     * dialog closes.
     */
    public void setPosivtiveListener(View.OnClickListener listener) {
        mPositive.setOnClickListener(listener);
    }

    /**
     * A disabled button stays visible but ignores clicks.
     */
    public void setPositiveEnable(boolean enable) {
        mPositive.setEnabled(enable);
    }

    /**
     * Replaces the wrapper from setNegativeButton and with it the automatic dismiss.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        mNegative.setOnClickListener(listener);
    }

    public void setNegativeEnable(boolean enable) {
        mNegative.setEnabled(enable);
    }

    /**
     * Delegates to the two-argument version and then applies the given colour.
     */
    private void setNeutralButton(String positiveBtn, View.OnClickListener positiveOnClickListener, int color) {
        setNeutralButton(positiveBtn, positiveOnClickListener);
        mNeutral.setTextColor(context.getResources().getColor(color));
    }

    /**
     * Same rules as setPositiveButton: null dismisses, FLAG 5 keeps the dialog open, and otherwise
     * the listener runs and then the dialog dismisses. No text colour is set here.
     */
    private void setNeutralButton(String positiveBtn, final View.OnClickListener positiveOnClickListener) {
        mNeutral.setText(positiveBtn);
        mNeutral.setVisibility(View.VISIBLE);
        if (positiveOnClickListener == null) {
            mNeutral.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
        } else if (FLAG == 5) {
            mNeutral.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    positiveOnClickListener.onClick(v);

                }
            });
        } else {
            mNeutral.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    positiveOnClickListener.onClick(v);
                    myDialog.dismiss();
                }
            });
        }
    }

    /**
     * Unlike the positive button, FLAG is ignored: the optional listener runs and the dialog then
     * always dismisses.
     */
    private void setNegativeButton(String negativeBtn, final View.OnClickListener negativeOnClickListener) {
        mNegative.setText(negativeBtn);
        mNegative.setVisibility(View.VISIBLE);
        mNegative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (negativeOnClickListener != null) {
                    negativeOnClickListener.onClick(v);
                }
                myDialog.dismiss();
            }
        });
    }

    /**
     * The icon is made visible only when one is set, so dialogs without an icon keep the layout's
     * default.
     */
    private void setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        mIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the layout from FLAG: TYPE_SUMMARY inflates summary_dialog, 2 or less inflates
     * my_alert_dialog, and other values replace that with my_small_alert_dialog; for example, FLAG
     * 5 inflates the full layout and then swaps it for the small one. The positive button gets a
     * dismiss-only listener, so a dialog whose buttons are never configured can still be closed.
     */
    private View createView(String s) {
        // A dialog this instance already holds is closed before the fields are rebuilt.
        if (myDialog != null)
            myDialog.dismiss();
        View convertView;
        if (FLAG == TYPE_SUMMARY) {
            convertView = LayoutInflater.from(context).inflate(R.layout.summary_dialog, null);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_alert_dialog, null);
            if (FLAG > 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.my_small_alert_dialog, null);
            }
        }

        mTitle = (TextView) convertView.findViewById(R.id.my_alert_title);
        mPositive = (TextView) convertView.findViewById(R.id.my_alert_positive);
        mNegative = (TextView) convertView.findViewById(R.id.my_alert_negative);
        mNeutral = (TextView) convertView.findViewById(R.id.my_alert_neutral);
        mIcon = (ImageView) convertView.findViewById(R.id.my_alert_icon);
        mContent = (LinearLayout) convertView.findViewById(R.id.my_alert_content);
        mScroll = (ScrollView) convertView.findViewById(R.id.my_alert_scroll);
        mHeader = (LinearLayout) convertView.findViewById(R.id.my_alert_header);
        mFooter = (RelativeLayout) convertView.findViewById(R.id.my_alert_footer);
        mPositive.setClickable(true);
        mNegative.setClickable(true);
        mNeutral.setClickable(true);
        mTitle.setText(s);
        mPositive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();

            }
        });
        return convertView;
    }

    /**
     * Caches views like createView, but inflates my_alert_dialog_no_padding whatever FLAG is, and
     * also colours the positive button blue.
     */
    private View createViewNoPadding(String s) {
        if (myDialog != null)
            myDialog.dismiss();
        View convertView;
        convertView = LayoutInflater.from(context).inflate(R.layout.my_alert_dialog_no_padding, null);
        if (FLAG > 2) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_alert_dialog_no_padding, null);
        }

        mTitle = (TextView) convertView.findViewById(R.id.my_alert_title);
        mPositive = (TextView) convertView.findViewById(R.id.my_alert_positive);
        mNegative = (TextView) convertView.findViewById(R.id.my_alert_negative);
        mNeutral = (TextView) convertView.findViewById(R.id.my_alert_neutral);
        mIcon = (ImageView) convertView.findViewById(R.id.my_alert_icon);
        mContent = (LinearLayout) convertView.findViewById(R.id.my_alert_content);
        mScroll = (ScrollView) convertView.findViewById(R.id.my_alert_scroll);
        mHeader = (LinearLayout) convertView.findViewById(R.id.my_alert_header);
        mFooter = (RelativeLayout) convertView.findViewById(R.id.my_alert_footer);
        mTitle.setText(s);
        mNegative.setClickable(true);
        mPositive.setClickable(true);
        mNeutral.setClickable(true);
        mPositive.setTextColor(context.getResources().getColor(R.color.blue_link));
        mPositive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();

            }
        });
        return convertView;
    }

    /**
     * Shows only while the activity is alive; a null, finishing or destroyed activity makes the
     * call a silent no-op, since showing a dialog on a finished activity's window can fail with a
     * bad-token error.
     */
    public void show(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            this.myDialog.show();
    }

    public void dismiss() {
        this.myDialog.dismiss();
    }

    /**
     * myDialog is assigned by the end of every constructor, so this method and dismiss do not see
     * null after construction.
     */
    public boolean isShowing() {
        return this.myDialog.isShowing();
    }

    public AlertDialog getDialog() {
        return myDialog;
    }

    /**
     * FLAG 2 gives the full layout with header and scroll backgrounds cleared; the cast selects
     * the CharSequence-message constructor, whose OK button only dismisses.
     */
    public static AlertDialog createInfoDialog(Context context, String title, String message) {
        MyDialog dialog = new MyDialog(context, title, (CharSequence) message,
            context.getString(R.string.ok), 2
        );
        return dialog.getDialog();
    }

    /**
     * Resolves both string resource ids and delegates to the String version.
     */
    public static AlertDialog createInfoDialog(Context context, int title, int message) {
        return createInfoDialog(context, context.getString(title), context.getString(message));
    }

    /**
     * Message with one positive button labelled okClickText; with FLAG 2, a click runs
     * clickListener and then dismisses.
     */
    public static AlertDialog createActionDialog(Context context, String title, String message, String okClickText, View.OnClickListener clickListener) {
        MyDialog dialog = new MyDialog(context, title, message, okClickText, clickListener, 2);
        return dialog.getDialog();
    }
}
