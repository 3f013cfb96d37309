package com.dalsalor.yiyuan.bean.chart

/** A group (tid) that has replies to the user since they last left it. */
class MsgReplayBean {
    var tid: String? = null
}
