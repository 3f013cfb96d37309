package com.dalsalor.yiyuan.main.chat.viewmodel

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer.
class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards every value, null included, unchanged to the wrapped function.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
