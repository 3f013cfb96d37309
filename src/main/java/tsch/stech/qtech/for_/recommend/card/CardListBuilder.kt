/*
 * Fills each game entry of a recommend result with drawing flags and with its parent card's id,
 * name, type and advert type, changing the entries in place and returning them in order.
 * hasMediaAdvert is checked once per card and decides, from the first game's image or video,
 * whether the media-advert layout applies.
 */
package tsch.stech.qtech.for_.recommend.card

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import app.core.main.utils.StringUtils

object CardListBuilder {

    /**
     * 数据转换：为每个卡片游戏填充绘制信息和所属卡片信息
     */
    @JvmStatic
    fun buildCardList(data: RecommendResultBean): List<CardGameListBean> {
        val hasMediaAdvert = hasMediaAdvert(data)
        // The advert title row is inserted only when there is a media advert and at least two
        // games.
        val needInsertAdvertTitle = hasMediaAdvert && data.cardGameList.size > 1

        return data.cardGameList.mapIndexed { index, cardGameListBean ->
            val isFirstItem = index == 0

            val topIsAdvertTitle = isFirstItem || (index == 1 && needInsertAdvertTitle)
            // With three games and the title inserted, row 0 draws top and bottom, row 1 draws top
            // only, and row 2 draws bottom only.
            val bindBottomIsAdvertTitle = (isFirstItem && needInsertAdvertTitle) || index == data.cardGameList.size - 1
            val isAddingMediaAdvertView = isFirstItem && needInsertAdvertTitle

            val drawInfo = CardGameListBean.DrawInfoBean(
                isMediaTitle = isFirstItem,
                needTop = topIsAdvertTitle,
                needBottom = bindBottomIsAdvertTitle,
                needDash = needInsertAdvertTitle,
                hasVideoOrImg = isAddingMediaAdvertView,
                hasMedia = hasMediaAdvert,
            )

            cardGameListBean.drawInfo = drawInfo
            cardGameListBean.cardId = data.keyId
            cardGameListBean.cardName = data.title
            cardGameListBean.cardType = data.type
            cardGameListBean.cardMediaType = data.advertType
            cardGameListBean
        }
    }

    fun hasMediaAdvert(bean: RecommendResultBean): Boolean {
        val gameList = bean.cardGameList
        return when {
            // Type 1 needs a non-empty header image and type 2 a non-empty video on the first
            // game; any other type, or an empty list, gives false.
            bean.advertType == 0 || gameList.isNullOrEmpty() -> false
            bean.advertType == 1 -> StringUtils.isNotEmpty(gameList.first().headerImg)
            bean.advertType == 2 -> StringUtils.isNotEmpty(gameList.first().video)
            else -> false
        }
    }
}
