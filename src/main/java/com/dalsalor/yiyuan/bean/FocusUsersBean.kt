package com.dalsalor.yiyuan.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
 *  @描述： 我的关注 用户实体类
 */
@Parcelize
data class FocusUsersBean(
		val userId: Int?,
		val headImg: String?,
		val frameImg: String?,
		val nickName: String?,
		val openid: String?
): Parcelable
