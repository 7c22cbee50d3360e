/*
 * Fills the item_rzgw layout with a fishery's contact and circuit details. Each optional field
 * that is null or empty hides its row or text; the rest are shown as text. The phone number is
 * shown in full, but the dialer gets only its leading run of digits, plus signs and spaces. A
 * button makes the circuit description visible, and matchesRegex tests one character at a time
 * during the phone scan.
 */
package pl.nortalor.app.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.nortalor.app.R;
import pl.nortalor.app.model.FisheryDet;

public class RzgwItem extends LinearLayout {
    public RzgwItem(Context context, FisheryDet fishery) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_rzgw, this);

        TextView rzgwPhoneText = view.findViewById(R.id.item_rzgw_phone);
        TextView rzgwPeriodText = view.findViewById(R.id.item_rzgw_period);
        TextView rzgwCircuitNumberText = view.findViewById(R.id.item_rzgw_circuit_number);
        TextView rzgwDescriptionText = view.findViewById(R.id.item_rzgw_description);
        TextView rzgwCircuitDescriptionTitle = view.findViewById(R.id.item_rzgw_description_title);
        TextView rzgwCircuitDescription = view.findViewById(R.id.item_rzgw_circuit_description);
        TextView rzgwCircuitDescriptionButton = view.findViewById(R.id.item_rzgw_circuit_description_button);

        LinearLayout circuitNumberLayout = view.findViewById(R.id.item_rzgw_circuit_number_layout);
        LinearLayout periodLayout = view.findViewById(R.id.item_rzgw_period_layout);
        ImageView callButton = view.findViewById(R.id.item_rzgw_phone_button);
        LinearLayout phoneLayout = view.findViewById(R.id.item_rzgw_phone_layout);

        // This listener only makes the description visible and greys the button text; nothing here
        // hides the description again.
        rzgwCircuitDescriptionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rzgwCircuitDescription.setVisibility(VISIBLE);
                rzgwCircuitDescriptionButton.setTextColor(getResources().getColor(R.color.dark_grey));
            }
        });

        // A null or empty number hides the whole phone row, and no dial listeners are set.
        if (fishery.getRzgwPhone() != null && !fishery.getRzgwPhone().equals("")) {
            String phone = fishery.getRzgwPhone();
            // Checks each character in turn and cuts phone just before the first one that is not a
            // digit, '+' or space. For example, "+48 123 456 wew" stops at 'w' (index 12) and
            // dials "+48 123 456 ". If every character passes, phone keeps the full number.
            for (int i = 0; i < fishery.getRzgwPhone().length(); i++) {
                // Each test gets a single character, so the pattern accepts exactly one digit, '+'
                // or space.
                if (!matchesRegex("^([0-9])*(\\+)*( )*$", fishery.getRzgwPhone().substring(i, i + 1))) {
                    phone = fishery.getRzgwPhone().substring(0, i);
                    break;
                }
            }

            // The text shows the original number in full, even when the number that gets dialed is
            // shorter.
            rzgwPhoneText.setText(fishery.getRzgwPhone());
            // Copied into an effectively final local so that the anonymous listeners can capture
            // it.
            String finalPhone = phone;
            callButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + finalPhone));
                    context.startActivity(intent);
                }
            });

            // Tapping the number text does the same as the call button.
            rzgwPhoneText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + finalPhone));
                    context.startActivity(intent);
                }
            });
        } else {
            phoneLayout.setVisibility(GONE);
        }

        // Without a circuit name, both the text and its section title are hidden.
        if (fishery.getCircuit() != null && !fishery.getCircuit().equals("")) {
            rzgwDescriptionText.setText(fishery.getCircuit());
        } else {
            rzgwDescriptionText.setVisibility(GONE);
            rzgwCircuitDescriptionTitle.setVisibility(GONE);
        }

        if (fishery.getCircuitNumber() != null && !fishery.getCircuitNumber().equals("")) {
            rzgwCircuitNumberText.setText(fishery.getCircuitNumber());
        } else {
            circuitNumberLayout.setVisibility(GONE);
        }

        if (fishery.getCircuitPeriod() != null && !fishery.getCircuitPeriod().equals("")) {
            // Dashes become dots, so "01-05" is shown as "01.05".
            rzgwPeriodText.setText(fishery.getCircuitPeriod().replace("-", "."));
        } else {
            periodLayout.setVisibility(GONE);
        }

        if (fishery.getCircuitDescription() != null && !fishery.getCircuitDescription().equals("")) {
            rzgwCircuitDescription.setText(fishery.getCircuitDescription());
        } else {
            // Without a description only the button is hidden; the description view keeps the
            // visibility the layout gives it.
            rzgwCircuitDescriptionButton.setVisibility(GONE);
        }
    }

    /**
     * Compiles the pattern on every call and runs the match twice, once for the log and once for
     * the result. Each input is written to the debug log under the tag REGEX.
     */
    public static boolean matchesRegex(String pattern, String toMatch) {
        Log.d("REGEX", toMatch);
        Pattern regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher match = regex.matcher(toMatch);
        Log.d("REGEX", String.valueOf(match.matches()));
        return match.matches();
    }
}
