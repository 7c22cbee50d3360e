/*
 * Hands this disposable to autoDisposable.addDisposable so it can be chained after subscribe.
 */
package pl.nortalor.app.utils

import io.reactivex.disposables.Disposable
import pl.nortalor.app.core.ui.AutoDisposable

fun Disposable.addTo(autoDisposable: AutoDisposable) = autoDisposable.addDisposable(this)
