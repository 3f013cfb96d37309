package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment

/**
 * Function object returning, on every call, the fragment passed in at construction.
 */
internal class ChatRoomFragmentViewModelOwner3(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
