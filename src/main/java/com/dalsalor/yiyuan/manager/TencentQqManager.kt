/*
 * Builds one shared object from the configured QQ app ID, along with a callback listener. The
 * listener reports each share outcome as a Boolean on the EventBus under the tag
 * "h5_weixin_share_result". The lazy companion constructs the instance on first access, so the app
 * ID must already be set by then.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import android.text.TextUtils

import com.dalsalor.yiyuan.app.BTApp

import g.b.a.a.j_2
import g.j.e.c
import g.j.e.d_2
import g.j.e.e_2

import org.simple.eventbus.EventBus

class TencentQqManager {
    /**
     * Both properties stay null when the app ID was empty at construction, so callers must
     * null-check them.
     */
    var tencent: d_2? = null
        private set
    var listener: c? = null
        private set

    constructor() {
        val qqAppId =  InitDataManager.instance.qqAppId
        // With an empty or null ID, setup is skipped and never retried, because the lazy singleton
        // is built only once.
        if (!TextUtils.isEmpty(qqAppId)){
            tencent = d_2.b(qqAppId, BTApp.getContext())
            listener = object : c{
                override fun onCancel() {
                    postShareResult(false)
                }

                // Posts false, then passes a fixed prefix followed by e?.b to j_2.a; a null error
                // puts the text "null" in the message.
                @SuppressLint("LogNotTimber")
                override fun a(e: e_2?) {
                    postShareResult(false)
                    j_2.a(BTApp.getContext(), "分享失败" + e?.b)
                }

                override fun c(response: Any?) {
                    postShareResult(true)
                }

                // Posts no result, unlike the other three callbacks.
                override fun b(code: Int) {

                }

            }
        }
    }

    companion object {
        private val INSTANCE: TencentQqManager by lazy { TencentQqManager() }

        val instance: TencentQqManager
            get() = INSTANCE
    }

    /**
     * Receives true for a completed share and false for a cancel or error; subscribers registered
     * for this tag receive the value.
     */
    private fun postShareResult(result: Boolean){
        EventBus.getDefault().post(result, "h5_weixin_share_result")
    }
}
