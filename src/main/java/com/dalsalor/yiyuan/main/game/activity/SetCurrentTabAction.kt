/*
 * Jumps the view pager to lastTabPosition, read at call time, with no scroll animation.
 */
package com.dalsalor.yiyuan.main.game.activity

internal class SetCurrentTabAction(private val activity: GameInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.viewPager.setCurrentItem(activity.lastTabPosition, false)
    }
}
