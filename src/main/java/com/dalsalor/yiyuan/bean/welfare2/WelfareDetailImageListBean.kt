package com.dalsalor.yiyuan.bean.welfare2

/** The activity pictures row. */
data class WelfareDetailImageListBean(var list: List<String> = emptyList())
