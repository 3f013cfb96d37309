/*
 * Lambda that returns a new, empty list of ReceiverUtil.SendObserver on each call.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

val SendObserverListFactory= {
    ArrayList<ReceiverUtil.SendObserver>()
}
