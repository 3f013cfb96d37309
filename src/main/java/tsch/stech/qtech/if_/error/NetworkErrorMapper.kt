/*
 * Translates a throwable from a network call into a NetworkError code and message. HTTP failures
 * keep their status code, four known connection failures get fixed codes 1001 to 1004, and
 * anything else gets -1 with the throwable's message appended.
 */
package tsch.stech.qtech.if_.error

import com.dalsalor.yiyuan.http.helper.NetworkError
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

class NetworkErrorMapper(private val throwable: Throwable) {

    fun toNetworkError(): NetworkError = when (throwable) {
        is HttpException -> {
            // Status 489 gets a message naming the code instead of the generic network-error text.
            if (throwable.code() == 489) {
                NetworkError(throwable.code(), "HttpException 489")
            } else {
                NetworkError(throwable.code(), "网络错误")
            }
        }

        is UnknownHostException -> {
            NetworkError(1001, "网络错误")
        }

        is TimeoutException -> {
            NetworkError(1002, "网络连接超时")
        }

        is SocketTimeoutException -> {
            NetworkError(1003, "网络连接超时")
        }

        is SSLHandshakeException -> {
            NetworkError(1004, "证书验证失败")
        }

        else -> {
            NetworkError(-1, "其它错误: ${throwable.message}")
        }
    }

}
