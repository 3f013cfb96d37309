/*
 * Passes a CloudBean to the implementer through one required method.
 */
package app.ui.common.callback.cloud

import com.dalsalor.yiyuan.bean.cloud.CloudBean

interface CloudCallback {
    fun onCloud(cloudBean: CloudBean)
}
