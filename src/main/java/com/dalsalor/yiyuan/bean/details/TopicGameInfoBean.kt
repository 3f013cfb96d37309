/*
 * Pairs a list of topic game entries with a type code.
 */
package com.dalsalor.yiyuan.bean.details

data class TopicGameInfoBean(
    var data: ArrayList<GameTopicBean.DataBeanX.ContentListBean.DataBean> = arrayListOf(),
    var type: Int = 0
)
