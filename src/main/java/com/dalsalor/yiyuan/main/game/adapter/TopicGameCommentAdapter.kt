/*
 * Shows a list of topic comments followed by one extra footer row that reports a loading state.
 * The footer always sits at index messageList.size, so getItemCount, getItemViewType and
 * setFooterState all work from that index. onCreateViewHolder inflates a comment or footer holder
 * by type. onBindViewHolder passes the comment, activity, listener, position and subjectId to
 * comment rows, and passes the stored footerState to the footer.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.databinding.LayoutTopicCommentReplayBinding
import com.dalsalor.yiyuan.databinding.TopicNoCommentLoadMoreBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicFootViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicGameMessageViewHolder

class TopicGameCommentAdapter(
    val activity:Activity,
    var messageList:ArrayList<TopicCommentBean.DataPage.Result>,
    var subjectId:String,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Stays null until setListener is called, so rows bound before that call receive a null
     * listener.
     */
    private var listener:TopicGameMessageViewHolder.MessageListener? = null

    /**
     * Comment rows use type 0, and the footer uses this value.
     */
    private val footerViewType = 1

    private var footerState = 0

    override fun getItemCount(): Int {
        // The extra row is the footer. For example, 5 comments give 6 rows with the footer at
        // position 5, and an empty list still shows the footer alone.
        return messageList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position messageList.size can reach this branch, and that position is the footer.
        return if (position >=  messageList.size){
            footerViewType
        }else{
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopicGameMessageViewHolder) {
            holder.setData(messageList[position], activity, listener, position, subjectId)
            // executePendingBindings applies the new values now instead of on the next frame, so a
            // recycled row does not briefly show old data.
            holder.mBinding.executePendingBindings()
            return
        }
        if (holder is TopicFootViewHolder) {
            holder.setLoadingState(activity, footerState)
            holder.binding.executePendingBindings()
        }



    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == footerViewType){
            TopicFootViewHolder(TopicNoCommentLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else {
            TopicGameMessageViewHolder(LayoutTopicCommentReplayBinding.inflate(LayoutInflater.from(parent.context), parent, false), lifecycleCoroutineScope)
        }
    }

    fun setListener(listener:TopicGameMessageViewHolder.MessageListener){
        this.listener = listener
    }

    fun setFooterState(state:Int){
        this.footerState = state
        // messageList.size is the footer's position, so only that row is rebound with the new
        // state.
        if (messageList.size <= itemCount){
            notifyItemChanged(messageList.size)
        }
    }
}
