/*
 * Posts one event key to the login-param endpoint, ignores the response, and passes any error to
 * CrashReporter.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import tsch.stech.qtech.case_.crash.CrashReporter

object CollectToGioManager {

    @SuppressLint("CheckResult")
    fun uploadWithLogin(eventKey: String){
        val map = mapOf("eventKey" to eventKey)
        val schedulerOb = BTApp.getInstances().httpServer.postWithLogin(BasePresenter.buildLoginParams(map))
        schedulerOb.subscribe ({

        }){
            CrashReporter.report(it)
        }
    }
}
