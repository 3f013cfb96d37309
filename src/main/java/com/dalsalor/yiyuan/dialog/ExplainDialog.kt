package com.dalsalor.yiyuan.dialog

/** The texture explanation popup: a BaseExplainDialog whose content binding is inflated from its context. */
object ExplainDialog : BaseExplainDialog()
