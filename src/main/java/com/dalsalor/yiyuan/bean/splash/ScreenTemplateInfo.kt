/*
 * A screen template an ADData refers to, by id and name.
 */
package com.dalsalor.yiyuan.bean.splash

data class ScreenTemplateInfo(
    var id: String = "",
    var name: String = ""
)
