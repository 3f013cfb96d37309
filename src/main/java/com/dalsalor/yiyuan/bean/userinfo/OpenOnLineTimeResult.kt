/*
 * Answer carrying whether others see the user's online time; false by default.
 */
package com.dalsalor.yiyuan.bean.userinfo

data class OpenOnLineTimeResult(
    var isOpenOnlineTime: Boolean = false
)
