/*
 * Wraps a Kotlin function as a LiveData Observer. Through FunctionAdapter, two wrappers of the
 * same function compare equal and hash alike.
 */
package com.dalsalor.yiyuan.main.cloudGame

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (value : T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*>) {
                return other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                return false
            }
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
