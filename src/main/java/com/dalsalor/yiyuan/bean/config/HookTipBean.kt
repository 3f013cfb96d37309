package com.dalsalor.yiyuan.bean.config

/** The cloud on-hook tip setting: desc is the free-trial button's text. */
data class HookTipBean(
    var desc: String = ""
)
