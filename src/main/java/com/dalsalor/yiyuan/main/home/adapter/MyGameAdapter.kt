package com.dalsalor.yiyuan.main.home.adapter

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * The Mine tab's game row: games being played first, then a title, the recommended games and a
 * "more" footer (see BaseMyItemAdapter for the row order).
 */
class MyGameAdapter(private val listener: GameItemListener) :
    MyTextItemAdapter<GameInfoResult.DataBean>("推荐游戏", "换一批", "还没有在玩的游戏", "登录后查看我的游戏") {

    interface GameItemListener {
        fun onItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter)
        fun onMoreClick(adapter: MyGameAdapter)
        fun onSubItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter)
    }

    override fun mainText(item: GameInfoResult.DataBean) = item.gameName
    override fun subText(item: GameInfoResult.DataBean) = item.gameName
    override fun onMainClick(item: GameInfoResult.DataBean) = listener.onItemClick(item, this)
    override fun onSubClick(item: GameInfoResult.DataBean) = listener.onSubItemClick(item, this)
    override fun onMoreClick() = listener.onMoreClick(this)
}
