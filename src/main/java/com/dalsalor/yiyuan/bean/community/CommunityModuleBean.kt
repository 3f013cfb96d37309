/*
 * One community module: its type, id, name and whether it is shown.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityModuleBean(
    var type: Int = 0,
    var moduleId: String = "",
    var moduleName: String = "",
    var showStatus: Boolean = false
)
