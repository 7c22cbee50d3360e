/*
 * unregister removes the entry for T only when it holds that same instance, so a newer module of
 * that type stays registered.
 */
package cm

import kotlin.reflect.KClass

/** The live modules of the bathymetry map screen, one per type. */
object ModuleRegistry {
    val modules = HashMap<KClass<*>, Any>()

    inline fun <reified T : Any> unregister(module: T) {
        if (modules[T::class] === module) modules.remove(T::class)
    }
}
