/*
 * One medal of ArticleInfoBean.userMedalDetailList: its name, zipImg and jump link.
 */
package com.dalsalor.yiyuan.bean.community

data class UserMedal(
    var jumpUrl: String = "",
    var name: String = "",
    var zipImg: String = ""
)
