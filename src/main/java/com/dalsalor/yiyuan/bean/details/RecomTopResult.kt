package com.dalsalor.yiyuan.bean.details

data class RecomTopResult(
    var code: Int = 0,
    var message: String = "",
    var templateList: List<TemplateListBean> = emptyList(),
    var subjectList: List<SubjectListBean> = emptyList(),
    var keygameVo: KeygameVoBean? = null
) {
    data class BannerListBean(
        var versionLimitVideoImg: String = "",
        var linkType: Int = 0,
        var jumpUrl: String = "",
        var subjectType: Int = 0,
        var id: String = "",
        var gamename: String = "",
        var gameOs: String = "",
        var title: String = "",
        var gameId: String = "",
        var versionLimitImage: String = ""
    )

    data class HomeItemConfBean(
        var itemStatus: Boolean = false,
        var bannerBackgroundImg: String = ""
    )

    data class KeygameVoBean(
        var promotional: String = "",
        var welfareTypeContent: String = "",
        var activityTagList: List<Any> = emptyList()
    )

    class LabelBean

    data class SubjectListBean(
        var subjectType: Int = 0,
        var id: String = "",
        var title: String = ""
    )

    data class TemplateListBean(
        var secondFloorUrl: String = "",
        var img: String = "",
        var linkType: Boolean = false,
        var id: String = "",
        var name: String = "",
        var jumpurl: String = "",
        var homePage: Int = 0,
        var roomCode: String = ""
    )
}
