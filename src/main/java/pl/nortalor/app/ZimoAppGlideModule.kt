/*
 * Replaces Glide's network loader for GlideUrl so images load through the OkHttpClient provided by
 * Koin. Each copy of that client gets its own 32 MiB disk cache in the app cache directory.
 */
package pl.nortalor.app

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.InputStream

@GlideModule
class ZimoAppGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        // Glide modules are not Koin components, so the client is fetched through a throwaway one
        val okHttpClient =
            object : KoinComponent {
                // inject is lazy, so the client is resolved only when value is read on the next
                // line. This fails if Koin has not started before Glide initializes.
                val value: OkHttpClient by inject()
            }.value
        // replace removes the default GlideUrl loader instead of adding a second one. newBuilder
        // leaves the injected client unchanged, so only Glide's copy gets the cache of 1024 × 1024
        // × 32 = 33,554,432 bytes.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                okHttpClient
                    .newBuilder()
                    .cache(
                        Cache(
                            context.cacheDir,
                            (1024 * 1024 * 32).toLong(),
                        ),
                    ).build(),
            ),
        )
    }
}
