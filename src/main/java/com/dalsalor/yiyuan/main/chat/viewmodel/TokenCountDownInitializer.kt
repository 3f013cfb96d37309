package com.dalsalor.yiyuan.main.chat.viewmodel

// Supplies a fresh plain object each time it is invoked.
object TokenCountDownInitializer : Function0<Any> {
    /**
     * Each call returns a new, distinct instance, never a shared one.
     */
    override fun invoke(): Any {
        return Any()
    }
}
