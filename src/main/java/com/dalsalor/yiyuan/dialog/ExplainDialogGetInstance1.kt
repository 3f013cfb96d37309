package com.dalsalor.yiyuan.dialog

// Default callback that does nothing
private object ExplainDialogGetInstance1 : () -> Unit {
    override fun invoke() {}
}
