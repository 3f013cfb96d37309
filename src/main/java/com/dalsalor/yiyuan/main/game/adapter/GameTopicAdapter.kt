/*
 * Feeds a RecyclerView with the games of one topic. Every row uses one layout picked from
 * gameInfo.type: the swiping layout when it equals swimMoreViewType, and the single-game layout
 * otherwise. Each bind hands the row's bean to the holder, which does the drawing, along with the
 * shared topicDataBean, subjectId, subInfo, tracking data and both callbacks. setTopicDataBean and
 * setSubInfo only store their values, so holders see them only on later binds.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.IntPairCallback
import app.ui.common.callback.IntTripleCallback
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicGameInfoBean
import com.dalsalor.yiyuan.databinding.LayoutSingleTopicGameBinding
import com.dalsalor.yiyuan.databinding.LayoutSwimMoreTopicGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicSingleGameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicSwimMoreGameViewHolder

class GameTopicAdapter(private val activity: Activity, private val gameInfo: TopicGameInfoBean,
    private val subjectId: String, private val trackData: TrackData?, private val itemListener: IntPairCallback?, private val refreshListener: IntTripleCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var topicDataBean: GameTopicBean.DataBeanX? = null
    private var subInfo: Triple<String, String, Int>? = null

    /**
     * Every position returns the same type, so one list never mixes the two layouts. With the
     * default swimMoreViewType of 0, a gameInfo.type of 0 gives swiping rows for all items.
     */
    override fun getItemViewType(position: Int): Int {
        return gameInfo.type
    }

    override fun getItemCount(): Int {
        return gameInfo.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopicSingleGameViewHolder) {
            // The cast requires each entry of gameInfo.data to be a DataBean; any other element
            // throws ClassCastException here.
            val bean = gameInfo.data[position] as GameTopicBean.DataBeanX.ContentListBean.DataBean
            holder.bind(position, bean, topicDataBean, subjectId, itemListener, trackData, subInfo, refreshListener)
            // Applies the pending data-binding expressions now rather than on the next frame, so
            // the row is measured with its new content.
            holder.binding.executePendingBindings()
        } else if (holder is TopicSwimMoreGameViewHolder){
            val bean = gameInfo.data[position] as GameTopicBean.DataBeanX.ContentListBean.DataBean
            holder.bind(position, bean, topicDataBean, subjectId, itemListener, trackData, subInfo, refreshListener)
            holder.binding.executePendingBindings()
        }
    }

    // View type that uses the horizontally swiping layout; any other type uses the single-game layout
    var swimMoreViewType = 0;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == swimMoreViewType) {
            val binding = LayoutSwimMoreTopicGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TopicSwimMoreGameViewHolder(activity, binding)
        }
        else {
            val binding = LayoutSingleTopicGameBinding.inflateDefault(LayoutInflater.from(parent.context), parent, false)
            return TopicSingleGameViewHolder(activity, binding)
        }
    }

    fun setSubInfo(subInfo: Triple<String, String, Int>) {
        this.subInfo = subInfo
    }

    fun setTopicDataBean(dataBeanX: GameTopicBean.DataBeanX) {
        this.topicDataBean = dataBeanX
    }

    /**
     * Changes the stored bean in place, so the next bind of that row reads the new reserve value,
     * and notifyItemChanged triggers that rebind.
     */
    fun updateReserve(position: Int, reserve: Int) {
        val data = gameInfo.data[position] as GameTopicBean.DataBeanX.ContentListBean.DataBean
        data.reserve = reserve
        notifyItemChanged(position)
    }

}
