package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a one-argument function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around one function count as the same observer.
 */
internal class FunctionObserver(private val function: kotlin.Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value )
    }

    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
