/*
 * Runs a callback once the Fragment's next view lifecycle is created: it observes
 * viewLifecycleOwnerLiveData under the given owner, takes the first non-null view owner, then
 * waits for that view's ON_CREATE event before running the runnable.
 */
package com.dalsalor.yiyuan.utils.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 做某件事情直到创建了Fragment新的View，
 * [owner]用于管理监听事件新的View的观察者，不应与Fragment的View共用生命周期，可能造成泄漏或多次收不到回调
 */
object FragmentExtension {
    fun Fragment.doUntilFragmentViewCreate(owner: LifecycleOwner, runnable: Runnable) {
        viewLifecycleOwnerLiveData.observe(owner, object : Observer<LifecycleOwner?> {
            override fun onChanged(lifecycleOwner: LifecycleOwner?) {
                // Null means no view yet or a destroyed one; the observer stays registered for a
                // later view.
                if (lifecycleOwner == null) return
                // Removed on first non-null emission, so each call runs the runnable at most once.
                viewLifecycleOwnerLiveData.removeObserver(this)
                // addObserver replays missed events, so ON_CREATE still arrives if this view
                // lifecycle is already created.
                lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver{
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            (source as? LifecycleOwner)?.lifecycle?.removeObserver(this)
                            runnable.run()
                        }
                    }
                })
            }
        })
    }
}
