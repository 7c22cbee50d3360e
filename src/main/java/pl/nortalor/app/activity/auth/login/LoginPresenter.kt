/*
 * Runs the login and password-reset network calls and turns their results into calls on the view.
 * Each request is built from RestClient, runs on the RxJava IO scheduler, delivers its result on
 * the Android main thread, and has its subscription added to autoDisposable. Login treats an HTTP
 * failure or an error callback as a lost connection. It then shows a dialog whose action repeats
 * the same login with the same arguments. Password reset reports any error as a plain failure
 * instead.
 */
package pl.nortalor.app.activity.auth.login

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.StatutResponse
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo
import retrofit2.Response

class LoginPresenter(
    val view: LoginContract.View,
    private val autoDisposable: AutoDisposable
) : LoginContract.Presenter {

    override fun login(email: String, password: String, pushToken: String?, appVersion: String) {
        val observer =
            RestClient.get()
                .login(email, password, pushToken, appVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<Response<User>>(view) {
                    override fun onSuccess(response: Response<User>) {
                        // A successful HTTP response still carries an application-level status,
                        // and only the string "1" counts as logged in. Anything else, including a
                        // missing body, goes to onLoginFailed with the body's error text, or null
                        // when there is no body.
                        if (response.isSuccessful) {
                            if (response.body()?.status == "1")
                                response.body()?.let { view.onLoginSuccess(it) }
                            else
                                view.onLoginFailed(response.body()?.error)
                        } else {
                            // Non-successful responses show the connection dialog, and its
                            // listener calls login again, so each retry creates and registers a
                            // new subscription.
                            view.showConnectionLostDialog(
                                View.OnClickListener {
                                    login(
                                        email,
                                        password,
                                        pushToken,
                                        appVersion
                                    )
                                },
                                false
                            )
                        }
                    }

                    override fun onError(message: String) {
                        view.showConnectionLostDialog(
                            View.OnClickListener {
                                login(
                                    email,
                                    password,
                                    pushToken,
                                    appVersion
                                )
                            }, false
                        )
                    }
                })
        observer.addTo(autoDisposable)
    }


    override fun resetPassword(email: String) {
        val observer =
            RestClient.get()
                .resetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<StatutResponse>(view) {
                    override fun onSuccess(statusResponse: StatutResponse) {
                        if (statusResponse.isOk)
                            view.onResetPasswordSuccess()
                        else
                            view.onResetPasswordFailed(statusResponse.error)
                    }

                    // Unlike login, an error here offers no retry and passes null, which leaves
                    // the view to choose its own failure message.
                    override fun onError(message: String) {

                        view.onResetPasswordFailed(null)
                    }

                })
        observer.addTo(autoDisposable)
    }
}
