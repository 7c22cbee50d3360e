/*
 * Fills the license details tab from the license held by the host FisheryLicenceDetailsActivity,
 * so it works only inside that activity. onViewCreated copies the license fields into the bound
 * views. It wires the regulations and GDPR buttons to open their PDFs in WebViewActivity, or hides
 * a button when its URL is null. The QR bitmap is built once, and the QR code and regulations
 * summary are shown in dialogs when their buttons are tapped.
 */
package pl.nortalor.app.activity.fisherylicense.details.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.fisherylicense.details.FisheryLicenceDetailsActivity
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.databinding.FragmentLicenseInfoBinding
import pl.nortalor.app.utils.ext.toDMYHM
import pl.nortalor.app.utils.ext.view.setImageUrl
import pl.nortalor.app.view.dialog.BaseDialog

class FisheryLicenceDetailsFragment : BaseFragment() {

    /**
     * Set in onCreateView and used in onViewCreated, which runs after it.
     */
    private lateinit var binding: FragmentLicenseInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLicenseInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        val fisheryLicense = (activity as FisheryLicenceDetailsActivity).fisheryLicense
        binding.licenceName.text = fisheryLicense.getName(requireContext())
        binding.ownerLogo.setImageUrl(fisheryLicense.ownerLogoUrl)
        binding.ownerName.text = fisheryLicense.ownerName
        binding.licenceNumber.text = fisheryLicense.number
        // The stored total is divided by 100, so 1250 shows as "12.50 PLN". The format uses the
        // default locale, so the decimal separator may be a comma.
        binding.licencePrice.text = "%.2f PLN".format((fisheryLicense.totalPrice / 100f))
        binding.licencePurchaseDate.text = fisheryLicense.purchaseDate.toDMYHM()
        binding.licenceStart.text = fisheryLicense.startDate.toDMYHM()
        binding.licenceEnd.text = fisheryLicense.endDate.toDMYHM()
        binding.userFullname.text = fisheryLicense.holderFullName
        binding.userCardNumber.text = fisheryLicense.holder.fishingCardNumber
        binding.userAddress.text = fisheryLicense.holderAddress
        // A null URL hides the button instead of leaving it visible with no action.
        if (fisheryLicense.regulationsFileUrl != null) {
            binding.termsButton.setOnClickListener {
                WebViewActivity.startActivity(requireContext()) {
                    withTitle(getString(R.string.fishery_regulations))
                    withUrl(fisheryLicense.regulationsFileUrl)
                    withPdfView(true)
                }
            }
        }
        else {
            binding.termsButton.visibility = View.GONE
        }
        if (fisheryLicense.gdprFileUrl != null) {
            binding.gdprButton.setOnClickListener {
                WebViewActivity.startActivity(requireContext()) {
                    withTitle(getString(R.string.rodo))
                    withUrl(fisheryLicense.gdprFileUrl)
                    withPdfView(true)
                }
            }
        }
        else {
            binding.gdprButton.visibility = View.GONE
        }
        // The bitmap is generated once per view creation, before any tap, and the same instance is
        // reused by every QR dialog.
        val bitmap = QRCodeGenerator(
            requireContext()
        ).generateQrCode(
            fisheryLicense.qrcodeContents
        )
        binding.qrButton.setOnClickListener {
            // A new ImageView is made on each tap because a view can have only one parent, and
            // each dialog needs its own.
            val imageView = ImageView(requireContext())
            imageView.setImageBitmap(bitmap)
            BaseDialog<Any>().show(requireActivity()) {
                setTitle(R.string.qr_code)
                addContent(imageView)
                setPrimaryButton(
                    text = R.string.close,
                ) {
                    dismiss()
                }
            }
        }
        binding.infoButton.setOnClickListener {
            BaseDialog<Any>().show(requireActivity()) {
                setTitle(R.string.license_details)
                // Falls back to a fixed message when the license has no summary.
                addContent(fisheryLicense.regulationsSummary ?: "Brak dodatkowych informacji o zezwoleniu") // todo hardcode
                setPrimaryButton(
                    text = R.string.close,
                ) {
                    dismiss()
                }
            }
        }
    }

}
