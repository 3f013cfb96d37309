/*
 * Returns the message list view's resource id each time it is invoked.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.norteria.yiyuan.R

internal object InitPanelHelperMessageListId : Function0<Int> {
    override fun invoke(): Int = R.id.messageListView
}
