package com.dalsalor.yiyuan.bean.classifyGame

/**
 * 标签数据
 */
data class ClassifyNameBean(

    //标签名
    var classifyName:String = "",
    //是否选中
    var select:Boolean = false
)
