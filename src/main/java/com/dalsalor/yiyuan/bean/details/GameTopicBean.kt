/*
 * Models a topic page response: code, message and success flags around DataBeanX, whose
 * contentList holds typed entries with untyped data. DataBean, nested in the entry type, carries a
 * game row, and its helpers build the score, tags and players line: each part shows only when it
 * has a value, and each separator dot shows only between two parts that both show. Labels turn
 * into tabs when moreLabel is 1, and DataPageBean keeps paging values as strings.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class GameTopicBean(
    var code: Int = 0,
    var data: DataBeanX = DataBeanX(),
    var isSuccess: Boolean = false,
    var message: String = "",
    var dataPage: DataPageBean? = null,
    var commentCount: Int = 0,
    var isInitialized: Boolean = false
) {
    data class DataBeanX(
        var contentList: ArrayList<ContentListBean> = arrayListOf(),
        @JvmField var title: String = "",
        var id: String = "",
        var type: Int = 0,
        var data: String = "",
        var praiseType: Int = 0,
        var pic: String = "",
        @JvmField var spreadType: Int = 0,
        var videoPath: String = "",
        var loadFinish: Boolean = false,
        /** The header picture has arrived (the topic header holder and the topic page set it). */
        var imgLoadingFinish: Boolean = false,
        var picExt: String = "",
        var isInitialized: Boolean = false,
        var backgroundColor: String = "",
        var openComment: Int = 0,
        @JvmField var descbe: String = "",
        var gameCardType: Int = 0,
        var fontColor: String = "",
        var likeShow: String = "0",
        /** 1 when the topic's labels are shown as tabs. */
        var moreLabel: Int = 0,
        var subjectLabelList: List<SubjectLabel>? = null
    ) {

        /**
         * type says what an entry is, and data stays untyped (Any?); showBottom's getter is named
         * isShowBottom on the JVM.
         */
        data class ContentListBean(
            var type: String = "",
            var data: Any? = null,
            @get:JvmName("isShowBottom") var showBottom: Boolean = false,
            var getData: String = ""
        ) {
            data class DataBean(
                var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
                var tagList: ArrayList<String> = arrayListOf(),
                var gameOs: Int = 0,
                var gameId: Int = 0,
                var score: Double = 0.0,
                var cloudGame: Int = 0,
                var playersNum: Int = 0,
                var status: Int = 0,
                var downloadUrl: String = "",
                var miniGameAppid: String = "",
                var serviceTime: Long = 0L,
                var isTop: Boolean = false,
                var reserve: Int = 0,
                var showBottomSpace: Boolean = false,
                var packageName: String = "",
                var gameDownUrl: String = "",
                var gameIcon: String = "",
                var gameName: String = "",
                var gameNamePrefix: String = "",
                var gameNameSuffix: String = "",
                var md5code: String = "",
                var reserveStatus: Int = 0,
                var miniGame: Int = 0,
                var h5url: String = "",
                var gameScreens: String = "",
                var h5Game: Int = 0,
                var shortdesc: String = "",
                var isAppointGame: Boolean = false,
                var openServerFirst: Int = 0,
                var openServerTimeStr: String = "",
                var showBg: Boolean = false,
                var publicizeImg: String = "",
                var publicizeDesc: String = ""
            ) {
                // The topic game rows bind these: score, tags and players in one line, dots between
                // the parts that show.
                fun scoreGreaterThanZero(): Boolean = score > 0

                // Keeps one decimal: 8.64 gives "8.6" and 7.96 gives "8.0"; String.format applies
                // the default locale.
                fun scoreTransString(): String = String.format("%.1f", score)

                // Joins tagList with spaces: ["RPG", "Card"] gives "RPG Card", and an empty list
                // gives "".
                fun gameTagString(): String = tagList.joinToString(" ")

                // A count of zero or below gives "", which hides the players part; 120 gives
                // "120人在玩".
                fun getPlayNum(): String = if (playersNum > 0) "${playersNum}人在玩" else ""

                // The dot between score and tags: score 8.6 with tags ["RPG"] shows it, while
                // score 0 or no tags hides it.
                fun firstZeroVisibility(): Boolean = scoreGreaterThanZero() && gameTagString().isNotEmpty()

                // The dot before the player count needs the count and at least one part before it:
                // score 0, no tags and 50 players give false, so the count stands alone.
                fun secondZeroVisibility(): Boolean =
                    (scoreGreaterThanZero() || gameTagString().isNotEmpty()) && getPlayNum().isNotEmpty()

                // The whole info line shows if any of its three parts shows, so score 0, no tags
                // and 0 players hide it.
                fun canShowGameInfoDescRoot(): Boolean =
                    scoreGreaterThanZero() || gameTagString().isNotEmpty() || getPlayNum().isNotEmpty()
            }
        }

        /** One label tab of a topic; its contents are asked for by subjectId and subjectLabelId. */
        data class SubjectLabel(
            var subjectId: String = "",
            var subjectLabelId: String = "",
            var labelName: String = ""
        )
    }

    /**
     * Paging values arrive here as strings, not numbers.
     */
    data class DataPageBean(
        var result: String = "",
        var totalPages: String = ""
    )
}
