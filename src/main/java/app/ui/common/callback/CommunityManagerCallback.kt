/*
 * Hands the implementer a CommunityManagerBean or, through a separate method, a plain text
 * message.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

interface CommunityManagerCallback {
    fun onManager(communityManagerBean: CommunityManagerBean)
    fun onMessage(message: String)
}
