/*
 * Reports each Throwable it is given through CrashReporter.reportThrowable, and because invoke
 * keeps no state, one shared INSTANCE serves every caller.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import tsch.stech.qtech.case_.crash.CrashReporter
import app.core.common.util.ext.StringUtils2
import kotlin.jvm.internal.Lambda

class RelateDataErrorReporter : Lambda<Unit>(1), (Throwable) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = RelateDataErrorReporter()
    }

    override fun invoke(throwable: Throwable) {
        StringUtils2.parseIntSafe(throwable.toString())
        CrashReporter.reportThrowable(throwable)
    }
}
