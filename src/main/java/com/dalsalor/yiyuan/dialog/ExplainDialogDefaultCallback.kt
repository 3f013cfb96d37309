package com.dalsalor.yiyuan.dialog

// Default callback that does nothing
private object ExplainDialogDefaultCallback : () -> Unit {
    override fun invoke() {}
}
