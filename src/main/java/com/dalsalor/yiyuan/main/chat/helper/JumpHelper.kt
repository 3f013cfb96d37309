/*
 * Provides only a lazily created shared instance and a private tag string.
 */
package com.dalsalor.yiyuan.main.chat.helper

class JumpHelper {


    companion object {
        val instance: JumpHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { JumpHelper() }
    }

    private val tag: String = "-----jumpHelper-----"
}
