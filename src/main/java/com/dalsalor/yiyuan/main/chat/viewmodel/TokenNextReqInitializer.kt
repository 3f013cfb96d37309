package com.dalsalor.yiyuan.main.chat.viewmodel

// Supplies a fresh plain object each time it is invoked.
object TokenNextReqInitializer : Function0<Any> {
    /**
     * Every invocation yields a separate object, so no two results are identical.
     */
    override fun invoke(): Any {
        return Any()
    }
}
