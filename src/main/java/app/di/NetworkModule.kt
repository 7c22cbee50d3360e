/*
 * Holds one RestApi single, built by RestClient.get() the first time Koin resolves it.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import pl.nortalor.app.retrofit.RestClient

/** The older screens' [pl.nortalor.app.retrofit.RestApi], built by [RestClient] on the configured base URL. */
object NetworkModule {
    private val networkModule = module {
        single { RestClient.get() }
    }

    @JvmStatic
    fun getNetworkModule(): Module = networkModule
}
