/*
 * Shows the details of one license by binding LicenseInfoViewModel to the layout and feeding it
 * the license id observed on the activity-scoped LicenseViewModel, together with the signed-in
 * user. It then turns the info view model's one-shot events into UI actions: regulations and the
 * second document open WebViewActivity as PDFs, while the QR code and description appear in a
 * CustomAlertDialog. onCreateView assigns the binding before onViewCreated uses it.
 */
package app.license.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.dialog.CustomAlertDialog
import app.license.catches.LicenseViewModel
import app.ui.base.BaseFragment
import app.ui.binding.FishingDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.activity.webview.WebViewActivity

class LicenseInfoFragment: BaseFragment() {
  override fun getTitle(): Int = R.string.title_activity_license_detalist
  fun getLayoutId(): Int = R.layout.fragment_license_info
  private val infoViewModel by viewModel<LicenseInfoViewModel>()
  /**
   * Scoped to the hosting activity, so a license id chosen elsewhere in that activity reaches this
   * fragment.
   */
  private val catchesViewModel by activityViewModels<LicenseViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setData(infoViewModel)
    // The view model reads the window size when sizing the QR code, so this is set before
    // observing to make a load triggered by the id see it.
    infoViewModel.windowManager = requireActivity().windowManager
    observeViewModels()
  }

  private fun observeViewModels() {
    catchesViewModel.licenseId.observe(viewLifecycleOwner) {
      if (it != null) {
        val user = (requireContext().applicationContext as WodyInfoApp).user
        // Without a signed-in user the id is ignored and nothing is loaded.
        if (user == null) return@observe
        infoViewModel.setLicenseId(it, user)
      }
    }
    // getContentIfNotHandled lets each event open the web view only once, even when LiveData
    // re-delivers it to a new view.
    infoViewModel.regulationsEvent.observe(viewLifecycleOwner){ event ->
      event.getContentIfNotHandled()?.let { pdfUrl ->
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("pdf", true)
        intent.putExtra("urk", pdfUrl)
        intent.putExtra("title", getString(R.string.regulamin_serwisu))
        startActivity(intent)
      }
    }

    infoViewModel.dismissEvent.observe(viewLifecycleOwner) {
      it.getContentIfNotHandled()?.let {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("pdf", true)
        // Unlike regulations, this document comes from licenseName on the shared view model, not
        // from the event payload.
        intent.putExtra("urk", catchesViewModel.licenseName.value)
        intent.putExtra("title", getString(R.string.rodo))
        startActivity(intent)
      }
    }

    infoViewModel.qrCodeEvent.observe(viewLifecycleOwner) {
      it.getContentIfNotHandled()?.let { qrCode ->
        val imageView = ImageView(requireContext())
        // When QR generation failed the bitmap is null and the ImageView shows nothing.
        imageView.setImageBitmap(qrCode)
        val dialog = CustomAlertDialog(requireContext(), getString(R.string.qr_code), imageView, 0)
        dialog.show(requireActivity())
      }
    }

    infoViewModel.descriptionEvent.observe(viewLifecycleOwner) {
      it.getContentIfNotHandled()?.let { description ->
        val dialog = CustomAlertDialog(requireContext(), "Info", description, 0)
        dialog.show(requireActivity())
      }
    }
  }

  /**
   * Assigned in onCreateView; onViewCreated relies on that having happened first.
   */
  lateinit var binding: FishingDetailsBinding
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
    return binding.root
  }
}
