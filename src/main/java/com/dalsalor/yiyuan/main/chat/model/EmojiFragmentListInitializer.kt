/*
 * Supplies the emoji fragment list. Each call returns a new, empty ArrayList.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BTBaseFragment

object EmojiFragmentListInitializer : () -> ArrayList<BTBaseFragment> {
    override fun invoke(): ArrayList<BTBaseFragment> {
        return arrayListOf()
    }
}
