/*
 * Forwards to the utils addTo through the alias add, so this extension never calls itself.
 */
package app.analytics

import io.reactivex.disposables.Disposable
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.utils.addTo as add

fun Disposable.addTo(autoDisposable: AutoDisposable) = add(autoDisposable)
