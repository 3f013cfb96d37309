/*
 * Because this is a fun interface, callers may supply it as a lambda that receives a
 * DiscoverTypeBean.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean

/**
 *发现页 type 回调
 */
fun interface DiscoverTypeCallback {

    fun onDiscoverType(discoverTypeBean: DiscoverTypeBean)
}
