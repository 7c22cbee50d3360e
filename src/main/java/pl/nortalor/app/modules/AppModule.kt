/*
 * Registers Koin singletons for networking and app state, chained so that the HTTP client is built
 * with the AuthManager, Retrofit wraps that client, and Api is generated from Retrofit. Each is
 * created once, when first requested.
 */
package pl.nortalor.app.modules

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import pl.nortalor.app.App
import pl.nortalor.app.api.Api
import pl.nortalor.app.api.ApiBuilder
import pl.nortalor.app.auth.AuthManager
import pl.nortalor.app.preferences.AppPreferences
import retrofit2.Retrofit

val appModule = module {

    // Requires the Android application to be an App, or the cast throws. The get() here resolves
    // the AuthManager registered below.
    single { provideOkHttpClient(androidApplication() as App, get()) }
    single { provideRetrofit(get()) }
    single { provideRestApi(get()) }
    single { provideAppPreferences(androidApplication() as App) }
    single { provideAuthManager(androidApplication() as App) }

}

/**
 * Hands back the instance App already holds, so Koin consumers and App share one preferences
 * object.
 */
private fun provideAppPreferences(app: App): AppPreferences {
    return app.prefs
}

private fun provideAuthManager(app: App): AuthManager {
    return app.authManager
}

private fun provideRestApi(retrofit: Retrofit): Api {
    return retrofit.create(Api::class.java)
}

private fun provideRetrofit(client: OkHttpClient): Retrofit {
    return ApiBuilder.buildRetrofit(client)
}

private fun provideOkHttpClient(app: App, manager: AuthManager): OkHttpClient {
    return ApiBuilder.buildHttpClient(app, manager)
}
