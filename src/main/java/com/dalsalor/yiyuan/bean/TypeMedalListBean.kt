/*
 * Holds a user's collected medal list plus profile fields, and is parsed as an ApiResponse2
 * subtype.
 */
package com.dalsalor.yiyuan.bean

import tsch.stech.qtech.visibility.ApiResponse2

/**
 * With defaults, the list is empty and the total is the string "0".
 */
data class TypeMedalListBean(
    var dataList: ArrayList<TypeMedalBean> = arrayListOf(), //收藏勋章列表
    var totalNum: String = "0",  // 总勋章数
    var oneSelf: Int = 1,   //是否是自己(1不是，0是)
    var headImg:String = "", //头像
    var nickName:String = "", //昵称
    var totalUrl: String = ""//更多页面链接
): ApiResponse2()
