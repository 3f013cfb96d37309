/*
 * Round-trips each custom attachment kind through its JSON message body: the test builds the
 * attachment, serializes it with toJson, parses it back with CustomAttachParser, and compares
 * fields and the type constant. Unknown type numbers, text that is not JSON, and null must all
 * come back as null rather than throw.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Custom IM attachments survive the trip through the message body; unknown bodies give nothing. */
@RunWith(RobolectricTestRunner::class)
class CustomAttachParserTest {

    /**
     * A single parser serves every case; parse takes the message body string.
     */
    private val parser = CustomAttachParser()

    @Test
    fun eachKindComesBackAsItself() {
        val post = CommunityAttachment().apply {
            id = "77"; title = "攻略"; state = 10; extField = "5"
            voteInfo = VoteInfoBean(deadline = 1_700_000_000L, voteId = "v1")
        }
        // Parsing must return the same subclass, with nested voteInfo restored as well as the flat
        // fields.
        val back = parser.parse(post.toJson(true)) as CommunityAttachment
        assertEquals("77", back.id)
        assertEquals(10, back.state)
        assertEquals("5", back.extField)
        assertEquals("v1", back.voteInfo?.voteId)
        assertEquals(CustomAttachParser.COMMUNITY, back.type)

        val coin = RedPacketCoinAttachment().apply {
            data = RedPacketAttachment.RedPacketData(pollingId = "p9", redPackStateType = 1, awardType = 2)
        }
        // The coin attachment comes back as its own subclass, and its data is read through
        // RedPacketAttachment.
        val coinBack = parser.parse(coin.toJson(true))
        assertTrue(coinBack is RedPacketCoinAttachment)
        assertEquals("p9", (coinBack as RedPacketAttachment).data?.pollingId)
        assertEquals(CustomAttachParser.RED_PACKET_COIN, coinBack.type)

        // the link last tapped is not part of the message
        val rich = LinkMsgAttachment().apply { link_href = "https://h"; clickLink = "x" }
        val richBack = parser.parse(rich.toJson(false)) as LinkMsgAttachment
        assertEquals("https://h", richBack.link_href)
        // clickLink is left out of the JSON, so it reads null after parsing even though it was set
        // to "x".
        assertNull(richBack.clickLink)
    }

    @Test
    fun unknownKindsAndBrokenBodiesGiveNull() {
        // This is well-formed JSON, but type 4242 is not registered, so the parser gives null.
        assertNull(parser.parse("""{"type":4242,"data":{}}"""))
        assertNull(parser.parse("not json"))
        assertNull(parser.parse(null))
    }
}
