package com.dalsalor.yiyuan.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
 *  @描述：  我的关注社区实体类
 */
@Parcelize
data class FocusCommunityBean(
		val communityId: Int?,
		val communityName: String?,
		val communityLogo: String?,
		val inPlaying: Int?
): Parcelable
