/*
 * Shows the user's favourite fisheries in a pull-to-refresh list and opens a fishery's details
 * when an item is tapped. Loads go through the view model, and the observer hands its list to the
 * adapter, toggles the empty-list info and stops the refresh spinner. The binding is created in
 * onCreateView, so the observer and every load have to run after that.
 */
package pl.nortalor.app.activity.favourites.fisheries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.App
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.list.FisheryListAdapter
import pl.nortalor.app.databinding.FragmentFavouritesFisheriesBinding
import pl.nortalor.app.utils.withInternetConnection

class FavouriteFisheriesFragment : BaseFragment() {
    private val viewModel: FavouriteFisheriesViewModel by viewModel()
    /**
     * The click lambda calls requireContext, so it must only run while the fragment is attached;
     * it passes the tapped item's id to the details screen.
     */
    private val adapter = FisheryListAdapter {
        FisheryDetailsActivity.startActivity(requireContext(), it.id)
    }
    private lateinit var binding: FragmentFavouritesFisheriesBinding

    /**
     * Without a connection only stops the spinner, so the spinner is never set in that case.
     */
    private fun loadFavouriteFisheries() {
        if (!App.isOnline()) binding.refreshLayout.isRefreshing = false
        withInternetConnection {
            binding.refreshLayout.isRefreshing = true
            viewModel.loadFavouriteFisheries()
        }
    }

    private fun attachObservers() {
        viewModel.fisheries.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // The info shows only for a non-null empty list; a null value, posted when the first
            // request fails, keeps it hidden.
            binding.favouritesFisheriesInfo.isVisible = it?.isEmpty() == true
            // Clears the spinner when the request ends, also after a failed one (a skipped one is
            // stopped in loadFavouriteFisheries).
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouritesFisheriesBinding.inflate(inflater, container, false)

        binding.favouritesFisheriesList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadFavouriteFisheries() }

        return binding.root
    }

    /**
     * Loads again each time the fragment starts; on first display this follows the load in
     * onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        loadFavouriteFisheries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer uses viewLifecycleOwner, so it is attached here, once the view exists, and
        // is dropped with the view.
        attachObservers()
        loadFavouriteFisheries()
    }
}
