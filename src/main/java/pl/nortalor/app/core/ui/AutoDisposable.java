package pl.nortalor.app.core.ui;

import g.n.i_2;
import g.n.o_2;
import g.n.w;

import i.a.m.a;
import i.a.m.b;

import j.k_2;

/**
 * Collects subscriptions and disposes them all when the bound lifecycle reaches ON_DESTROY.
 */
public final class AutoDisposable implements o_2 {
  public a compositeDisposable;

  public final void addDisposable(final b disposable) {
    // addDisposable fails fast if called before bindLifecycle has created the container.
    if (compositeDisposable == null)
      throw new k_2("must bind AutoDisposable to a Lifecycle first");

    compositeDisposable.c(disposable);
  }

  public final void bindLifecycle(final i_2 lifecycle) {
    lifecycle.a(this);
    compositeDisposable = new a();
  }

  @w(i_2.b.ON_DESTROY)
  public final void onDestroy() {
    compositeDisposable.dispose();
  }
}
