/*
 * Returns the same fragment on every call, for use as a Function0 owner producer.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import androidx.fragment.app.Fragment

class ViewModelOwnerLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
