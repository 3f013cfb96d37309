/*
 * Holds a response with a code, a message, a canSeeQuestion flag and a list of room entries. Each
 * DataList entry carries room, team, community and gift fields. @Parcelize makes each entry
 * Parcelable, so it can travel in a Bundle or Intent. Its nested notice, rule and community-notice
 * types are Parcelable too, which the generated code needs for those nullable properties.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outer class is not Parcelable; only its DataList entries are, so pass entries rather than
 * the whole response.
 */
data class EnterChartBean(
    var dataList: List<DataList> = emptyList(),
    var code: Int = 0,
    var message: String = "",
    var canSeeQuestion: Boolean = false
) {
    @Parcelize
    data class DataList(
        var realRoomName: String = "",
        var gameId: Int = 0,
        var gameName: String = "",
        var firstEnterGameRoom: String = "",
        var todayFirstEnterRoom: String = "",
        var notice: Notice? = null,
        var roomId: String = "",
        var mute: String = "",
        var giftCode: String = "",
        var tid: String = "",
        var roomName: String = "",
        var accid: String = "",
        var communityId: String = "",
        var circleId: String = "",
        var communityRule: CommunityRule? = null,
        var sessionType: Int = 0,
        var hasCommunityRed: Boolean = false,
        var backgroundImg: String = "",
        var muteTime: Long = 0L,
        var token: String = "",
        var giftId: String = "",
        var method: String = "",
        var communityNotice: CommunityNotice? = null
    ) : Parcelable {
        @Parcelize
        data class CommunityNotice(
            var id: String = "",
            var jumpLink: String = "",
            var jumpType: Int = 0,
            var title: String = "",
            var content: String = ""
        ) : Parcelable

        /**
         * Unlike its siblings, Notice is a plain class, so it has no data-class equals, hashCode
         * or copy.
         */
        @Parcelize
        class Notice(
            var content: String = "",
            /** Whether the notice shows in the room; it doesn't once the user closed it there. */
            var isShow: Boolean = false
        ) : Parcelable

        /** The circle's rules page: a link the settings screen opens. */
        @Parcelize
        data class CommunityRule(
            var ruleId: String = "",
            var jumpType: Int = 0,
            var jumpLink: String = ""
        ) : Parcelable
    }
}
