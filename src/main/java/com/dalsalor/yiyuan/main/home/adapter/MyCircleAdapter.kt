package com.dalsalor.yiyuan.main.home.adapter

import com.dalsalor.yiyuan.bean.MyInterestCircleBean

/**
 * The Mine tab's circle row: joined circles first, then a title, the recommended circles and a
 * "more" footer (see BaseMyItemAdapter for the row order).
 */
class MyCircleAdapter(private val listener: CircleItemListener) :
    MyTextItemAdapter<MyInterestCircleBean>("推荐圈子", "更多", "还没有加入圈子", "登录后查看我的圈子") {

    interface CircleItemListener {
        fun onItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
        fun onSubItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
        fun onMoreClick(adapter: MyCircleAdapter)
    }

    override fun mainText(item: MyInterestCircleBean) = item.bubble?.spot?.text?.let { "${item.circleName} [$it]" } ?: item.circleName
    override fun subText(item: MyInterestCircleBean) = item.circleName
    override fun onMainClick(item: MyInterestCircleBean) = listener.onItemClick(item, this)
    override fun onSubClick(item: MyInterestCircleBean) = listener.onSubItemClick(item, this)
    override fun onMoreClick() = listener.onMoreClick(this)
}
