/*
 * Reports a search outcome as either a list of SearchCircleNameBean results or a failure message.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean

interface CircleSearchCallback {
    fun onCircleNames(circleNameList: List<SearchCircleNameBean>)
    fun onFail(message: String)
}
