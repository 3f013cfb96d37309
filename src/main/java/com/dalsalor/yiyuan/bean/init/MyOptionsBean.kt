package com.dalsalor.yiyuan.bean.init

/** One module of the mine tab: its entries. */
class MyOptionsBean(private val contentList: List<OptionBean> = emptyList()) {
    fun getContentList(): List<OptionBean> = contentList
}
