/*
 * Shows the fishing restrictions that apply to one fishery, identified by the "fisheryId" argument
 * and looked up in the application object. If fishing on that fishery is forbidden, only the
 * forbidden notice is shown. Otherwise, fillData splits the fishery's restrictions into current
 * and non-current lists, adds one row per other regulation, and hides sections with nothing to
 * show. Both ListViews then get a fixed height covering all their rows, so the fragment scrolls as
 * a whole instead of each list scrolling inside it.
 */
package pl.nortalor.app.activity.fishery.details.fragment;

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

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.adapter.RestrictionsArrayAdapter;
import pl.nortalor.app.model.FisheryDet;
import pl.nortalor.app.model.OtherRestriction;
import pl.nortalor.app.model.Restriction;
import pl.nortalor.app.view.ItemOnListOtherRestrictions;

/**
 * Fragment ograniczeń obowiązujących na łowisku i informacji wstępnej
 */

public class FisheryRestrictions extends Fragment {

    /**
     * Read from the arguments in onCreateView and used again by fillData to fetch the same
     * fishery.
     */
    private String fisheryId;

    private LinearLayout mLayoutForbidden, mLayoutOthers; // Komunikat o zakazie wędkowania lub brak restrykcji, linearlayout
    private LinearLayout mListOther; //Lista innych regulacji
    private ListView mListView, mListViewActive;
    private TextView mTitle1, mTitle2;

    public FisheryRestrictions() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle holding "fisheryId", since
        // getArguments() is dereferenced directly.
        fisheryId = getArguments().getString("fisheryId");

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fishery_restrictions, container, false);

        // ustawiamy widoki
        setViews(v);

        //Obtain the current instance of application
        WodyInfoApp app = (WodyInfoApp) getActivity().getApplicationContext();

        // łowisko musi się znajdować w tymczasowej ramie, inaczej dostaniemy wyjątek
        if (app.isInTmp(fisheryId)) {
            FisheryDet fishery = app.getFishery(fisheryId);

            // wyświetlamy informację o zakazie wędkowania
            if (fishery.isFishingForbidden()) {
                // In the forbidden case, both lists, their titles and the other-regulations block
                // are hidden, leaving only the notice.
                mListViewActive.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                mTitle1.setVisibility(View.GONE);
                mTitle2.setVisibility(View.GONE);

                mLayoutOthers.setVisibility(View.GONE);

                mLayoutForbidden.setVisibility(View.VISIBLE);
            } else {
                // If isInTmp is false, neither branch runs and every view keeps its layout
                // default.
                fillData();
            }
        }

        return v;
    }

    /**
     * Must run before fillData or the forbidden branch, because both use every field assigned
     * here.
     */
    public void setViews(View v){
        mListViewActive = (ListView) v.findViewById(R.id.fragment_restrictions_listview1);
        mListView = (ListView) v.findViewById(R.id.fragment_restrictions_listview2);
        mListOther = (LinearLayout) v.findViewById(R.id.fragment_restrictions_others);

        mLayoutForbidden = (LinearLayout) v.findViewById(R.id.fragment_restrictions_forbidden);
        mLayoutOthers = (LinearLayout) v.findViewById(R.id.fragment_restrictions_others_layout);

        mTitle1 = (TextView) v.findViewById(R.id.fragment_restrictions_title1);
        mTitle2 = (TextView) v.findViewById(R.id.fragment_restrictions_title2);
    }

    /**
     * Metoda wypełnia listę ograniczeń oraz innych regulacji obowiązującymi na łowisku
     */
    private void fillData() {
        // The first adapter holds current restrictions, and the second holds the rest.
        RestrictionsArrayAdapter mRestrictionsAdapter = new RestrictionsArrayAdapter(getActivity(),
                R.layout.item_on_list_restrictions);
        RestrictionsArrayAdapter mRestrictionsAdapter1 = new RestrictionsArrayAdapter(getActivity(),
                R.layout.item_on_list_restrictions);

//        Obtain the current instance of application
        WodyInfoApp app = (WodyInfoApp) getActivity().getApplicationContext();

        // fillData is only called after isInTmp has confirmed the fishery in onCreateView, as the
        // comment there requires.
        FisheryDet fishery = app.getFishery(fisheryId);

        ArrayList<Restriction> active = new ArrayList<>();
        ArrayList<Restriction> inactive = new ArrayList<>();

        // Each other regulation becomes one row of its name and period joined by a space; with
        // none, both the row container and its surrounding block are hidden.
        if (fishery.getOtherRestrictions().length > 0) {
            // Fill up view cointaining other regulations
            ArrayList<OtherRestriction> tmpList = new ArrayList<>();
            Collections.addAll(tmpList, fishery.getOtherRestrictions());
            for (OtherRestriction mRestriction: tmpList){
                mListOther.addView(new ItemOnListOtherRestrictions(getActivity(),
                        mRestriction.getName()+" "+mRestriction.getPeriod()));
            }

        } else {
            mListOther.setVisibility(View.GONE);
            mLayoutOthers.setVisibility(View.GONE);
        }

        // Example: three restrictions, two of which report isCurrent() true, give two rows in the
        // active list and one in the other.
        for(int i = 0 ; i < fishery.getRestrictions().length; i++){
            if (fishery.getRestrictions()[i].isCurrent())
                active.add(fishery.getRestrictions()[i]);
            else
                inactive.add(fishery.getRestrictions()[i]);
        }

        mRestrictionsAdapter.setRestrictions(active);
        mRestrictionsAdapter1.setRestrictions(inactive);

        mListViewActive.setAdapter(mRestrictionsAdapter);
        mListView.setAdapter(mRestrictionsAdapter1);

        // When nothing is current, the second title is hidden along with the first, even if
        // non-current rows remain.
        if (active.isEmpty()) {
            mListViewActive.setVisibility(View.GONE);
            mTitle1.setVisibility(View.GONE);
            mTitle2.setVisibility(View.GONE);
        }

        // An empty non-current list hides only its own list and the second title.
        if (inactive.isEmpty()) {
            mListView.setVisibility(View.GONE);
            mTitle2.setVisibility(View.GONE);
        }



//         dynamiczne dopasowanie wysokości listy, żeby nie trzeba było scrollować
//         w ramach fragmentu
        mListView.setFocusable(false);
        mListViewActive.setFocusable(false);
        // Heights are set after the adapters are attached, because setDynamicHeight returns early
        // for a list with no adapter.
        ListUtils.setDynamicHeight(mListViewActive, getResources().getDisplayMetrics().density, getContext());
        ListUtils.setDynamicHeight(mListView, getResources().getDisplayMetrics().density, getContext());
    }

    private static class ListUtils {

        /**
         * Ustawia wysokość listview tak, aby dostosowywała się do listy
         * @param listView          listview do uaktualnienia
         * @param density           density ekranu aktualnego urządzenia
         * @param ctx               kontekst aktualnej czynności
         */
        private static void setDynamicHeight(ListView listView, float density, Context ctx) {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }

            // Every row counts as the fixed item_list_height dimension in pixels, whatever size
            // the row itself measures.
            int height = 0;
            int itemHeight = ctx.getResources().getDimensionPixelSize(R.dimen.item_list_height);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                height += (itemHeight);
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // One extra pixel per row is added: for example, 3 rows at 48 px give 3 * 48 + 3 = 147
            // px, and an empty list gets height 0.
            params.height = height + (listAdapter.getCount());
            Log.d("FisheryRestrictions", "height: "+params.height);
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }
}
