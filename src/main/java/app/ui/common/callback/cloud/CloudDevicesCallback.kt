/*
 * Delivers a CloudDevicesBean with its position, or through a separate method a text message.
 */
package app.ui.common.callback.cloud

import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean

interface CloudDevicesCallback {
    fun onCloudDevices(position: Int,cloudDevicesBean: CloudDevicesBean)
    fun onMessage(message: String)
}
