package com.dalsalor.yiyuan.bean.classifyGame

/** A tap on the title at [position] of the recommendation panel's title strip. */
interface ClassifyNameClickListener {
    fun onClick(position: Int)
}
