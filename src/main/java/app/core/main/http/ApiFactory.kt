package app.core.main.http

import com.dalsalor.yiyuan.http.interceptor.LoggerInterceptor
import okhttp3.OkHttpClient
import qsch.sq.public_.sq
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import app.core.main.http.interceptor.HeaderInterceptor
import app.core.main.http.interceptor.SignInterceptor
import tsch.stech.qtech.util.AppLogUtil

/**
 * API 服务工厂 - 集中管理 Retrofit 初始化
 */
object ApiFactory {

    /**
     * Every call builds a new OkHttpClient and Retrofit instance. Calls are subscribed on the
     * scheduler from sq.qtech().
     */
    fun createCommunityService(): HttpServerKt {
        val retrofit = Retrofit.Builder()
            .client(createDefaultClient())
            .baseUrl("https://appapi.service.example/appapi/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(sq.qtech()))
            .build()
        return retrofit.create(HttpServerKt::class.java)
    }

    /**
     * Same as the default service, except read and write timeouts use timeout in milliseconds.
     */
    fun createCommunityService(timeout: Long): HttpServerKt {
        val retrofit = Retrofit.Builder()
            .client(createClient(timeout))
            .baseUrl("https://appapi.service.example/appapi/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(sq.qtech()))
            .build()
        return retrofit.create(HttpServerKt::class.java)
    }

    fun createReportService(): HttpServer {
        val retrofit = Retrofit.Builder()
            .client(createDefaultClient())
            .baseUrl("https://appapi.service.example/appapi/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(sq.qtech()))
            .build()
        return retrofit.create(HttpServer::class.java)
    }

    fun createDefaultClient(): OkHttpClient {
        return createClient(20000L)
    }

    /**
     * Connect timeout stays 20000 ms whatever timeoutMs is. Only read and write follow it.
     */
    fun createClient(timeoutMs: Long): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(SignInterceptor())

        if (AppLogUtil.isEnabled()) {
            builder.addInterceptor(LoggerInterceptor.interceptor)
        }

        return builder.build()
    }
}
