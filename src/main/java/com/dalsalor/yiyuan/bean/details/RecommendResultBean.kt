/*
 * Models one card of a page of home cards. keyId, type and cardType say which card it is and what
 * kind it is. Beside these sits one list or object per kind of content, such as games, subjects,
 * slides, rank charts, tag classes or a single game. The nested beans are the rows of those lists,
 * and their small Boolean helpers turn an empty string into a hidden element.
 */
package com.dalsalor.yiyuan.bean.details

/**
 * Every field has a default, so a card built with no arguments has empty strings and empty lists;
 * only singleGameVo is nullable, and it starts as null.
 */
data class RecommendResultBean(
    var keyId: Int = 0,
    var title: String = "",
    var type: Int = 0,
    var cardGameList: ArrayList<CardGameListBean> = arrayListOf(),
    var advertType: Int = 0,
    var pic: String = "",
    var jumpurl: String = "",
    var cardSubjectList: ArrayList<CardSubjectListBean> = arrayListOf(),
    var gameId: String = "",
    var cardId: Int = 0,
    var cardType: Int = 0,
    var slideCardList: ArrayList<SlideCardListBean> = arrayListOf(),
    var cardChartsList: ArrayList<RankCardChartsInfo> = arrayListOf(),
    var cardTagClassifyList: ArrayList<CardTagClassifyInfo> = arrayListOf(),
    var cardName: String = "",
    var videoPicture: String = "",
    var video: String = "",
    var videoPath: String = "",
    var isLastCard: Boolean = false,
    var isFirstCard: Boolean = false,
    var singleGameVo: SingleGameVoBean? = null,
    var linkType: Int = 0,
    var subjectType: Int = 0,
    var newGameImg: String = "",
    var gameImageCardList: ArrayList<GameImageCardListBean> = arrayListOf(),
    var gameOs: String = ""
) {
    /**
     * One game of a card's cardGameList. It also carries its card's cardId, cardType and cardName,
     * so a row can be used apart from its card. Each row gets its own default DrawInfoBean, so
     * changing one row's layout flags leaves the other rows alone.
     */
    data class CardGameListBean(
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var gameIcon: String = "",
        var openServerFirst: Int = 0,
        var isOfficial: Int = 0,
        var labelSmallIcon: String = "",
        var score: Double = 0.0,
        var tagList: ArrayList<String> = arrayListOf(),
        var playersNum: String = "",
        var openServerTimeStr: String = "",
        var activityTagList: ArrayList<com.dalsalor.yiyuan.bean.main.GameTagListBean> = arrayListOf(),
        var choicenessTagIcon: String = "",
        var gameId: String = "",
        var cardId: Int = 0,
        var cardType: Int = 0,
        var gameName: String = "",
        var gameOs: String = "",
        var cardName: String = "",
        var videoNumTypeId: Int = 0,
        var imgType: Int = 0,
        var servername: String = "",
        var video: String = "",
        var mainColour: String = "",
        var viceColour: String = "",
        var videoPicture: String = "",
        var statusDesc: String = "",
        var recommendDesc: String = "",
        var elementType: Int = 0,
        var reserveNum: Int = 0,
        var isLastCard: Boolean = false,
        var isFirstCard: Boolean = false,
        var emptyTitle: Boolean = false,
        var drawInfo: DrawInfoBean = DrawInfoBean(),
        var cardMediaType: Int = 0,
        var headerImg: String = ""
    ) {
        /** The choiceness label shows when the card carries its icon. */
        fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()

        /**
         * Tests the string passed in, not a field, so callers can check any text; null and "" both
         * give true.
         */
        fun stringIsEmpty(text: String?): Boolean = text.isNullOrEmpty()

        /** The new-server line shows only when the server sent its time text. */
        fun showOpenServerTime(): Boolean = openServerTimeStr.isNotEmpty()

        /** How CardListBuilder lays a game out inside its card: corners, dash and media above. */
        data class DrawInfoBean(
            var isMediaTitle: Boolean = false,
            var needTop: Boolean = false,
            var needBottom: Boolean = false,
            var needDash: Boolean = false,
            var hasVideoOrImg: Boolean = false,
            var hasMedia: Boolean = false
        )
    }

    data class CardSubjectListBean(
        var title: String = "",
        var images: String = "",
        var description: String = ""
    )

    /**
     * tagId is an Int here, while GrowingData.createClassifyData takes a String tagId and parses
     * it back, falling back to 0.
     */
    data class CardTagClassifyInfo(
        var tagId: Int = 0,
        var tagName: String = ""
    )

    /**
     * A plain class, not a data class, so two charts compare by identity and have no copy().
     */
    class RankCardChartsInfo {
        var name: String = ""
        var gameList: List<RankCardGameInfo> = emptyList()

        /**
         * position is a field of its own, separate from the game's index in gameList.
         */
        data class RankCardGameInfo(
            var gameId: String = "",
            var gameTagList: ArrayList<com.dalsalor.yiyuan.bean.main.GameTagListBean> = arrayListOf(),
            var choicenessTagIcon: String = "",
            var gameNamePrefix: String = "",
            var gameOs: String = "",
            var gameIcon: String = "",
            var typeword: String = "",
            var playersNum: String = "",
            var gameSize: String = "",
            var position: Int = 0
        ) {
            /** The choiceness label shows when the game carries its icon. */
            fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()
        }
    }

    /**
     * The game of a single-game card, held in the nullable singleGameVo. Its gameId is an Int,
     * while the card's gameId is a String, and activityTagList may be null, unlike the card's
     * other lists.
     */
    data class SingleGameVoBean(
        var gameId: Int = 0,
        var gameName: String = "",
        var gameOs: String = "",
        var activityTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean>? = null,
        var choicenessGameIcon: String = "",
        var gameIcon: String = "",
        var score: Double = 0.0
    ) {
        /** The "choice" label shows when the game carries its icon. */
        fun hasChoicenessGameIcon(): Boolean = choicenessGameIcon.isNotEmpty()
    }

    /** One slide of a slide card: its picture, titles and where a tap jumps. */
    data class SlideCardListBean(
        var cardId: Int = 0,
        var img: String = "",
        var mainTitle: String = "",
        var subTitle: String = "",
        var linkType: Int = 0,
        var jumpurl: String = "",
        var gameOs: String = ""
    )
}
