/*
 * Lists MoreDialogType options, with CommunityMoreViewHolder binding each one. Taps are forwarded
 * to onItemClickListener after a debounce, using a last-click time stored on each item view
 * through getClickTime and setClickTime.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityMoreTextLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityMoreViewHolder
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class CommunityMoreAdapter(private val datas: List<MoreDialogType>) : RecyclerView.Adapter<CommunityMoreViewHolder>() {
    /**
     * While this is null, taps are ignored. It is read at click time, so it can be assigned after
     * the adapter is attached.
     */
    var onItemClickListener: ((it: MoreDialogType) -> Unit)? = null


    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityMoreViewHolder {
        val binding = ItemCommunityMoreTextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityMoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommunityMoreViewHolder, position: Int) {
        val type = datas[position]
        holder.bind(type)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val curTime = System.currentTimeMillis()
                //防止多次重复点击
                if (curTime - (getClickTime(holder.itemView) ) > 800 || holder.itemView is Checkable){
                    holder.itemView.setClickTime(curTime)
                    // A local copy lets the null check and the call use the same value.
                    val onItemClick = onItemClickListener
                    if (onItemClick!=null){
                        onItemClick(type)
                    }
                }
            }
        })
    }
}
