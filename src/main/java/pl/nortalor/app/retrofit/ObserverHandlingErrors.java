/*
 * Provides a base RxJava SingleObserver that is also a Disposable: it keeps the Disposable handed
 * to onSubscribe, so callers can dispose or query the observer itself. Each Throwable reaching
 * onError is reduced to a non-null message for the subclass's onError(String), then recorded with
 * Firebase Crashlytics. Subclasses supply onSuccess and onError(String).
 */
package pl.nortalor.app.retrofit;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.ui.callbacks.ClickCallbacks;

public abstract class ObserverHandlingErrors<T> implements SingleObserver<T>, Disposable {
    private final ClickCallbacks baseView;
    private Disposable disposable;

    public ObserverHandlingErrors() {
        this(null);
    }

    public ObserverHandlingErrors(ClickCallbacks clickCallbacks) {
        this.baseView = clickCallbacks;
    }

    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        // Does nothing when called before onSubscribe, because the field is still null.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        // A throwable without a message becomes "", so subclasses never receive a null string.
        if (message == null) {
            message = "";
        }
        onError(message);
        // The error is passed on to Crashlytics after subclasses have handled the message.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override
    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        // A later subscription replaces the stored Disposable, and dispose then acts only on the
        // newest one.
        this.disposable = d;
    }

    @Override
    public boolean isDisposed() {
        // Reports false before onSubscribe has run, since there is nothing yet to be disposed.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            return disposable.isDisposed();
        }
        return false;
    }

    public abstract void onError(String message);
}
