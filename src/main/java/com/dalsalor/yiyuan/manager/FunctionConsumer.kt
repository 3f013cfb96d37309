/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer that forwards each accepted value
 * unchanged.
 */
package com.dalsalor.yiyuan.manager

import io.reactivex.functions.Consumer

/**
 * 将函数包装为 Consumer
 */
private class FunctionConsumer constructor(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
