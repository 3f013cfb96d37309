/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two observers are equal when the other is also an Observer and FunctionAdapter wrapping an
     * equal function. hashCode follows the same function, so two wrappers of one lambda count as
     * one observer.
     */
    override fun equals(other: Any?): Boolean {
        val isEqual = when {
            other !is Observer<*> -> {
                false
            }
            other !is FunctionAdapter -> {
                false
            }
            else -> {
                getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return isEqual
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}
