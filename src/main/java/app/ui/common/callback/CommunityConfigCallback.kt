/*
 * Delivers either a loaded CommunityConfigListBean or an error string to the implementer.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean

interface CommunityConfigCallback {
    fun onConfig(configListBean: CommunityConfigListBean)
    fun onConfigError(error: String)
}
