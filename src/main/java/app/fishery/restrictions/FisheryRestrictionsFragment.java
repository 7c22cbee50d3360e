/*
 * Shows the restrictions of one fishery. The fishery id comes from the fragment arguments, and the
 * fishery is looked up in the application object. A forbidden fishery shows only a notice.
 * Otherwise its restrictions are split into current and past lists, and other restrictions are
 * added as rows to a separate container. Each list is then given a fixed height from its row count
 * and a dimension resource.
 */
package app.fishery.restrictions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.RestrictionAdapter;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.model.FisheryDet;
import pl.nortalor.app.model.OtherRestriction;
import pl.nortalor.app.model.Restriction;
import pl.nortalor.app.view.ItemOnListOtherRestrictions;

public class FisheryRestrictionsFragment extends Fragment {
    public String idOfFishery;

    /**
     * listView1 shows current restrictions and listView2 past ones.
     */
    public ListView listView1, listView2;
    /**
     * others2 receives the other-restriction rows and others1 is its surrounding layout;
     * forbiddenInfo is made visible only for a forbidden fishery.
     */
    public LinearLayout others1, forbiddenInfo, others2;
    public TextView title1, title2;

    /**
     * Needs bindViews to have run and idOfFishery to name a fishery the application holds, since
     * the lookup result is used without a check; onCreateView calls this only after hasFishery.
     */
    public final void populateRestrictions() {
        RestrictionAdapter adapter1 = new RestrictionAdapter(this.requireContext(), R.layout.item_on_list_restrictions);
        RestrictionAdapter adapter2 = new RestrictionAdapter(this.requireContext(), R.layout.item_on_list_restrictions);

        WodyInfoApp app = (WodyInfoApp) this.requireContext().getApplicationContext();

        FisheryDet chosenFishery = app.findFishery(this.idOfFishery);

        ArrayList<Restriction> restrictionsCurrent = new ArrayList<>();
        ArrayList<Restriction> restrictionsPast = new ArrayList<>();


        // With no other restrictions both the row container and its layout are hidden.
        if (chosenFishery.getOtherRestrictions().length > 0) {
            ArrayList<OtherRestriction> restrictionArrayList = new ArrayList<>();

            Collections.addAll(restrictionArrayList, chosenFishery.getOtherRestrictions());

            for (OtherRestriction r : restrictionArrayList) {
                // Each row's text is the restriction name and period joined by one space.
                others2.addView(new ItemOnListOtherRestrictions(this.requireContext(), r.getName() + " " + r.getPeriod()));
            }
        } else {
            others2.setVisibility(View.GONE);
            others1.setVisibility(View.GONE);
        }

        //check which are current or past

        for (int i = 0; i < chosenFishery.getRestrictions().length; i++) {
            // Split by isCurrent; every restriction lands in exactly one of the two lists.
            if (chosenFishery.getRestrictions()[i].isCurrent()) restrictionsCurrent.add(chosenFishery.getRestrictions()[i]);
            else restrictionsPast.add(chosenFishery.getRestrictions()[i]);
        }

        adapter1.setRestrictions(restrictionsCurrent);
        adapter2.setRestrictions(restrictionsPast);

        listView1.setAdapter(adapter1);
        listView2.setAdapter(adapter2);


        // With no current restrictions both titles are hidden, even when past restrictions remain
        // in listView2.
        if (restrictionsCurrent.isEmpty()) {
            listView1.setVisibility(View.GONE);
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
        }

        // With no past restrictions only the second list and its title are hidden.
        if (restrictionsPast.isEmpty()) {
            listView2.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
        }

        listView2.setFocusable(false);
        listView1.setFocusable(false);

        // Runs after the adapters are attached because the height is computed from each adapter's
        // count; hidden lists are sized too.
        ListHeightHelper.setListHeight(listView1,  getResources().getDisplayMetrics().density, this.getContext());
        ListHeightHelper.setListHeight(listView2,  getResources().getDisplayMetrics().density, this.getContext());
    }

    public static class ListHeightHelper {

        /**
         * Delegates to fitListHeight with the same arguments.
         */
        public static void setListHeight(ListView list, float density, Context context) {
            fitListHeight(list, density, context);
        }

        // Each row counts as the fixed item height, plus one pixel per row
        public static void fitListHeight(ListView list, float density, Context context) {
            ListAdapter adapter = list.getAdapter();

            // A list without an adapter keeps its current layout height.
            if (adapter == null) {
                return;
            }

            int totalHeight = 0;

            // Every row is counted at this fixed pixel height.
            int elementHeight = context.getResources().getDimensionPixelSize(R.dimen.item_list_height);

            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, list);
                listItem.measure(0, 0);
                totalHeight += elementHeight;
            }

            ViewGroup.LayoutParams params = list.getLayoutParams();

            // One extra pixel per row; example: 3 rows at 48 px give 144 + 3 = 147.
            params.height = totalHeight + (adapter.getCount());

            Log.d("FisheryRestrictions", "height: " + params.height);

            // New layout params are applied and a layout pass requested so the list redraws at the
            // computed height.
            list.setLayoutParams(params);
            list.requestLayout();
        }
    }

    /**
     * Must run before populateRestrictions and the forbidden branch, which use all these fields.
     */
    public void bindViews(View v) {
        listView1 = v.findViewById(R.id.fragment_restrictions_listview1);
        listView2 = v.findViewById(R.id.fragment_restrictions_listview2);
        others2 = v.findViewById(R.id.fragment_restrictions_others);
        forbiddenInfo = v.findViewById(R.id.fragment_restrictions_forbidden);
        others1 = v.findViewById(R.id.fragment_restrictions_others_layout);

        title1 = v.findViewById(R.id.fragment_restrictions_title1);
        title2 = v.findViewById(R.id.fragment_restrictions_title2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Expects the fragment arguments to carry the fishery id under "fisheryId".
        this.idOfFishery = this.getArguments().getString("fisheryId");
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fishery_restrictions, container, false);

        bindViews(v);

        WodyInfoApp wodyInfoApp = (WodyInfoApp) this.requireContext().getApplicationContext();

        // An unknown id leaves the inflated layout as it is, with nothing populated.
        if (wodyInfoApp.hasFishery(idOfFishery)) {
            FisheryDet fishery = wodyInfoApp.findFishery(idOfFishery);
            // A forbidden fishery hides the lists, titles and other-restriction layout and shows
            // only the notice; populateRestrictions is not run.
            if (fishery.isFishingForbidden()) {
                this.listView1.setVisibility(View.GONE);
                this.listView2.setVisibility(View.GONE);
                this.title1.setVisibility(View.GONE);
                this.title2.setVisibility(View.GONE);
                this.others1.setVisibility(View.GONE);
                this.forbiddenInfo.setVisibility(View.VISIBLE);
            } else {
                populateRestrictions();
            }
        }

        return v;
    }
}
