/*
 * Displays the current user's favourite shops in a list with pull-to-refresh. The fragment asks
 * the view model to load, the view model publishes the response as LiveData, and the observer
 * fills the adapter, shows or hides the empty-list info view and stops the refresh spinner.
 * Loading starts from onViewCreated, onStart and the swipe gesture.
 */
package pl.nortalor.app.activity.favourites.shops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.shop.list.StoreListAdapter
import pl.nortalor.app.databinding.FragmentFavouritesStoresBinding
import pl.nortalor.app.utils.withInternetConnection
import pl.nortalor.app.utils.ext.view.showToast

class FavouriteShopsFragment : Fragment() {

  private val viewModel by viewModel<FavouriteShopsViewModel>()

  private lateinit var adapter: StoreListAdapter
  private lateinit var binding: FragmentFavouritesStoresBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The parent is passed only for layout parameters, because the fragment manager attaches the
    // returned root itself.
    binding = FragmentFavouritesStoresBinding.inflate(inflater, container, false)
    adapter = StoreListAdapter()

    binding.favouritesShopsList.adapter = adapter
    binding.refreshLayout.setOnRefreshListener {
      loadFavouriteShops()
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    loadFavouriteShops()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    attachObservers()
    loadFavouriteShops()
  }

  private fun attachObservers() {
    // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
    // callbacks never touch the binding of a dead view.
    viewModel.stores.observe(viewLifecycleOwner) { response ->
      response.ifSuccess { stores ->
        adapter.submitList(stores.data)

        // An empty result, for example zero favourites, shows the info view instead of a blank
        // list.
        binding.favouritesShopsInfo.visibility =
          if (stores.data.isEmpty()) View.VISIBLE else View.GONE
        binding.refreshLayout.isRefreshing = false
      }.ifError {
        binding.refreshLayout.isRefreshing = false
        requireContext().showToast(R.string.server_error)
      }
    }
  }

  private fun loadFavouriteShops() {
    // The spinner is cleared first, so if the block below does not run it does not stay spinning
    // after a swipe.
    binding.refreshLayout.isRefreshing = false
    withInternetConnection {
      binding.refreshLayout.isRefreshing = true
      viewModel.loadFavouriteStores()
    }
  }
}
