/*
 * Sends the registration request on the IO scheduler and reports the result to the view on the
 * main thread, with the subscription added to autoDisposable.
 */
package pl.nortalor.app.activity.auth.register

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.utils.addTo

class RegisterPresenter(
  val view: RegisterContract.View,
  private val autoDisposable: AutoDisposable
) : RegisterContract.Presenter {

  override fun register(json: String, hashedJson: String) {
    val observer = RestClient.get().register(json, hashedJson)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(object : ObserverHandlingErrors<User>(view) {
        override fun onSuccess(user: User) {

          // The server answers with a User even when registration fails; status "1" marks success,
          // and otherwise the user's error text is passed on.
          if (user.status == "1") {
            view.onRegisterSuccess(user)
          } else {
            view.onRegisterFailed(user.error)
          }
        }

        override fun onError(message: String) {
          // Errors show the connection dialog, whose listener resends the same json and
          // hashedJson.
          view.showConnectionLostDialog(
            View.OnClickListener {
              register(
                json,
                hashedJson
              )
            }, false
          )
        }
      })

    observer.addTo(autoDisposable)
  }
}
