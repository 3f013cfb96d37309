package com.dalsalor.yiyuan.main.game.viewmodel

import kotlin.jvm.internal.Lambda

// Errors of the 648 gift info request are ignored.
class Gift648InfoErrorIgnorer : Lambda<Unit>(1), (Throwable?) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = Gift648InfoErrorIgnorer()
    }

    /**
     * The parameter is nullable, so a null error is accepted too.
     */
    override fun invoke(throwable: Throwable?) {
    }
}
