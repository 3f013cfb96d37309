/*
 * Scans a red-point response and calls the listener's onDone when the response code is 0 and an
 * entry of type 49 has a positive count.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.main.RedPointBean
import app.ui.common.callback.DoneCallback

class RedPointCallback(private val listener: DoneCallback) : (RedPointBean) -> Unit {
    override fun invoke(data: RedPointBean) {
        if(data.code == 0) {
            // The loop does not stop early, so two matching entries call onDone twice, and a
            // response with no such entry calls it never.
            for (redPointBean in data.dataList) {
                if(redPointBean.pointType == 49) {
                    if(redPointBean.pointNum > 0) {
                        listener.onDone()
                    }
                }
            }
        }
    }
}
