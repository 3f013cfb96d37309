/*
 * Lists DeviceBean items alongside an int haveFree flag.
 */
package com.dalsalor.yiyuan.bean.cloud

data class CloudDevicesBean(
    var haveFree: Int = 0,
    var deviceList: List<DeviceBean> = emptyList()
)
