/*
 * Wraps the caller's listener in selectOne, which keeps exactly one reason selected across the
 * list before passing the tap on. Holders see only selectOne.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.TwiceReasonViewHolder

/** The modules a post may be moved to; one is selected at a time and handed to [listener]. */
class TwiceReasonAdapter(
    private val reasons: List<CommunityReasonBean>,
    private val listener: ReasonSelectListener
) : RecyclerView.Adapter<TwiceReasonViewHolder>() {

    interface ReasonSelectListener {
        fun onReasonSelected(position: Int, reasonBean: CommunityReasonBean)
    }

    /**
     * Runs on each row tap: it sets selected only on the tapped index and clears it everywhere
     * else, redraws every row so the old check disappears, then reports the pick. For example,
     * tapping row 2 after row 0 clears row 0's flag.
     */
    private val selectOne = object : ReasonSelectListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReasonSelected(position: Int, reasonBean: CommunityReasonBean) {
            reasons.forEachIndexed { i, bean -> bean.selected = i == position }
            notifyDataSetChanged()
            listener.onReasonSelected(position, reasonBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwiceReasonViewHolder =
        TwiceReasonViewHolder(LayoutTwiceReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TwiceReasonViewHolder, position: Int) =
        holder.bind(reasons[position], position, selectOne)

    override fun getItemCount(): Int = reasons.size
}
