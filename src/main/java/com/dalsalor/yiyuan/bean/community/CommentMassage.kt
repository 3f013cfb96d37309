/*
 * Holds editable message text and a red-point flag that defaults to 0.
 */
package com.dalsalor.yiyuan.bean.community

data class CommentMassage(
    var massageContent: String = "",
    val showRedPoint: Int = 0,
) {

}
