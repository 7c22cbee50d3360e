/*
 * Shows the user's favourite fisheries in a list and opens a fishery's details on tap. The hosting
 * FavouritesActivity owns the data: the fragment asks it to load favourites and receives them
 * through setFisheries. In onDestroyView the fragment hands its adapter back, so a recreated view
 * can reuse it through getFilterState instead of reloading. wasStopped records that the fragment
 * went through onStop, so the next onStart reloads. The attached activity is kept for building the
 * adapter and launching the details screen.
 */
package app.favourites.fisheries;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import app.adapter.FisheryListAdapter;
import app.ui.base.BaseFragment;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.favourites.FavouritesActivity;
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity;
import pl.nortalor.app.model.Fishery;

/**
 * A simple fragment listing favourite fisheries.
 */
public class FavouritesFisheriesFragment extends BaseFragment {

    /**
     * Set in onAttach; setFisheries does nothing while it is null.
     */
    public Activity activity;
    public FisheryListAdapter adapter;
    public ListView fisheriesList;
    public TextView infoText;

    /**
     * True after onStop; onStart then reloads favourites and clears it, and view creation or
     * destruction also clears it.
     */
    public boolean wasStopped;
    /**
     * Either force flag makes setFisheries show the list even when the application reports it is
     * ready.
     */
    public boolean forceShowEmpty;
    public boolean forceShowList;

    public FavouritesFisheriesFragment() {
        // Required empty public constructor
    }

    public static FavouritesFisheriesFragment newInstance() {

        return new FavouritesFisheriesFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("FavouritesFisheries", "onStart");
        WodyInfoApp app = ((WodyInfoApp) getActivity().getApplicationContext());
        // Reload only after a real stop, so the first start after creation does not trigger a
        // second load.
        if (wasStopped) {
            ((FavouritesActivity) getActivity()).loadFavourites();
            wasStopped = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
        Log.d("FavouritesFisheries", "onStop");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites_fisheries, container, false);
        Log.d("FavouritesFisheries", "onCreateView");
        bindViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WodyInfoApp app = ((WodyInfoApp) getActivity().getApplicationContext());
        // A saved adapter from an earlier view of this fragment is reused as is, with no reload.
        if (((FavouritesActivity) getActivity()).getFilterState() != null) {
            Log.d("FavouritesFisheries", "onViewCreated | not null");
            fisheriesList.setAdapter(((FavouritesActivity) getActivity()).getFilterState());
            fisheriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the adapter from the list at click time rather than capturing one.
                    FisheryListAdapter adapter = (FisheryListAdapter) fisheriesList.getAdapter();
                    Fishery fishery = adapter.getItem(position);
                    if (fishery != null) {

                        Intent intent = new Intent(getContext(), FisheryDetailsActivity.class);
                        intent.putExtra("fisheryId", fishery.getId());
                        startActivity(intent);
                    }
                }
            });
            // An empty saved adapter hides the list and shows the info text instead.
            if (fisheriesList.getAdapter().getCount() == 0) {
                fisheriesList.setVisibility(View.GONE);
                infoText.setVisibility(TextView.VISIBLE);
            }
        } else {
            // No saved adapter, so the activity is asked to load favourites; wasStopped is cleared
            // so the following onStart does not load them again.
            Log.d("FavouritesFisheries", "onViewCreated | null");

            ((FavouritesActivity) getActivity()).loadFavourites();
            wasStopped = false;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        Log.d("FavouritesFisheries", "onAttach");
        if (activity == null) {
            Log.d("FavouritesFisheries", "attach | null");
        } else {
            Log.d("FavouritesFisheries", "attach | not null");
        }
    }

    /**
     * Replaces the list's adapter with a new one over the given fisheries. It requires onAttach to
     * have run and fisheriesList to be bound; infoText is null-checked separately.
     */
    public void setFisheries(List<Fishery> fisheries) {
        Log.d("FavouritesFisheries", "setFisheries");
        if (activity != null) {
            Log.d("FavouritesFisheries", "not null");

            adapter = new FisheryListAdapter(activity, R.layout.item_on_list_distance, true, null);
            adapter.setFisheries(fisheries);

            // Hidden first; shown below only if the application is not ready or a force flag is
            // set.
            fisheriesList.setVisibility(View.GONE);
            fisheriesList.setAdapter(adapter);
            fisheriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Fishery fishery = adapter.getItem(position);
                    if (fishery != null) {

                        Intent intent = new Intent(activity, FisheryDetailsActivity.class);
                        intent.putExtra("fisheryId", fishery.getId());
                        activity.startActivity(intent);
                    }
                }
            });

            if (!((WodyInfoApp) activity.getApplication()).isReady() || forceShowList || forceShowEmpty) {
                fisheriesList.setVisibility(View.VISIBLE);
            }
            // Emptiness wins over the force flags: with zero items the list is hidden and the info
            // text shown, whatever the check above decided.
            if (fisheriesList.getAdapter().getCount() == 0) {
                fisheriesList.setVisibility(View.GONE);
                if (infoText != null) {
                    infoText.setVisibility(TextView.VISIBLE);
                }
            } else if (infoText != null) {
                infoText.setVisibility(TextView.GONE);
            }
        } else {
            Log.d("FavouritesFisheries", "null");
        }
    }


    @Override
    public void onDestroyView() {
        // Hands the current adapter to the activity so the next onViewCreated can reuse it through
        // getFilterState.
        super.onDestroyView();
        Log.d("FavouritesFisheries", "onDestroyView");
        ((FavouritesActivity) getActivity()).setFilterState((FisheryListAdapter) fisheriesList.getAdapter());
        wasStopped = false;
    }

    @Override
    public void onDetach() {
        Log.d("FavouritesFisheries", "onDetach");
        super.onDetach();
    }


    /**
     * Must run before onViewCreated or setFisheries touch the views; the info text starts hidden
     * until a list turns out empty.
     */
    public void bindViews(View v) {
        fisheriesList = (ListView) v.findViewById(R.id.favourites_fisheries_list);
        infoText = (TextView) v.findViewById(R.id.favourites_fisheries_info);

        infoText.setVisibility(View.GONE);
    }
}
