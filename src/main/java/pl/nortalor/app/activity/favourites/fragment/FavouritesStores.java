/*
 * Shows the user's favourite stores in a list on the favourites screen, working closely with
 * FavouritesActivity, which getActivity() is cast to. When its view is built, it reuses an adapter
 * the activity kept from an earlier view; otherwise it builds one from the stores passed through
 * setStores. When the view is destroyed, it hands its current adapter back to the activity. After
 * a stop that keeps the view, it asks the activity to reload favourites on the next start. Tapping
 * an item opens StoreDetailsActivity with the store under the "storeid" extra.
 */
package pl.nortalor.app.activity.favourites.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.favourites.FavouritesActivity;
import pl.nortalor.app.activity.store.details.StoreDetailsActivity;
import pl.nortalor.app.adapter.FavouritesStoresArrayAdapter;
import pl.nortalor.app.model.Store;

public class FavouritesStores extends Fragment {

    /**
     * Holds the last list handed in by setStores; it stays null until then, and in that case
     * loadStores only logs.
     */
    private List<? extends Store> stores;
    private ListView mListView;
    private FavouritesStoresArrayAdapter mStoresArrayAdapter;
    /**
     * Set in onStop and cleared in onDestroyView and after a reload in onStart, so a reload
     * happens only when the fragment stopped but kept its view.
     */
    boolean stopped;
    private TextView mInfoText;

    /**
     * Attaches an empty argument bundle; this fragment reads no arguments.
     */
    public static FavouritesStores newInstance() {
        Bundle arguments = new Bundle();

        FavouritesStores fragment = new FavouritesStores();

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favourites_stores, container, false);

        mListView = (ListView) v.findViewById(R.id.favourites_stores_list);
        mInfoText = (TextView) v.findViewById(R.id.favourites_stores_info);

        // An adapter cached by the activity in onDestroyView takes priority, so returning to this
        // page shows the earlier list without a reload.
        if (((FavouritesActivity)getActivity()).getStoresAdapter() != null) {
            mListView.setAdapter(((FavouritesActivity) getActivity()).getStoresAdapter());

            // The info text is shown only for an empty cached list; a non-empty one keeps the
            // layout's default visibility.
            if (mListView.getAdapter().getCount() == 0) {
                mListView.setVisibility(View.GONE);
                mInfoText.setVisibility(View.VISIBLE);
            }
        } else {
            loadFavourites();
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: onStop then onStart with the view alive reloads once, while onStop,
        // onDestroyView, then onStart does not, because onDestroyView cleared the flag.
        if (stopped) {
            ((FavouritesActivity)getActivity()).loadFavourites();
            stopped = false;
        }
        // Runs on every start and replaces any listener loadStores installed, so whichever of the
        // two ran last decides whether a tap also calls addStore.
        setActions();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onDestroyView() {
        // After the super call, the list's adapter is stored in the activity so the next
        // onCreateView can reuse it.
        super.onDestroyView();
        ((FavouritesActivity)getActivity()).setStoresAdapter((FavouritesStoresArrayAdapter) mListView.getAdapter());
        stopped = false;
    }

    private void setActions() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final Intent in = new Intent(getActivity(), StoreDetailsActivity.class);
                // The cast requires the list's adapter to be a FavouritesStoresArrayAdapter.
                mStoresArrayAdapter = (FavouritesStoresArrayAdapter) mListView.getAdapter();
                in.putExtra("storeid", (Serializable) mStoresArrayAdapter.getItem(i));
                startActivity(in);
            }
        });
    }

    /**
     * When logged in, it shows the info text and fills the list from stores, which is still null
     * on a first view unless setStores ran earlier; otherwise it shows the log-in prompt.
     */
    private void loadFavourites(){
        WodyInfoApp app = (WodyInfoApp)getActivity().getApplicationContext();
        if (app.isLoggedIn()) {
            mInfoText.setVisibility(View.VISIBLE);
            loadStores();
        } else {
            mInfoText.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            mInfoText.setText(getString(R.string.log_in_to_save_store));
        }
    }

    /**
     * Ustawiamy obecnie wyświetlane sklepy, np. ulubione
     * @param st lista sklepów do wyświetlenia
     */
    public void setStores(List<? extends Store> st){
        Log.d("FavouritesStores", "shops: "+st.size());
        getActivity();

        this.stores = st;

        loadStores();
    }

    private void loadStores(){
        // An attached activity is also needed, so a call without one only keeps the list in the
        // field for a later loadStores.
        if (stores != null) {
            if (getActivity() != null) {
                mStoresArrayAdapter = new FavouritesStoresArrayAdapter(getActivity(),
                        R.layout.item_on_list_stores);

                mStoresArrayAdapter.setStores(stores);
                mStoresArrayAdapter.notifyDataSetChanged();
                mListView.setAdapter(mStoresArrayAdapter);
                mListView.setVisibility(View.VISIBLE);

                // Unlike the listener from setActions, this one also records the tapped store
                // through addStore before opening its details.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ((WodyInfoApp) getContext().getApplicationContext()).addStore((Store)
                                mStoresArrayAdapter.getItem(i));
                        final Intent in = new Intent(getContext(), StoreDetailsActivity.class);
                        in.putExtra("storeid", (Serializable) mStoresArrayAdapter.getItem(i));
                        getContext().startActivity(in);
                    }
                });

                // An empty list is hidden, while the info text keeps whatever visibility it had.
                if (mListView.getAdapter().getCount() == 0) {
                    mListView.setVisibility(View.GONE);
                }
            }
        } else{
            Log.d("FavouritesStores", "stores is null");
        }
    }
}
