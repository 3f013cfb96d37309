/*
 * Delivers one SearchCircleNameBean to the implementer through its single method.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean

interface CircleNameCallback {
    fun onCircleName(searchCircleNameBean: SearchCircleNameBean)
}
