package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver (private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(any: Any?) { function(any) }

    override val functionDelegate get() = function

    /**
     * Equality follows the wrapped function, so a second wrapper around the same lambda matches
     * this observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
