/*
 * Holds a recommendation response: code and message, home templates, subjects, banners and one key
 * game. The nested types only hold fields, except that a banner works out from its own strings
 * whether it plays a video, shows a score or shows its choiceness icon. A template may carry a
 * HomeItemConfBean with per-item icons and colours.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.bean.main.PopReserveBean

data class RecomTopResult(
    var code: Int = 0,
    var message: String = "",
    var templateList: ArrayList<TemplateListBean> = arrayListOf(),
    var bannerType: Int = 0,
    var subjectList: ArrayList<SubjectListBean> = arrayListOf(),
    var keygameVo: KeygameVoBean? = null,
    var bannerList: ArrayList<BannerListBean> = arrayListOf()
) {
    /**
     * A banner carries a game's name parts, score, players and tags, and links out through
     * linkType and jumpUrl.
     */
    data class BannerListBean(
        var linkType: Int = 0,
        var jumpUrl: String = "",
        var subjectType: Int = 0,
        var id: String = "",
        var gamename: String = "",
        var gameOs: String = "",
        var title: String = "",
        var versionLimitVideoImg: String = "",
        /** The banner's video; a banner with one plays it over its cover. */
        var versionLimitVideo: String = "",
        var gameId: String = "",
        var versionLimitImage: String = "",
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var isOfficial: Int = 0,
        var gameTagShow: Int = 0,
        var labelBigIcon: String = "",
        var tagList: ArrayList<String> = arrayListOf(),
        var showScore: String = "",
        var playersNum: String = "",
        var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
        var choicenessTagIcon: String = "",
        var images: String = "",
        var type: Int = 0,
        var gameicon: String = ""
    ) {
        /**
         * An empty icon string hides the choiceness label.
         */
        fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()

        /**
         * Computed on every read from versionLimitVideo, with no backing field; any nonempty
         * string makes a video banner, and an empty one an image banner.
         */
        val isVideoBanner: Boolean
            get() = versionLimitVideo.isNotEmpty()

        /**
         * showScore is a display string, so any nonempty value shows, "0" included.
         */
        fun isShowScore(): Boolean = showScore.isNotEmpty()

        /**
         * Checks the text passed in, not the banner's fields: null and "" both count as empty.
         */
        fun stringIsEmpty(text: String?): Boolean = text.isNullOrEmpty()
    }

    /**
     * A template's home item look: for home, classify, welfare and my, an icon and a click icon;
     * name colours for normal and selected; the background type and parameter; and an activity
     * item with its icon, bubble, jump type and URL.
     */
    data class HomeItemConfBean(
        var bubbleUrl: String = "",
        var activityName: String = "",
        var activityStatus: Int = 0,
        var activityJumpType: Int = 0,
        var activityJumpUrl: String = "",
        var activityIconClick: String = "",
        var itemStatus: Int = 0,
        var itemBackgroundType: Int = 0,
        var itemBackgroundParam: String = "",
        var itemNameColor: String = "",
        var itemNameSelectColor: String = "",
        var homeIconClick: String = "",
        var classifyIconClick: String = "",
        var welfareIconClick: String = "",
        var myIconClick: String = "",
        var bannerBackgroundImg: String = "",
        var activityType: Int = 0,
        var bubbleType: Int = 0,
        var activityIcon: String = "",
        var homeIcon: String = "",
        var classifyIcon: String = "",
        var welfareIcon: String = "",
        var myIcon: String = ""
    )

    /**
     * The key game: its name parts, icon, promotional and welfare text, activity tags, and its
     * link through linkType, jumpurl and subjectType.
     */
    data class KeygameVoBean(
        var gameId: Int = 0,
        var jumpurl: String = "",
        var gameName: String = "",
        var promotional: String = "",
        var title: String = "",
        var gameIcon: String = "",
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var gameOs: String = "",
        var welfareTypeContent: String = "",
        var activityTagList: ArrayList<GameTagListBean> = arrayListOf(),
        var isOfficial: Int = 0,
        var labelSmallIcon: String = "",
        var tagList: ArrayList<String> = arrayListOf(),
        var playersNum: String = "",
        var linkType: Int = 0,
        var subjectType: Int = 0
    )

    /** A welfare label: its text and background image. */
    class LabelBean(var text: String = "", var background: String = "")

    /**
     * One subject: its title, images, description and link, plus a reportExt string.
     */
    data class SubjectListBean(
        var subjectType: Int = 0,
        var id: String = "",
        var title: String = "",
        var images: String = "",
        var description: String = "",
        var linkType: Int = 0,
        var jumpurl: String = "",
        var gameOs: String = "",
        var reportExt: String = ""
    )

    /**
     * One template: its name, image and link, a homePage code, an optional HomeItemConfBean, a
     * second-floor URL and title image, and a roomCode.
     */
    data class TemplateListBean(
        var secondFloorUrl: String = "",
        var homePage: Int = 0,
        var homeItemConf: HomeItemConfBean? = null,
        var secondFloorTitleImg: String = "",
        var img: String = "",
        var linkType: String = "",
        var name: String = "",
        var jumpurl: String = "",
        var id: String = "",
        var roomCode: String = ""
    )
}
