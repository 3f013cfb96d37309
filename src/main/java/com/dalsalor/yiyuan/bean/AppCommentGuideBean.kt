package com.dalsalor.yiyuan.bean

/*
 *  @描述：  快评引导图
 */
data class AppCommentGuideBean(
		val guideContent: String?,
		val guideIcon: String?,
		val id: Int?
)
