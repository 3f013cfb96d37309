/*
 * Receives a hot-search request failure and takes no action.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

class HotSearchListErrorCallback : (Throwable) -> Unit {

    override fun invoke(data: Throwable) {

    }
}
