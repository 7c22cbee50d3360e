/*
 * Collects RxJava disposables and disposes all of them when the observed lifecycle reaches
 * ON_DESTROY. bindLifecycle must be called first: it registers this observer and creates the
 * container. addDisposable throws if called before that.
 */
package pl.nortalor.app.core.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.UninitializedPropertyAccessException;

public final class AutoDisposable implements LifecycleObserver {
  public CompositeDisposable compositeDisposable;

  public final void addDisposable(final Disposable disposable) {
    if (compositeDisposable == null)
      throw new UninitializedPropertyAccessException("must bind AutoDisposable to a Lifecycle first");

    compositeDisposable.add(disposable);
  }

  public final void bindLifecycle(final Lifecycle lifecycle) {
    lifecycle.addObserver(this);
    // Each bind creates a new container. Disposables added before a rebind stay in the previous
    // one.
    compositeDisposable = new CompositeDisposable();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    compositeDisposable.dispose();
  }
}
