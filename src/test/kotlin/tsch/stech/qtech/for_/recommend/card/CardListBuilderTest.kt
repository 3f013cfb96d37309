/*
 * Builds RecommendResultBean cards, turns them into rows with CardListBuilder, and checks each
 * row's drawInfo flags and the card fields copied onto every row. card fixes the id at 9, the
 * title and the type at 7, and takes the advert type and the games. The tests cover a plain card,
 * a card whose first game carries media matching its advert type, and cards whose media or game
 * count does not qualify.
 */
package tsch.stech.qtech.for_.recommend.card

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a game-list card's rows are laid out: corners, the dash under a media advert, card fields. */
class CardListBuilderTest {

    private fun card(advertType: Int, vararg games: CardGameListBean) = RecommendResultBean(
        keyId = 9, title = "热门", type = 7, advertType = advertType, cardGameList = arrayListOf(*games)
    )

    @Test
    fun plainCardRoundsTheFirstRowOnTopAndTheLastOnTheBottom() {
        val rows = CardListBuilder.buildCardList(card(0, CardGameListBean(), CardGameListBean(), CardGameListBean()))
        assertEquals(listOf(true, false, false), rows.map { it.drawInfo.needTop })
        assertEquals(listOf(false, false, true), rows.map { it.drawInfo.needBottom })
        assertTrue(rows.none { it.drawInfo.needDash || it.drawInfo.hasMedia })
        assertTrue(rows.all { it.cardId == 9 && it.cardName == "热门" && it.cardType == 7 })
    }

    @Test
    fun aVideoAdvertOnTheFirstGameSplitsItFromTheRestByATitle() {
        // With advert type 2 and a video on the first game, row one closes on both sides and row
        // two opens a new top, which splits the card into two blocks.
        val rows = CardListBuilder.buildCardList(card(2, CardGameListBean(video = "v.mp4"), CardGameListBean(), CardGameListBean()))
        assertEquals(listOf(true, true, false), rows.map { it.drawInfo.needTop })
        assertEquals(listOf(true, false, true), rows.map { it.drawInfo.needBottom })
        assertTrue(rows.all { it.drawInfo.needDash && it.drawInfo.hasMedia })
        // Only the first game, which holds the video, has media of its own, yet every row carries
        // needDash and hasMedia.
        assertEquals(listOf(true, false, false), rows.map { it.drawInfo.hasVideoOrImg })
    }

    @Test
    fun anAdvertTypeWithoutItsMediaOrWithOneGameInsertsNoTitle() {
        // The media must match the advert type: type 1 counts with a header image but not with a
        // video, and type 3 does not count with a header image.
        assertFalse(CardListBuilder.hasMediaAdvert(card(1, CardGameListBean(video = "v.mp4"))))
        assertFalse(CardListBuilder.hasMediaAdvert(card(3, CardGameListBean(headerImg = "h.png"))))
        assertTrue(CardListBuilder.hasMediaAdvert(card(1, CardGameListBean(headerImg = "h.png"))))
        // Even with matching media, a one-game card gets no dash, and its only row rounds both top
        // and bottom.
        val single = CardListBuilder.buildCardList(card(1, CardGameListBean(headerImg = "h.png")))
        assertTrue(single[0].drawInfo.needTop && single[0].drawInfo.needBottom)
        assertFalse(single[0].drawInfo.needDash)
    }
}
