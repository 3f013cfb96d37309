/*
 * Shows a user's medals as a row of icons. On each bind, the icon is sized to iconSize when that
 * is positive and to 22 dp otherwise. The medal's zipImg is then given to the binding, and pending
 * bindings are run at once. A throttled click reports the position and medal to
 * MedalClickListener. When attached to a RecyclerView, the adapter adds a decoration that puts a
 * left gap, of the value from DimenUtils.dpToPx(0), before every item except the first.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.databinding.ItemMedalBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.MedalViewHolder
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import lib.app.core.util.DensityUtils
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewWidth
import tsch.stech.qtech.util.DimenUtils
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class MedalAdapter(
    val data: List<UserMedal>,
    private val iconSize: Int,
    val itemClick: MedalClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int  = data.size
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The spacing is added from here, so it applies to whichever RecyclerView this adapter is
        // attached to.
        setSpace(recyclerView, DimenUtils.dpToPx(0))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMedalBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MedalViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MedalViewHolder
        // A positive iconSize is used as-is for both sides, while 0 or a negative value falls back
        // to 22 dp, giving a square icon either way.
        if (iconSize > 0){
            holder.binding.ivMedalIcon.setViewHeight(iconSize)
            holder.binding.ivMedalIcon.setViewWidth(iconSize)
        } else {
            holder.binding.ivMedalIcon.setViewHeight(DensityUtils.dip2px(22, holder.binding.root.context))
            holder.binding.ivMedalIcon.setViewWidth(DensityUtils.dip2px(22, holder.binding.root.context))
        }
        holder.binding.zipImg = data[position].zipImg
        // Repeated clicks within 800 ms are ignored; checkable views are never throttled
        holder.binding.root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // If the last accepted click was at 2000 ms, a click at 2700 is dropped and one at
            // 2900 is passed on.
            if (currentTimeMillis - holder.binding.root.getClickTime() > 800L || holder.binding.root is Checkable) {
                holder.binding.root.setClickTime(currentTimeMillis)
                itemClick.onMedalClick(position, data[position])
            }
        }
        // Running pending bindings now applies the new zipImg during this bind rather than on the
        // next frame, so a recycled row does not briefly show the old medal.
        holder.binding.executePendingBindings()
    }
    interface MedalClickListener{
        fun onMedalClick(position: Int, userMedal: UserMedal)
    }
    fun setSpace(view: RecyclerView, startSpan: Int) {
        // Only items at position 1 and later get a left inset. For example, with startSpan 8, item
        // 0 has no gap and each later item has 8 px on its left.
        view.addItemDecorationCallbacks { position, _, outRect ->
            if (position>0) outRect.set(startSpan, 0, 0, 0)
        }
    }
}
