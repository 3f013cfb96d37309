/*
 * Turns the next login result from the default EventBus into a callback. Whichever of LoginEvent
 * or LoginFailEvent arrives first runs its lambda, and the subscriber then unregisters itself so
 * later events are ignored.
 */
package com.dalsalor.yiyuan.utils.extension

import event.LoginFailEvent
import core.app.common.event.user.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginSubscriber(
    private val success: () -> Unit,
    private val failure: () -> Unit
) {
    @Subscribe
    fun onEvent(event: LoginEvent?) {
        success()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: LoginFailEvent?) {
        failure()
        EventBus.getDefault().unregister(this)
    }
}
