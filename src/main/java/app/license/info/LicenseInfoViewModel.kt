/*
 * Fetches one license's details for a user, publishes them through an ObservableField for data
 * binding, and renders the license's QR content into a screen-sized bitmap. setLicenseId drives
 * loading: on success it stores the details and builds the bitmap, on error it posts errorEvent.
 * The post methods read that stored state and emit one-shot events for the fragment; since they
 * assign value directly they must run on the main thread. windowManager must be set before a load,
 * otherwise the screen size is taken as zero.
 */
package app.license.info

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.repository.LicensesRepository
import app.ui.base.BaseViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.launch
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.service.room.entity.LicenseDetailsModel
import java.util.Hashtable
import kotlin.math.min

class LicenseInfoViewModel (val licensesRepository: LicensesRepository) : BaseViewModel() {

    /**
     * Written only by generateQrCode; null until a successful encode and after any encoding
     * failure.
     */
    private var qrBitmap: Bitmap? = null

    val licenseDetails = ObservableField<LicenseDetailsModel>()
    val errorEvent = MutableLiveData<Event<Any?>>()

    private val _regulationsEvent = MutableLiveData<Event<String?>>()
    val regulationsEvent: LiveData<Event<String?>>
        get() = _regulationsEvent

    private val _dismissEvent = MutableLiveData<Event<Any?>>()
    val dismissEvent: LiveData<Event<Any?>>
        get() = _dismissEvent

    private val _qrCodeEvent = MutableLiveData<Event<Bitmap?>>()
    val qrCodeEvent: LiveData<Event<Bitmap?>>
        get() = _qrCodeEvent

    private val _descriptionEvent = MutableLiveData<Event<String?>>()
    val descriptionEvent: LiveData<Event<String?>>
        get() = _descriptionEvent

    fun setLicenseId(licenseId: Int, user: User){
        viewModelScope.launch {
            // A missing user id or session is sent as an empty string.
            val resource = licensesRepository.getUserLicense(licenseId.toString(), user.id.orEmpty(), user.session.orEmpty())
            if (resource is Resource.Success) {
                licenseDetails.set(resource.data)
                generateQrCode(resource.data?.qrcode)
            } else if (resource is Resource.Error)
                // Error posts an event without payload; any other Resource type posts nothing.
                errorEvent.postValue(Event(null))
        }
    }
    var windowManager: WindowManager? = null

    /**
     * Returns the shorter window side in pixels, e.g. 1080x2340 gives 1080, or 0 when
     * windowManager is null.
     */
    fun getScreenSize(): Int {
        val width: Int
        val height: Int
        // Below API 30 the size comes from the default display's metrics; from API 30 on it comes
        // from the current window bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics()
            val display: Display? = windowManager?.defaultDisplay
            display?.getMetrics(displayMetrics)

            height = displayMetrics.heightPixels
            width = displayMetrics.widthPixels
        } else {
            val windowMetrics = windowManager?.currentWindowMetrics ?: return 0
            height = windowMetrics.bounds.height()
            width = windowMetrics.bounds.width()
        }
        return min(height, width)
    }

    fun postDismiss() {
        _dismissEvent.value = Event(null)
    }

    fun postDescription() {
        _descriptionEvent.value = Event(licenseDetails.get()?.description)
    }

    fun postQrCode() {
        _qrCodeEvent.value = Event(qrBitmap)
    }

    fun postRegulations() {
        _regulationsEvent.value = Event(licenseDetails.get()?.regulations)
    }

    private fun generateQrCode(content: String?){
        var screenSize = getScreenSize()
        // Example: 1080 becomes 810 and yields a 746x746 matrix after subtracting 64; a 400 screen
        // stays 400 and yields 336x336.
        if (screenSize > 500)
            screenSize = (screenSize.toDouble() * 0.75).toInt()
        // Cleared first so a failed encode does not leave the previous license's code in place.
        qrBitmap = null
        try {
            // generating qr code in bitmap form
            val qrCodeWriter = QRCodeWriter()
            val hintMap = Hashtable<EncodeHintType, Any>()
            hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8" // Set character set to UTF-8

            // A null qrcode field is encoded as an empty string.
            val bitMatrix = qrCodeWriter.encode(content.orEmpty(),
                BarcodeFormat.QR_CODE, screenSize - 64, screenSize - 64, hintMap) // set qr code dimensions and character_set

            // convert the matrix to a bitmap
            qrBitmap = bitMatrix.toBitmap()
        } catch (e: WriterException) {
            // Both failure types are only logged, leaving qrBitmap null, so postQrCode then emits
            // a null bitmap.
            Log.e("QRCode", "QRCODE")
        } catch (e: IllegalArgumentException) {
            Log.e("QRCode", "QRCODE")
        }
    }

    /**
     * Maps each set module to a black pixel and each unset one to white; RGB_565 lacks alpha,
     * which these two opaque colours do not need.
     */
    fun BitMatrix.toBitmap(): Bitmap {
        val height = height
        val width = width
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

}
