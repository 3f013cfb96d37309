package com.dalsalor.yiyuan.bean

/**
 * Defaults: not earned, no popup, showId 0 as for a new medal.
 */
data class TypeMedalBean(
    var showId:Int = 0, //用户收藏展柜-id（新增勋章传0）
    var name:String = "", //勋章名
    var desc:String = "", //勋章描述
    var zipImg:String = "", //勋章图片
    var userStatus:Int = 0, //是否获得(0:未获得,1:已获得,2:已获得且在唯一首次奖励用户中)
    var getTime:String = "", //获得时间
    var popShow:Int = 0  //是否弹框(0为否，1为弹框)
)
