/*
 * Receives the result of the phone-binding dialog; only a confirmation opens the current-phone
 * authentication page.
 */
package com.dalsalor.yiyuan.main.game.fragment

import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity

internal class PhoneBindCallback(private val fragment: GameInfoFragment) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            AuthCurrentPhoneActivity.jump(fragment.requireActivity(), false)
        }
    }
}
