/*
 * Fills the details tab with the fields of the licence held by the hosting
 * FishingLicenseDetailsActivity and wires up its buttons. All data is read in onViewCreated from
 * the activity's fishingLicense, so the fragment works only inside that activity. The optional
 * regulations and GDPR documents open as PDFs in WebViewActivity, and each button is hidden when
 * its URL is null. The QR code is rendered once per view creation and reused by every tap of the
 * QR button. The info button shows the regulations summary in a dialog.
 */
package pl.nortalor.app.activity.fishinglicense.details.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.fishinglicense.details.FishingLicenseDetailsActivity
import pl.nortalor.app.activity.webview.WebViewActivity
import pl.nortalor.app.databinding.FragmentLicenseInfoBinding
import pl.nortalor.app.utils.ext.toDMYHM
import pl.nortalor.app.utils.ext.view.setImageUrl
import pl.nortalor.app.view.dialog.BaseDialog

class FishingLicenseDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentLicenseInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLicenseInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This unchecked cast throws if the fragment is hosted by any other activity.
        val activity = this.activity as FishingLicenseDetailsActivity
        val fishingLicense = activity.fishingLicense

        binding.licenceName.text = fishingLicense.getName(requireContext())
        binding.ownerLogo.setImageUrl(fishingLicense.ownerLogoUrl)
        binding.ownerName.text = fishingLicense.ownerName
        binding.licenceNumber.text = fishingLicense.number
        // totalPrice is divided by 100 and shown with two decimals, so 12345 becomes 123.45 PLN.
        // format uses the default locale, so the decimal separator may be a comma.
        binding.licencePrice.text =
            "%.2f PLN".format((fishingLicense.totalPrice) / 100f)
        binding.licencePurchaseDate.text = fishingLicense.purchaseDate.toDMYHM()
        binding.licenceStart.text = fishingLicense.startDate.toDMYHM()
        binding.licenceEnd.text = fishingLicense.endDate.toDMYHM()
        binding.userFullname.text = fishingLicense.holderFullName
        binding.userCardNumber.text = fishingLicense.holder.fishingCardNumber
        binding.userAddress.text = fishingLicense.holderAddress

        // The null check controls whether the button is wired or removed from the layout. GONE
        // also frees its space.
        if (fishingLicense.regulationsFileUrl != null) {
            binding.termsButton.setOnClickListener {
                WebViewActivity.startActivity(requireContext()) {
                    withTitle(getString(R.string.fishery_regulations))
                    withUrl(fishingLicense.regulationsFileUrl)
                    withPdfView(true)
                }
            }
        } else {
            binding.termsButton.visibility = View.GONE
        }

        if (fishingLicense.gdprFileUrl != null) {
            binding.gdprButton.setOnClickListener {
                WebViewActivity.startActivity(requireContext()) {
                    withTitle(getString(R.string.rodo))
                    withUrl(fishingLicense.gdprFileUrl)
                    withPdfView(true)
                }
            }
        } else {
            binding.gdprButton.visibility = View.GONE
        }

        // The QR code is encoded here rather than in the click handler, so the work runs once per
        // view. requireContext() returns the hosting activity, which QRCodeGenerator needs for its
        // Activity cast.
        val qrCodeBitmap = QRCodeGenerator(requireContext()).generateQrCode(
            fishingLicense.qrcodeContents
        )

        binding.qrButton.setOnClickListener {
            // A fresh ImageView is made on every tap, because an Android view can belong to only
            // one parent. The bitmap itself is shared.
            val qrImage = ImageView(requireContext()).apply {
                setImageBitmap(qrCodeBitmap)
            }
            BaseDialog<BaseDialog<*>>().show(requireActivity()) {
                setTitle(R.string.qr_code)
                addContent(qrImage)
                setPrimaryButton(R.string.close) {
                    dismiss()
                }
            }
        }

        binding.infoButton.setOnClickListener {
            BaseDialog<BaseDialog<*>>().show(requireActivity()) {
                setTitle(R.string.license_details)
                addContent(
                    text = fishingLicense.regulationsSummary
                        ?: "Brak dodatkowych informacji o zezwoleniu"
                )
                setPrimaryButton(R.string.close) {
                    dismiss()
                }
            }
        }
    }
}
