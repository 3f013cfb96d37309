/*
 * Lists community circles in a LoadAdapter that handles any rows other than the data rows. Every
 * row is a circle card bound with the followMode flag. A tap reports a circle-card analytics event
 * and then calls the click callback with the row's position. followMode both changes the binding
 * and picks which of two labels the event carries.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CircleItemViewHolder
import tsch.stech.sq.analytics.EventReporter
import common.util.view.visibility.setOnNoDoubleClickListener

class CircleItemAdapter(
    private val data: List<CommunityCircleInfo>,
    clickCallBack: (Int) -> Unit,
    private val followMode: Boolean = false
) : LoadAdapter<RecyclerView.ViewHolder>() {

    /**
     * Stored privately and exposed only through getOnItemClick, which the tap handler calls.
     */
    private val clickCallback = clickCallBack

    fun getData(): List<CommunityCircleInfo> {
        return data
    }

    override fun getDataCount(): Int {
        return data.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityCircleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CircleItemViewHolder(binding)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CircleItemViewHolder
        // The bean and followMode go to the holder, which does the actual binding.
        holder.bind(data[position], followMode)
        holder.binding.root.setOnNoDoubleClickListener {
            // Uses the position captured when the row was bound, not one looked up again at tap
            // time.
            val bean = getData()[position]
            // With no actShowSpot, the event uses the fixed spot type 6 and the circle
            // description. Otherwise it sends the spot's type, or 0 if the type is null, and the
            // spot's business field.
            if (bean.actShowSpot == null)
                EventReporter.reportCircleCardClick(
                    if (followMode) {
                        "关注"
                    } else {
                        "推荐"
                    },
                    bean.circleId,
                    bean.circleName,
                    6,
                    bean.circleDesc,
                    bean.circleTipType
                )
            else  EventReporter.reportCircleCardClick(
                if (followMode) {
                    "关注"
                } else {
                    "推荐"
                },
                bean.circleId,
                bean.circleName,
                bean.actShowSpot?.spotType ?: 0,
                bean.actShowSpot?.business,
                bean.circleTipType
            )
            // The callback receives the data position, after the event has been reported.
            getOnItemClick().invoke(position)
        }
    }

    fun getOnItemClick(): (Int) -> Unit = clickCallback
}
