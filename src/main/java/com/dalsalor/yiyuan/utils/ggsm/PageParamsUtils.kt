package com.dalsalor.yiyuan.utils.ggsm

import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/**
 * The chat-room parameters (room id and name) each page reports with its events. A page is an
 * activity or fragment, held weakly; a fragment bound with [bindPage] reports its activity's.
 */
class PageParamsUtils private constructor() {

    data class PageParams(val roomId: Any?, val roomName: String?)

    private val params = WeakHashMap<Any, PageParams>()

    fun setPageParams(page: Any, roomId: Any?, roomName: String?) {
        params[page] = PageParams(roomId, roomName)
    }

    fun setRoomParams(page: Any, roomId: Any?, roomName: String?) = setPageParams(page, roomId, roomName)

    fun recordPage(page: Any, roomId: Any?, roomName: String?) = setPageParams(page, roomId, roomName)

    /** Gives the fragment the parameters its activity has, if any. */
    fun bindPage(fragment: Fragment) {
        val activity = fragment.activity ?: return
        params[activity]?.let { params[fragment] = it }
    }

    fun getPageParams(page: Any): PageParams? = params[page]

    companion object {
        private val sInstance by lazy { PageParamsUtils() }

        @JvmStatic
        fun getInstance(): PageParamsUtils = sInstance

        val instance: PageParamsUtils
            @JvmName("instanceProperty") get() = sInstance
    }
}
