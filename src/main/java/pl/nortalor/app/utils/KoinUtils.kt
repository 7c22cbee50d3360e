/*
 * Resolves a Koin dependency of reified type T through a throwaway KoinComponent.
 */
package pl.nortalor.app.utils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

inline fun <reified T : Any> getKoinInstance(): T {
    return object : KoinComponent {
        val value: T by inject()
    }.value
}
