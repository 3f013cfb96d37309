/*
 * Binds the head game of a discover card. Game and type info go to the binding, and one TrackData
 * built from the adapter position and the card type is shared by the click handler and the
 * exposure tracker. An open-time label is filled according to the card's cartType. For cartType 7
 * and 9 the text is formatted on a pool thread and posted back to the main thread, where boundBean
 * is compared with the bean that started the work, so a holder rebound in the meantime drops the
 * stale text.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.TaskUtils

import java.util.Calendar

import app.core.main.ui.exposure.ExposureTracker
import com.dalsalor.yiyuan.main.category.getCardTypeName
import com.dalsalor.yiyuan.main.category.getPageName
import com.dalsalor.yiyuan.main.category.getTypeName
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.EventReporter

class DiscoverHeadGameViewHolder(val binding: LayoutDiscoverHeadGameBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * bindOpenTime sets this before any background work starts, and it is compared by identity,
     * not by equality.
     */
    private var boundBean: DiscoverGameBean? = null

    fun bindHeadGame(
        dataBean: DiscoverGameBean,
        typeBean: DiscoverTypeBean,
    ) {
        binding.setGameInfo(dataBean)
        binding.setTypeInfo(typeBean)

        // The position is read once at bind time and stored in trackData, so later moves of the
        // item do not change what the click and exposure report.
        val trackData = buildTrackData(bindingAdapterPosition, typeBean)
        bindOpenTime(typeBean.cartType, dataBean)

        binding.root.setOnClickListener {
            GameInfoActivity.start(binding.root.context, dataBean.gameId, trackData)
            EventReporter.trackDiscoverCardClick(
                typeName = ActivityStack.getCardTypeName(typeBean),
                contentName = typeBean.title,
                gameId = typeBean.cartId,
            )
        }

        // Posting defers exposure tracking to the view's message queue, so it runs after the
        // current bind has finished.
        binding.root.post {
            ExposureTracker.track(
                binding.root,
                trackData,
                null,
                dataBean.gameId.toString(),
                dataBean.gameName,
                dataBean.gameOs.toString(),
            )
        }
    }

    fun buildTrackData(
        bindingAdapterPosition: Int,
        typeBean: DiscoverTypeBean,
    ): TrackData {
        return TrackData.FACTORY.create()
            .withIndex(bindingAdapterPosition)
            .withTabTitle("发现")
            .withTabId(typeBean.cartId)
            .withType(ActivityStack.getCardTypeName(typeBean))
            .withId(typeBean.cartId)
    }


    fun bindOpenTime(
        cartType: Int,
        bean: DiscoverGameBean,
    ) {
        boundBean = bean
        // 类型 7 显示提醒时间，类型 9 显示开服时间，类型 2 显示首服时间
        binding.tvGameOpenTime.isVisible =
            cartType == 2 || cartType == 7 || cartType == 9
        // Types 7 and 9 return without setting any text synchronously. Every other type, including
        // the ones whose label is hidden, gets firstServiceTime at once.
        if (cartType == 7) {
            TaskUtils.submitToPool {
                updateRemindTime(bean, cartType)
            }
            return
        }
        if (cartType == 9) {
            TaskUtils.submitToPool {
                updateStartServiceTime(bean, cartType)
            }
            return
        }
        binding.tvGameOpenTime.text = bean.firstServiceTime
    }

    private fun updateStartServiceTime(bean: DiscoverGameBean, cartType: Int) {
        val openTime = formatOpenTime(bean.startServiceTime, cartType)
        TaskUtils.postToMain {
            if (boundBean === bean) setOpenTimeText(openTime)
        }
    }

    private fun setOpenTimeText(openTime: String) {
        binding.tvGameOpenTime.text = openTime
    }

    private fun updateRemindTime(bean: DiscoverGameBean, cartType: Int) {
        val openTime = formatOpenTime(bean.remindTime, cartType)
        TaskUtils.postToMain {
            if (boundBean === bean) setOrderTimeText(openTime)
        }
    }

    private fun setOrderTimeText(openTime: String) {
        binding.tvGameOpenTime.text = openTime
    }

    /**
     * timestamp is in seconds and is multiplied by 1000 for Calendar. A timestamp of 0 gives a
     * placeholder whose wording depends on whether cartType is 7.
     */
    fun formatOpenTime(timestamp: Long, cartType: Int): String {
        if (timestamp == 0L) {
            return if (cartType == 7) {
                "即将上线"
            } else {
                "动态开服"
            }
        }
        // 获取当前时间的 Calendar 实例
        val dateNow = Calendar.getInstance()
        val cYear = dateNow[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for both comparison and display.
        val cMonth = dateNow[Calendar.MONTH] + 1
        val cDay = dateNow[Calendar.DAY_OF_MONTH]

        // 将同一实例设置为目标时间
        dateNow.timeInMillis = timestamp * 1000
        // Reusing the same instance keeps the same default time zone for both dates.
        val year = dateNow[Calendar.YEAR]
        val month = dateNow[Calendar.MONTH] + 1
        val day = dateNow[Calendar.DAY_OF_MONTH]

        // 判断是否为同一年、同一月
        if (cYear == year && cMonth == month) {
            // 判断目标时间与当前时间的日期关系
            val difference = cDay - day
            // The day difference is only used within the same year and month. With today the 15th,
            // a target on the 16th gives -1, which picks that branch's prefix plus the hour of
            // day. A target on the 1st of next month falls through to the month-and-day text.
            return when (difference) {
                1 -> "\u6628\u65e5${dateNow[Calendar.HOUR_OF_DAY]}点"
                0 -> "\u4eca\u65e5${dateNow[Calendar.HOUR_OF_DAY]}点"
                -1 -> "\u660e\u65e5${dateNow[Calendar.HOUR_OF_DAY]}点"
                else -> "$month\u6708${day}\u65e5"
            }
        } else {
            return "$month\u6708${day}\u65e5"
        }
    }
}
