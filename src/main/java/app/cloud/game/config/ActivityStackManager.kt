package app.cloud.game.config

import android.app.Activity
import tsch.stech.qtech.util.ActivityStack

/** Finds an open screen of the app by its class. */
class ActivityStackManager private constructor() {

    /** The most recently opened screen of [cls]; there must be one. */
    fun getActivity(cls: Class<out Activity>): Activity =
        ActivityStack.getActivityList().lastOrNull { cls.isInstance(it) }
            ?: throw IllegalStateException("no open ${cls.simpleName}")

    companion object {
        @JvmStatic
        val instance: ActivityStackManager by lazy { ActivityStackManager() }
    }
}
