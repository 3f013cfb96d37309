package com.dalsalor.yiyuan.bean.chart.share

data class ShareInfoResult(
    var roomList: ArrayList<ShareGroupInfo> = arrayListOf(),
    var threeStatus: Int = 0,
    var manageCommunityList: ArrayList<Any> = arrayListOf(),
    var toastShareErrorTip: String = "",
    var shareStatus: Int = 0
) {
    /** shareStatus 1 = this may be shared; otherwise toastShareErrorTip tells why not. */
    fun canShare(): Boolean = shareStatus == 1

    /** The share sheet lists the groups to share into when there are any. */
    fun hasGroupShare(): Boolean = roomList.isNotEmpty()
}
