/*
 * Builds Retrofit proxies for two API interfaces against a base URL taken from a system property,
 * or a built-in default when it is unset. Each create call assembles a new OkHttpClient through
 * createClient. That client adds the header and sign interceptors, a host-rewriting interceptor
 * when the property holds a parseable URL, and a logger when app logging is enabled. All services
 * share one Gson with a custom deserializer for topic content cards, and an RxJava 2 adapter that
 * subscribes calls on the io scheduler.
 */
package app.core.main.http

import app.core.common.net.HttpServer
import app.core.common.net.HttpServerKt
import com.dalsalor.yiyuan.http.interceptor.LoggerInterceptor
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.game.GsonContentListBeanDeserializer
import java.util.concurrent.TimeUnit
import app.core.main.http.interceptor.HeaderInterceptor
import app.core.main.http.interceptor.SignInterceptor
import tsch.stech.qtech.util.AppLogUtil

/**
 * API 服务工厂 - 集中管理 Retrofit 初始化
 */
object ApiFactory {

    /** 接口地址的设置项：系统属性 yiyuan.api.baseUrl，未设置时用线上地址。 */
    const val BASE_URL_PROPERTY = "yiyuan.api.baseUrl"

    private const val DEFAULT_BASE_URL = "https://appapi.service.example/appapi/"

    /**
     * Read on each call rather than cached, so only services created after the property changes
     * use the new address.
     */
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /** Reads a topic's content cards by their type (game cards, videos, texts). */
    private val gson = GsonBuilder().registerTypeAdapter(
        GameTopicBean.DataBeanX.ContentListBean::class.java, GsonContentListBeanDeserializer()).create()

    /**
     * Every call builds a new OkHttpClient and Retrofit instance. Calls are subscribed on the
     * scheduler from Schedulers.io().
     */
    fun createCommunityService(): HttpServerKt {
        val retrofit = Retrofit.Builder()
            .client(createDefaultClient())
            .baseUrl(baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        return retrofit.create(HttpServerKt::class.java)
    }

    /**
     * The timeout is in milliseconds and sets only the read and write timeouts, while connecting
     * still allows 20000 ms.
     */
    fun createCommunityService(timeout: Long): HttpServerKt {
        val retrofit = Retrofit.Builder()
            .client(createClient(timeout))
            .baseUrl(baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        return retrofit.create(HttpServerKt::class.java)
    }

    fun createReportService(): HttpServer {
        val retrofit = Retrofit.Builder()
            .client(createDefaultClient())
            .baseUrl(baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        return retrofit.create(HttpServer::class.java)
    }

    fun createDefaultClient(): OkHttpClient {
        // 20000 ms for read and write matches the fixed connect timeout, so all three are 20
        // seconds.
        return createClient(20000L)
    }

    fun createClient(timeoutMs: Long): OkHttpClient {
        // Interceptors run in the order added: header, then sign, then the optional host rewrite
        // and logger.
        val builder = OkHttpClient.Builder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(SignInterceptor())

        // 设置了接口地址时，接口里写死的其他主机（如福利接口）也发往该地址
        System.getProperty(BASE_URL_PROPERTY)?.toHttpUrlOrNull()?.let { base ->
            builder.addInterceptor { chain ->
                val request = chain.request()
                // Only scheme, host and port are swapped, so path and query stay, and any path in
                // the property's URL is not added.
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }

        if (AppLogUtil.isEnabled()) {
            // Added last, so the logger sees each request after signing and any host rewrite.
            builder.addInterceptor(LoggerInterceptor.interceptor)
        }

        return builder.build()
    }
}
