/*
 * Lists the user's favourite stores and opens a store's details on tap. Stores arrive through
 * setStores and are drawn by showStores. If the hosting FavouritesActivity still holds a saved
 * adapter, onCreateView reuses it instead. onStart installs a click listener that reads the list's
 * current adapter, and reloads favourites through the activity only after a stop, tracked by
 * wasStopped.
 */
package app.favourites.locations;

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
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

import app.adapter.StoreAdapter;

import pl.nortalor.app.R;
import pl.nortalor.app.WodyInfoApp;
import pl.nortalor.app.activity.favourites.FavouritesActivity;
import pl.nortalor.app.activity.store.details.StoreDetailsActivity;
import pl.nortalor.app.model.Store;

/**
 * A simple list of favourites shops.
 */
public class FavouritesStoresFragment extends Fragment {

    public ListView storesList;
    public TextView infoText;

    /**
     * Last list passed to setStores; null until then, in which case showStores only logs.
     */
    public List<? extends Store> stores;

    public StoreAdapter adapter;
    /**
     * Set by onStop; onStart reloads when it is true and clears it, and onDestroyView also clears
     * it.
     */
    public boolean wasStopped;


    public FavouritesStoresFragment() {
        // Required empty public constructor
    }


    public static FavouritesStoresFragment newInstance() {

        Bundle args = new Bundle();

        FavouritesStoresFragment fragment = new FavouritesStoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (wasStopped) {
            ((FavouritesActivity) getActivity()).loadFavourites();
            wasStopped = false;
        }
        // Runs on every start, so after onCreateView this listener replaces any listener
        // showStores installed.
        setItemClickListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites_stores, container, false);

        storesList = view.findViewById(R.id.favourites_stores_list);
        infoText = view.findViewById(R.id.favourites_stores_info);

        // A saved adapter is reused directly; if it holds no items the list is hidden and the info
        // text shown.
        if (((FavouritesActivity) getActivity()).getStoreFilterState() != null) {
            storesList.setAdapter(((FavouritesActivity) getActivity()).getStoreFilterState());
            if (storesList.getAdapter().getCount() == 0) {
                storesList.setVisibility(View.GONE);
                infoText.setVisibility(View.VISIBLE);
            }
        } else {
            updateContentVisibility();
        }

        return view;
    }

    public final void updateContentVisibility() {
        WodyInfoApp app = ((WodyInfoApp) getActivity().getApplicationContext());
        // With loadLoginUser true the stores are shown; otherwise the info text asks the user to
        // log in to save a store.
        if (app.loadLoginUser()) {
            infoText.setVisibility(View.VISIBLE);
            showStores();


        } else {
            infoText.setVisibility(View.VISIBLE);
            storesList.setVisibility(View.VISIBLE);
            infoText.setText(getString(R.string.log_in_to_save_store));
        }
    }

    public final void showStores() {

        // Does nothing until setStores has supplied a list, and nothing while the fragment is
        // detached from its activity.
        if (stores != null) {
            if (getActivity() != null) {
                adapter = new StoreAdapter(getActivity(), R.layout.item_on_list_stores);
                adapter.setStores(stores);
                adapter.notifyDataSetChanged();
                storesList.setAdapter(adapter);
                storesList.setVisibility(View.VISIBLE);
                // Unlike the onStart listener, this one also passes the tapped store to the
                // application's addStore before opening details.
                storesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ((WodyInfoApp) getContext().getApplicationContext()).addStore(adapter.getItem(position));
                        Intent intent = new Intent(getContext(), StoreDetailsActivity.class);
                        // Store must be Serializable for this cast; the details screen receives
                        // the whole store under storeid.
                        intent.putExtra("storeid", (Serializable) adapter.getItem(position));


                        getContext().startActivity(intent);
                    }
                });

                // With zero items the list is hidden; infoText is not changed here.
                if (storesList.getAdapter().getCount() == 0) {
                    storesList.setVisibility(View.GONE);
                }
            }
        } else {
            Log.d("FavouritesStores", "stores is null");
        }
    }


    /**
     * Takes the adapter from the list at tap time and keeps it in adapter, so it works with both a
     * reused and a newly built adapter.
     */
    public final void setItemClickListener() {
        storesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                adapter = (StoreAdapter) storesList.getAdapter();
                intent.putExtra("storeid", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Hands the list's current adapter to the activity through setFisheryFilter before the
        // view goes away.
        super.onDestroyView();
        ((FavouritesActivity) getActivity()).setFisheryFilter((StoreAdapter) storesList.getAdapter());
        wasStopped = false;
    }


    /**
     * stores must not be null, since its size is logged first; the list is kept so later
     * showStores calls can redraw it.
     */
    public void setStores(List<? extends Store> stores) {
        Log.d("FavouritesStores", "shops: " + stores.size());
        getActivity();

        this.stores = stores;
        showStores();
    }
}
