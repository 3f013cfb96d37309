/*
 * Parcelable author record with every field defaulted; it compares its id with the logged-in user
 * and reports whether frame and V icons are set.
 */
package com.dalsalor.yiyuan.bean.community

import android.os.Parcelable
import android.text.TextUtils
import com.dalsalor.yiyuan.manager.UserManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    val authDesc: String = "",
    val authType: Int = 0,
    val frameImg: String = "",
    val nickName: String = "",
    val openid: String = "",
    val userIcon: String = "",
    val userId: Int = 0,
    val vIcon: String = "",
) : Parcelable {
    /**
     * 是否是我自己
     */
    val isMyself: Boolean
        get() {
            // With no logged-in user, the author is never counted as myself.
            val userData = UserManager.getInstance().userData ?: return false
            // An empty user id could never match, so this returns false early.
            if (userData.id.isEmpty()) {
                return false
            }
            // The Int id is compared as text, so 12 matches "12" but not "012".
            return (userId.toString()) == userData.id
        }

    /**
     * 展示frameImg
     */
    fun showFrameImg() = !TextUtils.isEmpty(frameImg)

    /**
     * 显示 VIcon
     */
    fun showVIcon() = !TextUtils.isEmpty(vIcon)
}
