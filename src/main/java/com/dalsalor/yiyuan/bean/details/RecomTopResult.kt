package com.dalsalor.yiyuan.bean.details

data class RecomTopResult(
    var code: Int = 0,
    var message: String = "",
    var templateList: List<TemplateListBean> = emptyList(),
    var subjectList: List<SubjectListBean> = emptyList(),
    var keygameVo: KeygameVoBean? = null
) {
    data class BannerListBean(
        var linkType: Int = 0,
        var jumpUrl: String = "",
        var subjectType: Int = 0,
        var id: String = "",
        var gamename: String = "",
        var gameOs: String = "",
        var title: String = "",
        var versionLimitVideoImg: String = "",
        var gameId: String = "",
        var versionLimitImage: String = ""
    )

    data class HomeItemConfBean(
        var itemStatus: Boolean = false,
        var bannerBackgroundImg: String = ""
    )

    data class KeygameVoBean(
        var promotional: String = ""
    )

    class LabelBean

    data class SubjectListBean(
        var title: String = "",
        var subjectType: Int = 0,
        var id: String = ""
    )

    data class TemplateListBean(
        var secondFloorUrl: String = "",
        var homePage: Int = 0,
        var img: String = "",
        var linkType: Boolean = false,
        var name: String = "",
        var jumpurl: String = "",
        var id: String = "",
        var roomCode: String = ""
    )
}
