/*
 * Fragment base that, after its first resume, caps its own maximum lifecycle state whenever it is
 * hidden or shown: hidden drops it to STARTED, shown returns it to RESUMED.
 */
package com.dalsalor.yiyuan.base

import androidx.lifecycle.Lifecycle
import tsch.stech.qtech.case_.crash.CrashReporter

open class BTBaseTransactionFragment : BTBaseFragment() {
    var firstResume = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Skipped until onResume has run once.
        if(!firstResume) {
            //当不可见时，改变生命周期状态为STARTED，使Fragment无法操作
            //当可见时，改变生命周期状态为RESUMED，Fragment可以进行所有操作
            val state = if (hidden) Lifecycle.State.STARTED else Lifecycle.State.RESUMED

            try {
                parentFragmentManager.beginTransaction().setMaxLifecycle(this, state)
                    .commitAllowingStateLoss()
            }catch (e: Exception){
                e.printStackTrace()
                CrashReporter.report(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(firstResume) {
            firstResume = false
        }
    }
}
