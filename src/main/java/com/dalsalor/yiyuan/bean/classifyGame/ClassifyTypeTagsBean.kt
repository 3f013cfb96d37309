package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.category.GameTagBean

/**
 * 标签类型的数据
 */
data class ClassifyTypeTagsBean(

    //标签类型
    var tagTypeName:String = "",
    //标签的列表数据
    var dataList:ArrayList<GameTagBean> = arrayListOf()
)
