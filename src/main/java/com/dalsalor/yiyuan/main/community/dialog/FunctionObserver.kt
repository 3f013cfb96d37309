/*
 * Adapts a plain function into a LiveData Observer that passes every change straight to that
 * function.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Observer

/**
 * 一个装饰类，实现androidx.lifecycle.Observer和kotlin.jvm.internal.FunctionAdapter
 * 主要用来实现观察者模式，当被观察的对象发生改变时，会调用function方法
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Equality and hashCode both rest on the wrapped function, so two wrappers of one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
