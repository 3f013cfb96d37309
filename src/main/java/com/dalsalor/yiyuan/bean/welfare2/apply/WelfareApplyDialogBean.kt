/*
 * A dialog's id, title, content, button texts, navigate-button visibility and canContinue flag.
 */
package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyDialogBean(
    var canContinue: Boolean = false,
    var dialogId: Int = 0,
    var positiveText: String = "",
    var navigateText: String = "",
    var title: String = "",
    var content: String = "",
    var showNavigate: Boolean = false
)
