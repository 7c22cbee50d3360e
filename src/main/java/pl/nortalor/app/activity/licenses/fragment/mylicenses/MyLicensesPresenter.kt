/*
 * Loads the signed-in user's licenses and stores the details of each one as JSON in private shared
 * preferences. Every request is made through RestClient on the io scheduler, its result is handled
 * on the main thread, and its subscription is added to autoDisposable. Results and empty states go
 * to the view. On a failed request, the view shows a connection-lost dialog whose click listener
 * repeats the same call with the same arguments.
 */
package pl.nortalor.app.activity.licenses.fragment.mylicenses

import android.content.Context
import android.view.View
import androidx.core.content.edit
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.License
import pl.nortalor.app.model.LicenseDetailsModel
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.LicenseResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class MyLicensesPresenter(
    val view: MyLicensesContract.View,
    private val autoDisposable: AutoDisposable
) : MyLicensesContract.Presenter {

    /**
     * Starts one request per license at once, so responses and saves can finish in any order. An
     * empty list makes no request. Each failed request opens its own dialog. Its retry reruns the
     * whole list, so licenses that were already saved are fetched again and overwrite their keys.
     */
    override fun saveLicenseDetails(user: User?, licenses: List<License>) {
        for (i in licenses) {
            RestClient.get().getLicenseDetails(user?.id, user?.session, i.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<LicenseDetailsModel>(view) {
                    override fun onSuccess(response: LicenseDetailsModel) {
                        saveLicense(response)
                    }

                    override fun onError(message: String) {
                        view.showConnectionLostDialog(View.OnClickListener {
                            saveLicenseDetails(user, licenses)
                        }, false)
                    }
                })
                .addTo(autoDisposable)
        }
    }

    /**
     * The key is the prefix joined with the id, so id 15 gives "licenses_offline15". If the view
     * has no activity context, nothing is stored. The edit block applies its changes without
     * waiting for the disk write.
     */
    internal fun saveLicense(licenseDetails: LicenseDetailsModel) {
        val json = Gson().toJson(licenseDetails, LicenseDetailsModel::class.java)
        view.activityContext?.apply {
            getSharedPreferences("offline", Context.MODE_PRIVATE).edit {
                putString("licenses_offline" + licenseDetails.id, json)
            }
        }
    }

    override fun getMyLicenses(user: User?) {
        RestClient.get().getMyLicenses(user?.id, user?.session)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ObserverHandlingErrors<LicenseResponse>(view) {
                override fun onSuccess(response: LicenseResponse) {
                    // A null list and an empty list both lead to onNoResults. Only a non-empty
                    // list reaches onSuccess.
                    response.licenses?.let {
                        if (it.isNotEmpty()) {
                            view.onSuccess(it)
                        } else {
                            view.onNoResults()
                        }
                    } ?: run {
                        view.onNoResults()
                    }
                }

                override fun onError(message: String) {
                    view.showConnectionLostDialog(View.OnClickListener {
                        getMyLicenses(user)
                    }, false)
                }
            })
            .addTo(autoDisposable)
    }
}
