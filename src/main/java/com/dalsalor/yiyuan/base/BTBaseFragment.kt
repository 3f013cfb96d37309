/*
 * Base fragment that registers with the default EventBus from onCreate to onDestroy, binds itself
 * to PageParamsUtils on create, and shows error messages as toasts. It runs lazyLoad once on the
 * first resume after each view creation: onDestroyView rearms the flag and onResume consumes it
 * before calling super.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.ToastUtil2
import org.simple.eventbus.EventBus

open class BTBaseFragment : Fragment(), ErrorCallback<String> {
    private var isCanLoadData = true

    /**
     * True only if this fragment is visible and resumed and every ancestor fragment is visible;
     * the loop walks up parentFragment and stops at the first hidden one.
     */
    fun isRealResume(): Boolean {
        var isRealResume = isVisible && isResumed
        var parentFragment = parentFragment

        while (parentFragment != null){
            if (!(parentFragment?.isVisible == true)){
                isRealResume = false
                break
            }
            parentFragment = parentFragment.parentFragment
        }

        return isRealResume
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        PageParamsUtils.instance.bindPage(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Rearm the flag so a recreated view gets one lazyLoad again.
        isCanLoadData = true
    }

    override fun onResume() {
        if(isCanLoadData) {
            // Cleared before the call, so later resumes with the same view skip lazyLoad.
            isCanLoadData = false
            lazyLoad()
        }
        super.onResume()
    }

    open fun showToast_(text:String?){
        // Toast only while attached and while an activity exists.
        if(!isDetached) {
            activity?.let { ToastUtil2.show(it, text) }
        }
    }

    override fun showErrorMsg(msg: String?) {
        showToast_(msg)
    }

    open fun lazyLoad() {

    }
}
