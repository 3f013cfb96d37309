/*
 * Application-wide singleton that observes every activity in order to track foreground state and
 * run one-shot hooks. init registers the lifecycle callbacks once with the Application. A count of
 * started activities drives resumeStatus: it becomes true on any start and false when the count
 * falls to zero. Stopping a GameInfoActivity runs and clears the callback given to
 * setOnFinishCallback. Pausing MainActivity or GamersCircleActivity posts to the matching event.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity

class ActivityLifecycleManager private constructor() {
    /**
     * Without this guard, a second init would register another callback object with its own
     * counter.
     */
    private var initialized = false
    /**
     * The callback is cleared after its first invocation, so each one set runs at most once.
     */
    private var finishCallback: (() -> Unit)? = null

    /**
     * 应用是否在前台
     */
    val resumeStatus = MutableLiveData(false)

    private var mainPausedEvent = SingleLiveEvent<Unit>()

    private var circlePausedEvent = SingleLiveEvent<Unit>()


    companion object {
        // SYNCHRONIZED mode makes concurrent first calls to getInstance share a single instance.
        private val instance = lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { ActivityLifecycleManager() }
        )
        @JvmStatic
        fun getInstance() = instance.value
    }

    fun init(application: Application) {
        if (initialized) {
            return
        }
        initialized = true
        registerLifecycleCallbacks(application)
    }

    private fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // This counts activities that are between onStart and onStop. If A starts (1), B
            // starts (2) and then A stops (1), the app still counts as in the foreground, because
            // the count only reaches zero when nothing is visible.
            private var startedCount = 0

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0) {
                    // Sets only on an actual change, so observers are not re-notified with the
                    // same state.
                    if (resumeStatus.value != false) {
                        resumeStatus.value = false
                    }
                }
                if (activity is GameInfoActivity) {
                    finishCallback?.apply {
                        invoke()
                        finishCallback = null
                    }
                }
                // Any loading dialog tied to the stopped activity is dismissed.
                LoadingFullDialogHelper.instance.dismissLoadingFor(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (resumeStatus.value != true) {
                    resumeStatus.value = true
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {
                when (activity) {
                    is MainActivity -> {
                        // postValue allows the event to be delivered to observers through
                        // LiveData's posting path.
                        mainPausedEvent.postValue(Unit)
                    }
                    is GamersCircleActivity -> {
                        circlePausedEvent.postValue(Unit)
                    }
                }
            }
        })
    }

    /**
     * This replaces any callback still pending, so only the most recent one runs.
     */
    fun setOnFinishCallback(callBack: () -> Unit) {
        finishCallback = callBack
    }
}
