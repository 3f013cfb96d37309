package com.dalsalor.yiyuan.bean.classifyGame

/** A recommended game row's actions: reserve it, open its details, or recommend it to the chat. */
interface ClassifyGameClickListener {
    fun subscribe(gameId: Int, position: Int)

    fun jumpGameDetails(gameId: Int, position: Int)

    fun discuss(bean: GameInfoBean)
}
