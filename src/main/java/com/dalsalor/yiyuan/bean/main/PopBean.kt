/*
 * Holds a popup configuration that Java serialization can write: popOpportunity plus an optional
 * DataListBean with the popup's and float ball's URLs, types and jump target.
 */
package com.dalsalor.yiyuan.bean.main

import java.io.Serializable

data class PopBean(
    var popOpportunity: Int = 0,
    var data: DataListBean? = null
) : Serializable {
    /**
     * DataListBean is Serializable too, because every object a serialized PopBean reaches must be;
     * a field of a non-Serializable type, once set, would make serializing throw
     * NotSerializableException.
     */
    data class DataListBean(
        var id: String = "",
        var title: String = "",
        /** The pages the popup shows on, e.g. "home". */
        var popPage: String = "",
        var jumpType: Int = 0,
        var jumpurl: String = "",
        var showPopupOrFloatBall: Int = 0,
        var popUrl: String = "",
        var popType: Int = 0,
        var floatBallUrl: String = "",
        var haveFloatBall: Int = 0,
        var floatBallType: Int = 0,
        var floatBallIcon: String = "",
        var floatBallShowEndtimeM: Long = 0L
    ) : Serializable {
        data class PopPageBean(
            var contains: String = ""
        ) : Serializable
    }

    data class VoucherVOBean(
        var gameId: Int = 0
    ) : Serializable

    data class DataBean(
        var popType: Int = 0
    ) : Serializable
}
