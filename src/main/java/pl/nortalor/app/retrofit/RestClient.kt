/*
 * Builds two RestApi clients on AppConfig.baseUrl. Each is built lazily on its first get and then
 * reused. One decodes bodies with Gson; the other only turns String-typed bodies into raw text.
 * Both go through create, so each gets its own OkHttpClient and the RxJava2 call adapter.
 */
package pl.nortalor.app.retrofit

import modules.app.main.AppConfig
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Retrofit clients of the older [RestApi]. The owners checksum comes as plain text, hence its own client.
 */
object RestClient {
    private val restApi by lazy { create(GsonConverterFactory.create()) }

    private val checkSumApi by lazy {
        create(object : Converter.Factory() {
            // Only String response types are handled; returning null declines every other type, so
            // Retrofit looks for another converter.
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
        })
    }

    /**
     * Each call makes a new OkHttpClient, so the two clients share no connection pool.
     */
    private fun create(converter: Converter.Factory): RestApi = Retrofit.Builder()
        .baseUrl(AppConfig.baseUrl)
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(converter)
        .build()
        .create(RestApi::class.java)

    @JvmStatic
    fun get(): RestApi = restApi

    @JvmStatic
    fun getCheckSumClient(): RestApi = checkSumApi
}
