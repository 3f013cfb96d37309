/*
 * Reports a chosen CommunityReasonBean, or separately invokes cancel with no argument.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.share.CommunityReasonBean

interface ReasonCallback {
    fun onReasonSelected(reason: CommunityReasonBean)
    fun cancel()
}
