/*
 * Request callback that, on success, opens the Unicorn customer-service screen with the stored
 * context and consult source; failure codes and exception messages are only logged under the
 * class's simple name.
 */
package app.common.ui.analytics.service

import android.content.Context
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import tsch.stech.qtech.util.AppLogUtil

/**
 * 请求成功后打开客服页面
 */
class ConsultCallback
(private val context: Context, private val source: ConsultSource) : RequestCallback<Void> {
    override fun onException(exception: Throwable?) {
        AppLogUtil.logError(ConsultCallback::class.java.getSimpleName(), " onException :" + exception!!.message)
    }

    override fun onFailed(code: Int) {
        AppLogUtil.logError(ConsultCallback::class.java.getSimpleName(), " onFailed code:" + code)
    }

    override fun onSuccess(param: Void?) {
        Unicorn.openServiceActivity(this.context, "联系客服", this.source)
    }
}
