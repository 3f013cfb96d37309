/*
 * Holds the values passed along when sharing an item: its ids, circle and community, share group
 * info and flags about the community and its owner. The nested builder fills these by chained
 * setters.
 */
package com.dalsalor.yiyuan.bean.share

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult

/**
 * communityBannedStatus and clickType have no builder setter, so they keep false and 0 unless set
 * on the built bean itself.
 */
data class ShareBean(
    var gameId: String = "",
    var circleId: String = "",
    var communityId: String = "",
    var shareGroupListInfo: ShareInfoResult? = null,
    var fromType: Int = 0,
    var communityUserid: String = "",
    var officialCommunity: Int = 0,
    var communityBannedStatus: Boolean = false,
    var communityStatus: Int = 0,
    var clickType: Int = 0,
    var id: String = "",
    var oneself: Boolean = false,
    var goodFlag: Int = 0,
    var url: String = ""
) {
    class Builder {
        /**
         * The one instance every setter writes into. build returns it without copying, so setters
         * called after build still change the returned bean, and two build calls give the same
         * object.
         */
        private val bean = ShareBean()

        fun setId(id: String) = apply { bean.id = id }
        fun setFromType(fromType: Int) = apply { bean.fromType = fromType }
        fun setShareGroup(info: ShareInfoResult?) = apply { bean.shareGroupListInfo = info }
        fun setCircleId(circleId: String) = apply { bean.circleId = circleId }
        fun setCommunityId(communityId: String) = apply { bean.communityId = communityId }
        fun setGameId(gameId: String) = apply { bean.gameId = gameId }
        fun setCommunityUserid(userId: String) = apply { bean.communityUserid = userId }
        fun setOfficialCommunity(official: Int) = apply { bean.officialCommunity = official }
        fun setCommunityStatus(status: Int) = apply { bean.communityStatus = status }
        fun setGoodFlag(goodFlag: Int) = apply { bean.goodFlag = goodFlag }
        fun setOneself(oneself: Boolean) = apply { bean.oneself = oneself }
        fun setUrl(url: String) = apply { bean.url = url }
        fun build(): ShareBean = bean
    }
}
