package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment

/**
 * Function object that always returns the fragment it was constructed with.
 */
internal class ChatRoomFragmentViewModelOwner1(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
