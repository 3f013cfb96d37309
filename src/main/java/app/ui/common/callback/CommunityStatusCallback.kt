/*
 * Passes a CommunityStatusBean to the implementer through one required method.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.community.CommunityStatusBean

interface CommunityStatusCallback {
    fun onCommunityStatus(statusBean: CommunityStatusBean)
}
