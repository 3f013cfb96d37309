/*
 * Adapts a Kotlin lambda to an RxJava Consumer by passing each accepted item, null included,
 * straight to it.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?)-> Unit) : Consumer<Any?>{
    override fun accept(t: Any?) {
        function.invoke(t)
    }

}
