/*
 * Each invocation builds a new, empty Int MutableLiveData, so callers never share one.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.MutableLiveData

val followMemberResultFactory = {
    MutableLiveData<Int>()
}
