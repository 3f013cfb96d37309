/*
 * Lists comment-manager options in a RecyclerView. Each row is bound from its bean. A single
 * PairCallback, given at construction, is shared by every row, and the view holder decides which
 * of its methods a tap calls.
 */
package com.dalsalor.yiyuan.dialog.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.LayoutCommentManagerItemBinding
import com.dalsalor.yiyuan.dialog.game.viewholder.CommentManagerViewHolder

import app.ui.common.callback.PairCallback

class CommentManagerAdapter(private val dataList: ArrayList<CommentManagerBean>, private var listener: PairCallback) :
    RecyclerView.Adapter<CommentManagerViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentManagerViewHolder {
        val binding = LayoutCommentManagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentManagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentManagerViewHolder, position: Int) {
        // The holder gets the shared listener on every bind, so a recycled holder always works
        // with the listener this adapter currently holds.
        holder.bind(dataList[position], listener);
    }
}
