package com.dalsalor.yiyuan.bean.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean

/** The proof images, the add slot last while there is room. */
data class WelfareApplyImageAddBean(
    val images: List<WelfareApplyImageBean>
)
