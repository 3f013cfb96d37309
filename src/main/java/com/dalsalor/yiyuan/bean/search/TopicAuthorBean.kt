/*
 * Holds an author's userIcon and nickName strings, both empty by default.
 */
package com.dalsalor.yiyuan.bean.search

data class TopicAuthorBean(
    var userIcon: String = "",
    var nickName: String = ""
)
