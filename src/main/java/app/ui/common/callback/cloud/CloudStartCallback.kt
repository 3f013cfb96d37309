/*
 * Reports either a CloudStartBean on start or a failure message.
 */
package app.ui.common.callback.cloud

import com.dalsalor.yiyuan.bean.cloud.CloudStartBean

interface CloudStartCallback {
    fun onFail(message: String)

    fun onCloudStart(cloudStartBean: CloudStartBean)
}
