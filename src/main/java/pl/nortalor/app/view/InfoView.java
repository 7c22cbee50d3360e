/*
 * Builds an information panel from the info_view layout. It wires four click handlers from the
 * caller to the icon, the regulations text, the Facebook row and the store row, and its own link
 * button opens AppConfig.baseUrl in a browser. It also shows the build text and a "visit us" line
 * made from that URL. Tapping the version text more than ten times throws an exception.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import modules.app.main.AppConfig;

import pl.nortalor.app.R;

public class InfoView extends LinearLayout {
    public InfoView(Context context, String buildData,
                    OnClickListener facebookListener,
                    OnClickListener icon,
                    OnClickListener regulations,
                    OnClickListener googlePlay) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.info_view, this);
        ImageView infoIcon = view.findViewById(R.id.info_icon);
        TextView regulationsText = view.findViewById(R.id.info_regulations);
        LinearLayout infoFacebook = view.findViewById(R.id.info_facebook);
        LinearLayout infoGooglePlay = view.findViewById(R.id.info_google_play);

        TextView versionName = view.findViewById(R.id.info_version);

        TextView infoUrlText = view.findViewById(R.id.infoUrlText);
        LinearLayout infoUrlButton = view.findViewById(R.id.infoUrlButton);

        infoIcon.setClickable(true);
        regulationsText.setClickable(true);
        infoFacebook.setClickable(true);
        infoGooglePlay.setClickable(true);
        infoUrlButton.setClickable(true);

        infoIcon.setOnClickListener(icon);
        regulationsText.setOnClickListener(regulations);
        infoFacebook.setOnClickListener(facebookListener);
        infoGooglePlay.setOnClickListener(googlePlay);
        // Unlike the other rows, this one needs no listener from the caller: it starts an
        // ACTION_VIEW intent for AppConfig.baseUrl using the constructor's context.
        infoUrlButton.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl))));

        versionName.setText(buildData);
        versionName.setOnClickListener(new OnClickListener() {
            // The counter lives inside the listener, so it counts taps for as long as this view
            // exists.
            public int i = 0;

            @Override
            public void onClick(View v) {
                i++;

                // On the eleventh tap i reaches 11, is reset to 0, and an IllegalStateException is
                // thrown out of the click handler.
                if (i > 10) {
                    i = 0;
                    throw new IllegalStateException("Forced exception");
                }
            }
        });

        infoUrlText.setText(String.format(context.getString(R.string.visit_us),
                AppConfig.baseUrl.substring(AppConfig.baseUrl.indexOf("://") + 3)));
    }
}
