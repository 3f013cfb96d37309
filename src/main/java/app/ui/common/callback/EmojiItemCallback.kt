/*
 * Splits taps and long presses on network emojis and on collected emojis into four separate hooks.
 * Both tap hooks pass a position and a nullable View. Among the long presses, only the network one
 * receives a position.
 */
package app.ui.common.callback

import android.view.View
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean

interface EmojiItemCallback {
    fun onNetworkEmojiClick(
        networkEmojiBean: NetworkEmojiBean,
        position: Int,
        imageView: View?
    )

    fun onCollectEmojiClick(
        collectEmojiBean: CollectEmojiBean,
        position: Int,
        ivDelete: View?
    )

    fun onNetworkEmojiLongClick(position: Int, networkEmojiBean: NetworkEmojiBean)

    fun onCollectEmojiLongClick(collectEmojiBean: CollectEmojiBean)
}
