/*
 * Posts true through setData eight seconds after check; viewModelScope cancels the wait if the
 * view model is cleared.
 */
package com.dalsalor.yiyuan.main.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.base.vm.BaseVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneLoginTimeViewModel : BaseVM<Boolean>() {

    fun check() {
        // Reports true once 8 seconds have passed
        viewModelScope.launch {
            delay(8000)
            setData(true)
        }
    }
}
