/*
 * Runs permit requests through RestClient and routes each result to PermitView. Each method builds
 * a call from its arguments, runs it on the I/O scheduler and handles the reply in an
 * ObserverHandlingErrors subclass. A reply whose error field ResponseStatus accepts goes to the
 * matching show method; a rejected reply or a failure message goes to that method's error
 * callback. The subscription is then registered with autoDisposable. The methods share no state
 * besides view and autoDisposable, so they can be called in any order.
 */
package app.permit.ui;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.analytics.DateExtensionsKt;
import app.analytics.DisposableExtensionsKt;

import pl.nortalor.app.core.ui.AutoDisposable;
import pl.nortalor.app.model.LicenseDuration;
import pl.nortalor.app.model.Permit;
import pl.nortalor.app.model.User;
import pl.nortalor.app.retrofit.ObserverHandlingErrors;
import pl.nortalor.app.retrofit.PaymentResponse;
import pl.nortalor.app.retrofit.ResponseStatus;
import pl.nortalor.app.retrofit.RestClient;

/**
 * Every request is observed on the scheduler from io.reactivex.android.schedulers.AndroidSchedulers.mainThread() and added to autoDisposable, so it
 * is cleared with its owner.
 */
public final class PermitPresenterImpl implements PermitPresenter {
    /**
     * Receives every success and error result; each observer is also built with it.
     */
    public final PermitView view;
    public final AutoDisposable autoDisposable;
    
    public PermitPresenterImpl(PermitView view, AutoDisposable autoDisposable) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(autoDisposable, "autoDisposable");
        this.view = view;
        this.autoDisposable = autoDisposable;
    }
    
    @Override
    public void loadLicenseDuration(
            final Permit permit,
            String startDate,
            String startTime,
            User user) {
        // The Kotlin checks throw for a null permit, startDate or startTime; user is optional.
        Intrinsics.checkNotNullParameter(permit, "permit");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        // The user's id and session are sent only when a user is given; otherwise both go as null.
        io.reactivex.disposables.Disposable disposable = RestClient.get()
                .getLicenseDuration(
                        permit.getId(),
                        startDate,
                        startTime,
                        user == null ? null : user.getId(),
                        user == null ? null : user.getSession())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ObserverHandlingErrors<LicenseDuration>(view) {
                    @Override
                    public void onSuccess(LicenseDuration response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // A successful reply can still carry an error. Only when ResponseStatus
                        // accepts its error field is the duration shown, paired with the permit
                        // passed in, which is final so this callback can use it.
                        if (ResponseStatus.INSTANCE.isOk(response.getError())) {
                            view.showLicenseDuration(response, permit);
                        }
                        else {
                            // A rejected reply shows its own error text through the same showError
                            // used for transport failures.
                            view.showError(response.getError());
                        }
                    }
                    
                    @Override
                    public void onError(String message) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        view.showError(message);
                    }
                });
        // subscribeWith returns the observer it was given, so this value is never null here.
        Intrinsics.checkNotNullExpressionValue(disposable, "RestClient.get()\n       …     }\n                })");
        // Without this step the request would not be disposed with its owner, and its callbacks
        // could still reach view afterwards.
        DisposableExtensionsKt.addTo(disposable, autoDisposable);
    }
    
    @Override
    public void requestPayment(
            User user,
            Date startDate,
            final Permit permit,
            String id,
            String discount) {
        // startDate, permit and discount must be non-null; with no user, every buyer field below
        // is sent as null.
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(permit, "permit");
        Intrinsics.checkNotNullParameter(discount, "discount");
        // startDate is turned into two strings by toYMD and toHMS. They are sent with the permit
        // id, id, discount and the buyer's card, name, surname, city, address and zip code, in the
        // order the request method expects.
        Single<PaymentResponse> response = RestClient.get().getPaymentId(
                user == null ? null : user.getId(),
                user == null ? null : user.getSession(),
                DateExtensionsKt.toYMD(startDate),
                DateExtensionsKt.toHMS(startDate),
                permit.getId(),
                id,
                discount,
                user == null ? null : user.getCard(),
                user == null ? null : user.getName(),
                user == null ? null : user.getSurname(),
                user == null ? null : user.getCity(),
                user == null ? null : user.getAddress(),
                user == null ? null : user.getZipcode()
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The observer is kept in rc so the same object can be registered with autoDisposable
        // after subscribing.
        ObserverHandlingErrors<PaymentResponse> rc = new ObserverHandlingErrors<PaymentResponse>(
                view) {
            @Override
            public void onSuccess(PaymentResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Both a rejected reply and a failure go to showPaymentError together with the
                // permit, so the view always learns which permit the failed payment was for.
                if (ResponseStatus.INSTANCE.isOk(response.getError())) {
                    view.showPayment(response);
                }
                else {
                    view.showPaymentError(response.getError(), permit);
                }
            }
            
            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                view.showPaymentError(message, permit);
            }
        };
        // Subscribing starts the request; rc, returned by subscribeWith, then serves as the
        // disposable added below.
        response.subscribeWith(rc);
        Intrinsics.checkNotNullExpressionValue(rc, "RestClient.get()\n       …     }\n                })");
        DisposableExtensionsKt.addTo(rc, autoDisposable);
    }
    
    public final PermitView getView() {
        return view;
    }
    
    @Override
    public void getPermition(String permitId) {
        // permitId is passed to RestClient as given; the reply is a Permit whose own error field
        // decides between showPermit and showPermitError.
        Single<Permit> response = RestClient.get().getPermition(permitId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ObserverHandlingErrors<Permit> rc = new ObserverHandlingErrors<Permit>(view) {
            @Override
            public void onSuccess(Permit response) {
                Intrinsics.checkNotNullParameter(response, "response");
                if (ResponseStatus.INSTANCE.isOk(response.getError())) {
                    view.showPermit(response);
                }
                else {
                    view.showPermitError(response.getError());
                }
            }
            
            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                view.showPermitError(message);
            }
        };
        response.subscribeWith(rc);
        Intrinsics.checkNotNullExpressionValue(rc, "RestClient.get()\n       …     }\n                })");
        // As in the other methods, registering rc ties this request's lifetime to autoDisposable.
        DisposableExtensionsKt.addTo(rc, autoDisposable);
    }
}
