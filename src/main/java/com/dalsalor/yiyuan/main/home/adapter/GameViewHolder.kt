package com.dalsalor.yiyuan.main.home.adapter

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import lib.base.core.feature.callback.IntCallback

/**
 * A game row of a topic page. A click on the row hands the game id and the row's position to
 * [gameListener].
 */
class GameViewHolder(
    val topic: GameTopicBean.DataBeanX?,
    val binding: ItemGameTopicBinding,
    private val gameListener: GameClickListener?,
    val trackData: TrackData?,
    val fullPage: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun interface GameClickListener {
        fun onGameClick(gameId: Int, index: Int)
    }

    fun bind(
        activity: Activity,
        item: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        context: Context,
        source: String?,
        referer: String?,
        pageSource: String?,
        position: Int,
        topicInfo: Triple<String, String, Int>?
    ) {
        binding.item = item
        binding.clickHandler = IntCallback { gameId -> gameListener?.onGameClick(gameId, position) }
        binding.executePendingBindings()
    }

    /** The same bind under the name the full-screen topic adapter calls. */
    fun bindData(
        activity: Activity,
        item: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        context: Context,
        source: String?,
        pageTitle: String?,
        pageId: String?,
        position: Int,
        extraInfo: Triple<String, String, Int>?
    ) = bind(activity, item, context, source, pageTitle, pageId, position, extraInfo)
}
