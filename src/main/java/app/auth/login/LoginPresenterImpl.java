/*
 * Runs login and password-reset requests through RestClient and turns the replies into LoginView
 * callbacks. Requests run on the io scheduler, and results are delivered on the Android main
 * thread. Each call builds a fresh observer, subscribes it, and then registers it with
 * autoDisposable through addTo. Login replies go through LoginObserver, which keeps the submitted
 * credentials. After a failed HTTP status or an error it installs a click listener on the view
 * that repeats the same login. Password reset uses an anonymous observer that reports either
 * success or the server's error text.
 */
package app.auth.login;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.analytics.DisposableExtensionsKt;
import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.StatutResponse;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.RestClient;

import retrofit2.Response;

public final class LoginPresenterImpl implements LoginPresenter {
    public final LoginView view;
    public final AutoDisposable autoDisposable;

    public LoginPresenterImpl(LoginView view, AutoDisposable autoDisposable) {
        this.view = view;
        this.autoDisposable = autoDisposable;
    }

    @Override
    public void login(final String email, final String password, final String token, final String appVersion) {
        // subscribeOn puts the network call on the io pool, and observeOn makes every observer
        // callback run on the main thread, where the view may be touched.
        Single<Response<User>> single =
        RestClient.get().login(email, password, token, appVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The observer keeps all four arguments so that a retry can resend them unchanged.
        LoginObserver observer = new LoginObserver(this, email, password, token, appVersion, view);
        single.subscribe(observer);
        // The cast requires ObserverHandlingErrors to be a Disposable; registering it links the
        // pending request to autoDisposable.
        DisposableExtensionsKt.addTo((Disposable) observer, autoDisposable);
    }

    @Override
    public void resetPassword(String email) {
        Single<StatutResponse> single = RestClient.get().resetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        ObserverHandlingErrors<StatutResponse> observer = new ObserverHandlingErrors<StatutResponse>(view) {
            @Override
            public void onSuccess(StatutResponse statusResponse) {
                // A parsed reply with isOk() false is passed on with the server's error text,
                // unlike the failure path below.
                if(statusResponse.isOk()) {
                    LoginPresenterImpl.this.getView().onResetPasswordSuccess();
                } else {
                    LoginPresenterImpl.this.getView().onResetPasswordError(statusResponse.getError());
                }
            }

            @Override
            public void onError(String message) {
                // Failures carry no server text, so the view receives null and must handle a
                // missing message.
                LoginPresenterImpl.this.getView().onResetPasswordError(null);
            }
        };
        single.subscribe(observer);
        DisposableExtensionsKt.addTo((Disposable) observer, autoDisposable);
    }

    private final class LoginObserver extends ObserverHandlingErrors<Response<User>> {
        private final LoginPresenterImpl presenter;
        private final String email;
        private final String password;
        private final String token;
        private final String appVersion;
        /**
         * The view is handed to ObserverHandlingErrors as ClickCallbacks, which LoginView extends.
         */
        public LoginObserver(LoginPresenterImpl presenter, String email, String password, String token, String appVersion, ClickCallbacks view) {
            super(view);
            this.presenter=presenter;
            this.email=email;
            this.password=password;
            this.token=token;
            this.appVersion=appVersion;
        }
        @Override
        public void onSuccess(Response<User> response){
            // There are three outcomes. An HTTP success with status "1" logs in. An HTTP success
            // with any other status, or with no body, reports the body's error. Any other HTTP
            // status offers a retry.
            if (response.isSuccessful()) {
                if (Intrinsics.areEqual( response.body() != null ? response.body().getStatus() : null, "1")) {
                    User user = response.body();
                    // A status equal to "1" already required a non-null body, so this check cannot
                    // fail after the test above.
                    if ( user != null){
                        presenter.getView().onLoginSuccess(user);
                    }
                } else {
                    User user = response.body();
                    // An empty successful body ends up as onLoginError(null).
                    presenter.getView().onLoginError(user != null ? user.getError() : null);
                }
            } else {
                // Nothing is reported directly; instead, a click reruns login with the same
                // credentials.
                presenter.getView().setClickListener(new LoginRetryFailureListener(this), false);
            }
        }

        @Override
        public void onError(String message){
            // After an error the view gets a retry listener, as it does for a failed HTTP status.
            presenter.getView().setClickListener(new LoginRetryListener(this), false);
        }

        /**
         * Does the same thing as LoginRetryFailureListener, but is installed from onError.
         */
        private final class LoginRetryListener implements View.OnClickListener {
            private final LoginObserver observer;
            public LoginRetryListener(LoginObserver observer) {
                this.observer=observer;
            }
            @Override
            public final void onClick(View it) {
                // Goes through login again, so a new request and a new observer are created; this
                // observer is not reused.
                observer.presenter.login(observer.email, observer.password, observer.token, observer.appVersion);
            }
        }

        private final class LoginRetryFailureListener implements View.OnClickListener {
            private final LoginObserver observer;
            public LoginRetryFailureListener(LoginObserver observer) {
                this.observer=observer;
            }
            @Override
            public final void onClick(View it) {
                observer.presenter.login(observer.email, observer.password, observer.token, observer.appVersion);
            }
        }
    }

    public final LoginView getView() {
        return view;
    }
}
