package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.databinding.ClassActivityTypeItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import app.core.main.ui.exposure.ExposureTracker
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter

class PopularActivitiesHolder(val mBinding: ClassActivityTypeItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * visible controls only the badge. The image and the tracking data come from bean and the room
     * held by NimManager.
     */
    fun bindData(visible: Boolean, bean: ActivesTypeBean) {
        // With no image URL, the loading drawable is shown as the final image rather than as a
        // placeholder.
        if (StringUtils2.isEmpty(bean.img)) {
            Glide.with(mBinding.root.context).load(R.drawable.ic_loading).into(mBinding.imageView)
        } else {
            Glide.with(mBinding.root.context).load(bean.img).placeholder(R.drawable.ic_loading)
                .into(mBinding.imageView)
        }

        if (visible) {
            mBinding.badge.visibility = View.VISIBLE
        } else {
            mBinding.badge.visibility = View.GONE
        }

        // The position is read when the click happens, not at bind time, so the tracked index
        // follows later moves of the item.
        mBinding.imageView.setOnClickListener {
            // 获取该 position 的埋点数据
            val data = createTrackData(bindingAdapterPosition)
            // 跳转，把 data 带过去
            GameTopicActivity.start(mBinding.root.context,bean.jumpUrl,data)


            //统计
            EventReporter.reportImActivityClick(
                NimManager.INSTANCE.roomId,
                NimManager.INSTANCE.roomName,
                bean.id
            )
        }

        // Posted so the exposure is tracked once the view has been laid out, with the position
        // read at that moment.
        mBinding.root.post {
            // 重建一次data，上报曝光
            val data = createTrackData(bindingAdapterPosition)
            ExposureTracker.track(mBinding.root, data, null, null, null, null)
        }


    }

    /**
     * The index is bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) if the holder is
     * not bound when this runs.
     */
    private fun createTrackData(position: Int): TrackData {
        return TrackData.FACTORY.create()
            .newTracker()
            .withRoomName(NimManager.INSTANCE.roomName)
            .withId(NimManager.INSTANCE.roomId)
            .withIndex(position)
    }

}
