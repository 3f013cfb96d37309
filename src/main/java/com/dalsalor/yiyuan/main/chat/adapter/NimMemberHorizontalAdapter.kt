package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBinding

/**
 * The row of member avatars on the group settings screen; a tap on any of them asks for the full
 * member list.
 */
class NimMemberHorizontalAdapter(
    private var members: MutableList<GroupNimUserInfo>,
    private val context: Context
) : RecyclerView.Adapter<NimMemberHorizontalAdapter.MemberHolder>() {

    interface OnMoreClickListener {
        fun onMoreClick()
    }

    private var onMoreClickListener: OnMoreClickListener? = null

    fun setOnMoreClickListener(listener: OnMoreClickListener) {
        onMoreClickListener = listener
    }

    fun setData(list: MutableList<GroupNimUserInfo>) {
        members = list
    }

    /** Shows the members set so far in [recyclerView]. */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.adapter !== this) recyclerView.adapter = this
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
        MemberHolder(NimSettingMemberItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = members[position]
        holder.binding.setUserInfo(member.userInfo)
        // The group nickname shows where the member set one, else the account name.
        holder.binding.setName(member.teamNick.ifEmpty { member.userInfo.name ?: "" })
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onMoreClickListener?.onMoreClick() }
    }

    class MemberHolder(val binding: NimSettingMemberItemBinding) : RecyclerView.ViewHolder(binding.root)
}
