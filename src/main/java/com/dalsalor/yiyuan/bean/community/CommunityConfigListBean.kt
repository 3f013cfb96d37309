/*
 * Wraps the list of community modules, which is empty by default rather than null.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityConfigListBean(
    var communityModule: List<CommunityModuleBean> = emptyList()
)
