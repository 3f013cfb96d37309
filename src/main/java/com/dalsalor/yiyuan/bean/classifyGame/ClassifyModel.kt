package com.dalsalor.yiyuan.bean.classifyGame

//分类游戏详情
data class ClassifyModel(
    var code:String = "",
    var goodGameNewStatus:Int = 0 ,//好游推荐
    var hotActivityNewStatus:Int = 0,
    var dataList:ArrayList<ClassifyCollection>  = arrayListOf()
)
