package pl.nortalor.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.nortalor.app.R;

public class HelpItem extends LinearLayout {
    public TextView helpText;
    public ImageView helpImage;
    public ImageView helpDot;

    /**
     * Konstruktor obiektu zawierającego podpowiedź (punktor, tekst, obrazek{opcjonalnie})
     *
     * @param context kontekst nadrzędnej Aktywności
     * @param text    podpowiedź do wyświetlenia przy punktorze
     * @param image   obrazek, który ma zostać wyświetlony (jeśli null to wyświetlane
     *                jest zwykłe pole z podpowiedzią)
     */
    public HelpItem(Context context, String text, @Nullable Drawable image) {
        super(context);
        // Views must be inflated before binding, since the bind methods use the fields set there.
        inflateViews();
        this.bindTextAndImage(text, image);
    }

    /**
     * Alternatywny konstruktor obiektu podpowiedzi bez obrazka (punktor z tekstem)
     *
     * @param context kontekst nadrzędnej Aktywności
     * @param text    podpowiedź do wyświetlenia przy punktorze
     */
    public HelpItem(Context context, String text) {
        super(context);
        inflateViews();
        this.bindText(text);
    }

    /**
     * When isPzw is false nothing hides the image or dot, so both keep their layout visibility.
     */
    public HelpItem(Context context, String text, boolean isPzw) {
        super(context);
        inflateViews();
        bindTextAndFlag(text, isPzw);
    }

    public final void bindText(String text){
        helpText.setText(text);
        helpImage.setVisibility(View.GONE);
        helpDot.setVisibility(View.VISIBLE);
    }

    public final void bindTextAndImage(String text, @Nullable Drawable image) {
        helpText.setText(text);
        if (image != null) {
            helpImage.setImageDrawable(image);
            helpImage.setVisibility(View.VISIBLE);
            helpDot.setVisibility(View.GONE);
        } else {
            helpImage.setVisibility(View.GONE);
            helpDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null isPzw throws on unboxing. When true, both the image and the dot are hidden, leaving
     * text only.
     */
    public final void bindTextAndFlag(String text, Boolean isPzw) {
        helpText.setText(text);
        if (isPzw) {
            helpImage.setVisibility(GONE);
            helpDot.setVisibility(GONE);
        }
    }

    /**
     * Adds item_help to this view and caches the three children; every bind method depends on
     * these fields.
     */
    public final void inflateViews() {
        View view = View.inflate(this.getContext(), R.layout.item_help, this);
        helpText = view.findViewById(R.id.item_help_text);
        helpImage = view.findViewById(R.id.item_help_image);
        helpDot = view.findViewById(R.id.item_help_dot);
    }
}
