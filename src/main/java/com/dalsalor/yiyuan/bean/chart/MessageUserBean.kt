package com.dalsalor.yiyuan.bean.chart

data class MessageUserBean(
    var userName: String = "",
    var url: String = "",
    var idaType: Int = 0,
    var officialImg: String? = "",
    var bubbleFontColor: Int? = null,
    var frameImg: String? = "",
    var nickName: String? = "",
    var isDressBubble: Boolean = false,
    var accId: String = "",
    var labelList: List<String>? = null,
    var teamExtension: TeamMemberExtension? = null,
    var medalList: List<String>? = null,
    var ida: String = ""
) {
    fun showIda(): Boolean = ida.isNotEmpty()

    fun showFrameImg(): Boolean = !frameImg.isNullOrEmpty()
}
