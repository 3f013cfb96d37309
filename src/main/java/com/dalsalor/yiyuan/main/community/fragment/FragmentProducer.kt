/*
 * Always returns the fragment it was built with, so it can serve as OwnerViewModelStoreProducer's
 * owner producer.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment

/**
 * 获取Fragment
 */
class FragmentProducer(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
