package com.mt.ihttp

import android.content.Context
import com.mt.ihttp.cache.ICache
import com.mt.ihttp.request.BaseRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one HTTP client of the app: one OkHttpClient and one Retrofit (Gson converter), set up by
 * [init]. Every request, API call or upload, goes through [okHttpClient].
 */
class IHttp private constructor() {

    lateinit var okHttpClient: OkHttpClient
        private set
    lateinit var retrofit: Retrofit
        private set
    lateinit var iCache: ICache
        private set

    /**
     * @param baseUrl the API base (ends with "/")
     * @param hostOverride when set (e.g. "http://127.0.0.1:34567"), the scheme, host and port of
     * every request are replaced by it; the path and query are kept
     * @param headers asked before every request; each entry is sent as a header (e.g. the token)
     */
    fun init(context: Context, baseUrl: String, hostOverride: String?, headers: () -> Map<String, String>) {
        iCache = ICache(context.applicationContext)
        val override = hostOverride?.takeIf { it.isNotBlank() }?.toHttpUrl()
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                if (override != null) {
                    builder.url(
                        request.url.newBuilder()
                            .scheme(override.scheme)
                            .host(override.host)
                            .port(override.port)
                            .build()
                    )
                }
                headers().forEach { (name, value) -> builder.header(name, value) }
                chain.proceed(builder.build())
            }
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun createRequest(): BaseRequest<Any?> = BaseRequest(retrofit)

    companion object {
        @get:JvmName("instance")
        val instance: IHttp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IHttp() }

        fun getInstance(): IHttp = instance
    }
}
