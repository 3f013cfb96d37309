package com.dalsalor.yiyuan.bean.cloud.suqi

import com.dalsalor.yiyuan.enums.SQCloudUserType

/** The cloud test bench's choice for one start: the game, the device type and who starts it. */
data class CloudTestConfigBean(
    val gameId: Int,
    val deviceType: Int,
    val userType: SQCloudUserType
)
