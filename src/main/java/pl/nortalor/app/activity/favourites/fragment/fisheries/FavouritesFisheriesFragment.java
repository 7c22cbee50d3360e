/*
 * Shows the user's favourite fisheries in a list on the favourites screen and opens
 * FisheryDetailsActivity with the tapped fishery's id. Its view either reuses a SearchListAdapter
 * that FavouritesActivity cached in onDestroyView or asks that activity to load favourites.
 * setFisheries builds a fresh adapter from the list it is given. When the app shows ads, a new
 * list stays hidden until adLoaded or adFaildToLoad reports the ad's outcome, and two flags
 * remember that outcome for lists set later. The stopped flag triggers a reload through the
 * activity when the fragment restarts with its view intact.
 */
package pl.nortalor.app.activity.favourites.fragment.fisheries;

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

import java.util.List;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.favourites.FavouritesActivity;
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity;
import pl.nortalor.app.adapter.SearchListAdapter;
import pl.nortalor.app.fragment.AbstractFragment;
import pl.nortalor.app.model.Fishery;

public class FavouritesFisheriesFragment extends AbstractFragment {
    private ListView mListView;
    private TextView mInfoText;
    /**
     * Each flag becomes true once and is never reset in this class, so after one ad outcome, later
     * setFisheries calls show the list at once.
     */
    boolean adLoaded, adFailedToLoaded;
    private SearchListAdapter mFavouritesAdapter;
    /**
     * Kept from onAttach so setFisheries can build its adapter and start activities through it;
     * while it is null, setFisheries does nothing but log.
     */
    private Activity mActivity;
    boolean stopped;

    public static FavouritesFisheriesFragment newInstance() {
        return new FavouritesFisheriesFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        Log.d("FavouritesFisheries", "onAttach");
        if (activity == null) {
            Log.d("FavouritesFisheries", "attach | null");
        } else{
            Log.d("FavouritesFisheries", "attach | not null");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favourites_fisheries, container, false);
        Log.d("FavouritesFisheries", "onCreateView");
        setViews(v);

        return v;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WodyInfoApp app = (WodyInfoApp)getActivity().getApplicationContext();

        // A cached adapter means the view was rebuilt after onDestroyView, so the old list is
        // shown again without loading.
        if (((FavouritesActivity)getActivity()).getFisheriesAdapter() != null) {
            Log.d("FavouritesFisheries", "onViewCreated | not null");
            mListView.setAdapter(((FavouritesActivity)getActivity()).getFisheriesAdapter());

            // The adapter is read from the list at tap time, and a null item opens nothing.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    SearchListAdapter searchListAdapter = (SearchListAdapter) mListView.getAdapter();

                    Fishery mFisheryTmp = searchListAdapter.getItem(i);

                    if (mFisheryTmp != null) {
                        Intent in = new Intent(getContext(), FisheryDetailsActivity.class);
                        in.putExtra("fisheryId", mFisheryTmp.getId());
                        startActivity(in);
                    }
                }
            });

            // For an empty cached list, the list is hidden and the info text that setViews hid is
            // shown again.
            if (mListView.getAdapter().getCount() == 0) {
                mListView.setVisibility(View.GONE);
                mInfoText.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d("FavouritesFisheries", "onViewCreated | null");
            ((FavouritesActivity)getActivity()).loadFavourites();
            // Clearing the flag keeps onStart from repeating the load just requested.
            stopped = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("FavouritesFisheries", "onStart");
        WodyInfoApp app = (WodyInfoApp)getActivity().getApplicationContext();
        // Example: a stop then start with the view kept reloads once; a destroyed view clears the
        // flag in onDestroyView, and onViewCreated decides instead.
        if (stopped) {
            ((FavouritesActivity)getActivity()).loadFavourites();
            stopped = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        Log.d("FavouritesFisheries", "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("FavouritesFisheries", "onDestroyView");
        ((FavouritesActivity)getActivity()).setFisheriesAdapter((SearchListAdapter) mListView.getAdapter());
        // The adapter was handed to the activity just above, and the flag is cleared so a
        // recreated view is driven by onViewCreated rather than onStart.
        stopped = false;
    }

    @Override
    public void onDetach() {
        Log.d("FavouritesFisheries", "onDetach");
        super.onDetach();
    }

    public void setViews(View v){
        mListView = (ListView) v.findViewById(R.id.favourites_fisheries_list);
        mInfoText = (TextView) v.findViewById(R.id.favourites_fisheries_info);

        // The info text starts hidden and is shown only once a list turns out empty.
        mInfoText.setVisibility(View.GONE);
    }

    /**
     * Relies on onCreateView having run, since mListView comes from setViews; each call replaces
     * the adapter and click listener.
     */
    public void setFisheries(List<Fishery> mFisheries){
        Log.d("FavouritesFisheries", "setFisheries");
        if (mActivity != null) {
            Log.d("FavouritesFisheries", "not null");
            mFavouritesAdapter = new SearchListAdapter(mActivity,
                    R.layout.item_on_list_distance, true, null);

            mFavouritesAdapter.setFisheries(mFisheries);

            // Hidden first so the ad rules below decide when it appears.
            mListView.setVisibility(View.GONE);

            mListView.setAdapter(mFavouritesAdapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Fishery mFisheryTmp = mFavouritesAdapter.getItem(i);

                    if (mFisheryTmp != null) {
                        Intent in = new Intent(mActivity, FisheryDetailsActivity.class);
                        in.putExtra("fisheryId", mFisheryTmp.getId());
                        mActivity.startActivity(in);
                    }

                }
            });

            // With ads, the list appears now only if an ad outcome already arrived; otherwise
            // adLoaded or adFaildToLoad shows it later.
            if (((WodyInfoApp)mActivity.getApplication()).hasAds()) {
                if (adLoaded || adFailedToLoaded)
                    mListView.setVisibility(View.VISIBLE);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }

            // An empty list overrides the ad rules: it is hidden and the info text is shown, so an
            // empty favourites list after an ad has loaded still shows only the info text.
            if (mListView.getAdapter().getCount() == 0) {
                mListView.setVisibility(View.GONE);
                if (mInfoText != null)
                    mInfoText.setVisibility(View.VISIBLE);
            } else if (mInfoText != null) {
                mInfoText.setVisibility(View.GONE);
            }
        } else {
            Log.d("FavouritesFisheries", "null");
        }
    }

    /**
     * Records the outcome and shows the list only if an adapter is already set; otherwise
     * setFisheries reads the flag later.
     */
    public void adLoaded() {
        adLoaded = true;
        if (mListView != null && mListView.getAdapter() != null)
            mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Works like adLoaded: a failed ad also releases the list so it does not stay hidden for good.
     */
    public void adFaildToLoad() {
        adFailedToLoaded = true;
        if (mListView != null && mListView.getAdapter() != null)
            mListView.setVisibility(View.VISIBLE);
    }
}
