/*
 * Shows a paged list of followed members, each with a checkbox. Check state is stored on the
 * bean's isCheck. Every toggle is reported to onCheckedChange with the bean, which is null for a
 * placeholder. Binding sets the avatar, nickname, signature with a fallback text, restored check
 * state and identity tags.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.ItemMyFollowingMemberBinding

//我关注的成员Adapter
class MyFollowingMemberAdapter(
    private val onCheckedChange: (Boolean, MembersFansBean?) -> Unit
) :
    PagingDataAdapter<MembersFansBean, MyFollowingMemberAdapter.Holder>(COMPARATOR) {
    companion object {
        /**
         * Both callbacks return false, so DiffUtil never matches an old item to a new one. Each
         * update counts every row as replaced.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<MembersFansBean>() {
            override fun areItemsTheSame(
                oldItem: MembersFansBean,
                newItem: MembersFansBean
            ): Boolean =
                false

            override fun areContentsTheSame(
                oldItem: MembersFansBean,
                newItem: MembersFansBean
            ): Boolean =
                false
        }
    }

    class Holder(val binding: ItemMyFollowingMemberBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): Holder {
        return Holder(
            ItemMyFollowingMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, i: Int) {
        val item = getItem(i)
        // This listener is attached before the checked state is restored below. Restoring that
        // state fires it, and calls onCheckedChange, whenever the stored value differs from the
        // recycled box's current state.
        holder.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChange(isChecked, item)
            item?.isCheck = isChecked
        }
        holder.binding.ivUserIcon.load(item?.headImg)
        holder.binding.nickname.text = item?.nickname
        // let runs even when the description is null, so a null or empty description shows the
        // placeholder text.
        holder.binding.membersDesc.text = item?.membersDesc.let { if(it.isNullOrEmpty()) "暂无个性签名" else it }
        holder.binding.checkBox.isChecked = item?.isCheck ?: false
        // A null item or list becomes an empty list, so setData is never given null.
        holder.binding.personalTitleList.setData(item?.memberIdentityList ?: arrayListOf())
    }
}
