/*
 * Shows a mixed list of recommended games and popular activities and reports each item's exposure
 * as the list scrolls. The host passes the visible window and a list-type key to
 * reportVisibleRange. That method compares the window with the one kept from the previous call and
 * sends newly shown positions to reportItem. reportItem records each position per key, so a
 * position is reported at most once per adapter, and it fires the matching event with the room
 * from NimManager.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.ClassActivityTypeItemBinding
import com.dalsalor.yiyuan.databinding.ClassGameTypeItemBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.GameRecommendHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.PopularActivitiesHolder
import com.dalsalor.yiyuan.manager.NimManager
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.sq.analytics.EventReporter

class GameClassifyAdapter(val activity: Activity, private var data: List<Any>) : LoadAdapter<RecyclerView.ViewHolder>() {
    private var clickListener: ClassifyGameClickListener? = null
    fun setClickListener(listener: ClassifyGameClickListener) {
        clickListener = listener

    }

    companion object{
        // 定义滑动方向常量
        const val SCROLL_UP = 0
        const val SCROLL_DOWN = 1
        const val SCROLL_STILL = 2
    }

    /**
     * These hold the previous window, the previous key and the last direction used, and -1 means
     * nothing has been recorded yet.
     */
    private var lastStart: Int = -1
    private var lastEnd: Int = -1
    private var lastDirection: Int = -1
    private var lastKey: Int = -1

    /**
     * Positions already reported for key 0 and key 1. They hold list positions, not game or
     * activity ids, and are never cleared.
     */
    private val reportedGames = ArrayList<Int>()
    private val reportedActivities = ArrayList<Int>()

    /**
     * 上报可见范围内条目的曝光
     * @param firstVisible 第一个可见位置
     * @param lastVisible 最后一个可见位置
     * @param key 列表类型，0 为游戏，1 为活动
     */

    fun reportVisibleRange(firstVisible: Int, lastVisible: Int, key: Int) {
        try {
            // Both ends must lie inside the data. If they do not, nothing is reported and the
            // stored window stays unchanged.
            if (data.size > firstVisible && data.size > lastVisible) {
                when {
                    // On the first call every stored value is -1, so key 0 with window 0..4 fires
                    // this branch and reports positions 0 through 4. This branch and the next need
                    // the key to differ from the stored one, so while the same key keeps arriving
                    // only the third branch can fire.
                    lastStart <= firstVisible && lastEnd <= lastVisible && lastDirection != SCROLL_UP && lastKey != key -> {
                        for (i in firstVisible until lastVisible + 1) {
                            reportItem(i, key, SCROLL_UP)
                        }
                    }

                    // The window now starts before the old start, so positions from the new start
                    // through the old start are reported.
                    firstVisible < lastStart && lastDirection != SCROLL_DOWN && lastKey != key -> {
                        for (i in firstVisible until lastStart + 1) {
                            reportItem(i, key, SCROLL_DOWN)
                        }
                    }

                    // The window ends later, so report from the old end through the new end.
                    lastEnd < lastVisible -> {
                        // For example, lastEnd 5 and lastVisible 8 send positions 5, 6, 7 and 8,
                        // and reportItem drops any that are already reported.
                        for (i in lastEnd until lastVisible + 1) {
                            reportItem(i, key, SCROLL_STILL)
                        }
                    }

                    else -> {}
                }
                // The window and key are stored whichever branch ran. lastDirection changes only
                // inside reportItem, when a new position is reported.
                lastStart = firstVisible
                lastEnd = lastVisible
                lastKey = key
            }
        } catch (e:Exception){
            AppLogUtil.logError("GameClassifyAdapter","下标错误 = $e")
        }
    }
    /**
     * Sets the reserve status on the element at position only if it is a GameInfoBean, then
     * rebinds every row.
     */
    fun updateReserve(position: Int, status: Int) {
        if (data.size < 0) return
        for (i in data.indices) {
            if (i == position && data[i] is GameInfoBean) {
                (data[i] as GameInfoBean).reserve = status
            }
        }
        notifyDataSetChanged()
    }

    private fun reportItem(position: Int, key: Int, direction: Int) {
        if (position > data.size) {
            return
        }
        try {
            when (key) {
                0 -> {
                    // The position is recorded before the cast and the event, so a position whose
                    // cast throws is still marked as reported and is not tried again.
                    if (!reportedGames.contains(position)) {
                        reportedGames.add(position)
                        val gameData = data[position] as GameInfoBean
                        EventReporter.trackImGameTcGameExposure(NimManager.getInstance().roomId, NimManager.getInstance().roomName, gameData.gameId, gameData.gameName)
                        lastDirection = direction
                    }
                }

                1 -> {
                    if (!reportedActivities.contains(position)) {
                        reportedActivities.add(position)
                        val activeData = data[position] as ActivesTypeBean
                        EventReporter.reportImActivityExposure(NimManager.getInstance().roomId, NimManager.getInstance().roomName, activeData.id)
                        lastDirection = direction
                    }
                }
            }

        } catch (e: Exception) {
            AppLogUtil.logError("GameClassifyAdapter","上报错误 = $e")

        }

    }

    override fun getDataViewType(position: Int): Int {
        // View type 1 marks a game row and 2 marks everything else, and onCreateDataViewHolder
        // maps them back the same way.
        return if (data[position] is GameInfoBean) {
            1
        } else {
            2
        }
    }

    override fun getDataCount(): Int {
        return data.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            viewHolder = GameRecommendHolder(ClassGameTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            viewHolder = PopularActivitiesHolder(ClassActivityTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return viewHolder
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameRecommendHolder) {
            // The third argument tells the holder whether this is the last data item.
            holder.bind(activity, position, position == data.size - 1, data[position] as GameInfoBean, clickListener)
        } else if (holder is PopularActivitiesHolder) {
            holder.bindData(position == data.size - 1, data[position] as ActivesTypeBean)
        }

    }
}
