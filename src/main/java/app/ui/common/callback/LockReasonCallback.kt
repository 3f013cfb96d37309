/*
 * Delivers a list of LockCommunityReasonBean entries, or otherwise an error message.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean

interface LockReasonCallback {
    fun onReasonsLoaded(reasons: List<LockCommunityReasonBean>)

    fun onError(message: String)
}
