package app.base.common.feature.comment.adapter.listener

import android.widget.ImageView
import android.widget.TextView
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean

/**
 * Actions on a row of a game comment list; the views are the row's count text and icon, for the
 * screen to update once the server answers. Lists that do not offer an action leave it empty.
 */
interface CommentActionListener {
    fun onLikeClick(position: Int, textView: TextView, imageView: ImageView)

    /** isCollect: "1" to collect, anything else to cancel. */
    fun onCollectClick(position: Int, textView: TextView, imageView: ImageView, isCollect: String)

    fun onDeleteClick(position: Int) {}

    fun onReplyClick(position: Int) {}

    fun onReplyClick(bean: MessageReplayBean.Data) {}

    fun onReplyBean(bean: MessageReplayBean.Data) {}

    fun onItemClick(position: Int) {}

    fun onUserClick(bean: MessageReplayBean.Data) {}
}
