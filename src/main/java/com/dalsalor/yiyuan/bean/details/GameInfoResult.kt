package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.bean.game.GameInfoBannerBean
import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class GameInfoResult(
    var data: DataBean? = null,
    var code: Int = 0,
    var message: String = ""
) {
    fun requestSuccess(): Boolean = code == 0

    data class DataBean(
        var gameProfileInfo: GameProfileInfo? = null,
        var version: String = "",
        var versionWelfareTitle: String = "",
        var desc: String = "",
        var gameId: Int = 0,
        var gameName: String = "",
        var tagList: ArrayList<String> = arrayListOf(),
        var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
        var vipList: ArrayList<VipListBean> = arrayListOf(),
        var versionInfList: ArrayList<VersionInfoBean> = arrayListOf(),
        var gameProfile: String = "",
        var packageName: String = "",
        var isH5Game: Boolean = false,
        var isAppointGame: Boolean = false,
        var status: Int = 0,
        var reserve: Int = 0,
        /** The reservation state the game entry shows beside reserve (LightGameView.updateStatus). */
        var reserveStatus: Int = 0,
        var gameOs: String = "",
        var miniGame: Int = 0,
        var gameScreens: String = "",
        var downloadUrl: String = "",
        var gameIcon: String = "",
        var gameNamePrefix: String = "",
        var gameNameSuffix: String = "",
        var gameScore: String = "",
        var openServerTimeStr: String = "",
        var md5code: String = "",
        var h5url: String = "",
        var miniGameAppid: String = "",
        var gameReserveGiftInfo: GameReserveGiftInfo? = null,
        var welfareContent: String = "",
        var welfareName: String = "",
        var type: Int = 0,
        /** 0 opens the native gift screen, any other value the gift web page. */
        var giftOpenType: Int = 0,
        /** The rating as shown, e.g. "8.6". */
        var score: String = "",
        /** The per-game tools the toolbox tab lists. */
        var toolBoxList: ArrayList<GameToolBoxData> = arrayListOf(),
        var welfareContentList: ArrayList<WelfareContent> = arrayListOf(),
        var choicenessTagIcon: String = "",
        var videoColourPicture: ImgColourBean? = null,
        var publicityMaterialList: ArrayList<GameInfoBannerBean> = arrayListOf(),
        var isShowTextBoolean: Boolean = false,
        var isShowRedPointNum: Boolean = false,
        var name: String = "",
        var jumpUrl: String = ""
    ) {
        /** 1 while the game's servers are stopped; such a game gives no gifts. */
        var gameServerStopStatus: Int = 0

        /** The counts of the game's gifts, rebates and coupons that the detail buttons report; 0 opens no list. */
        var giftCount: Int = 0
        var rebateCount: Int = 0
        var couponCount: Int = 0
        fun emptyGiftCount(): Boolean = giftCount <= 0
        fun emptyRebateCount(): Boolean = rebateCount <= 0
        fun emptyCouponCount(): Boolean = couponCount <= 0

        /** Reserve 1 is a game the user has reserved (its button shows 已预约). */
        fun hasReserved(): Boolean = reserve == 1

        /** The choiceness label shows when the game carries its icon. */
        fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()

        /** A picture of the banner gallery and the colour shown behind it. */
        class ImgColourBean {
            var img: String = ""
            var colour: String = ""
        }

        /** A row of the VIP price table: the level and its price condition. */
        class VipListBean {
            var level: String = ""
            var condition: String = ""
        }
    }
}
