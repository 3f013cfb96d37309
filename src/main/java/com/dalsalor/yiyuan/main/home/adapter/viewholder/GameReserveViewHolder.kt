/*
 * Binds one reserved-game card in a RecyclerView list. setData fills the data binding and sets the
 * top padding and tag dividers. It also installs a debounced click listener that opens the game
 * detail screen, and wires the download button and the H5 button. Tracking data is chosen by
 * enterType in two places: the click listener and handleItemClick, which is posted after binding.
 * Download status changes and successful download starts feed into event reporting and
 * reserve-success handling.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.common.util.ext.ActivityHolder
import app.core.common.util.ext.DimenUtils
import tsch.stech.qtech.visibility.H5GameInfo
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter
import app.core.service.settings.downloads.button.DownloadConfig
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemGameReserveBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.helper.GameReserveHelper
import com.dalsalor.yiyuan.utils.extension.bindGameInfo

class GameReserveViewHolder(
    val binding: ItemGameReserveBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by setData, so it holds the item from the most recent bind.
     */
    var currentItem: HomeReserveGame? = null
        private set
    
    /**
     * 预约成功后的处理逻辑
     */
    private fun handleReserveSuccess(context: Context, game: HomeReserveGame) {
        // If no Activity can be found for the context, nothing runs, including the auto download.
        val activity = ActivityHolder.findActivity(context)
        activity?.let {
            // Entry is offered only when the game allows entering the room and it has not been
            // entered yet.
            val canEnter = game.canEnterRoom() && !game.hasEnterRoom()
            GameReserveHelper.handleReserveSuccess(activity, canEnter, game.gameId, game.isH5Game) { reserved ->
                if (reserved) {
                    EventReporter.reportReserveConfirmed(game)
                } else {
                    EventReporter.reportReserveCanceled(game)
                }
            }
            // Called outside the callback, so it runs whether the callback later reports reserved
            // as true or false.
            GameReserveHelper.autoDownloadGame(game.gameId)
        }
    }
    
    // 点击防抖监听器
    class DebouncedClickListener(
        private val targetView: View,
        private val clickInterval: Long,
        private val holder: GameReserveViewHolder,
        private val game: HomeReserveGame,
        private val enterType: Int,
        private val activity: Activity
    ) : View.OnClickListener {
        /**
         * Debounce rule: a click passes when more than clickInterval ms have passed since the last
         * accepted click on targetView. For example, with an interval of 800, a last click at 1000
         * and a new one at 1500, the gap is 500 and the click is ignored; a click at 1801 passes.
         * Ignored clicks do not update the stored time.
         */
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // targetView为Checkable时不防抖
            if ((now - targetView.getClickTime() > clickInterval) || (targetView is Checkable)) {
                targetView.setClickTime(now)
                
                // Read at click time, so it can be RecyclerView.NO_POSITION (-1) if the holder is
                // no longer bound.
                val position = holder.bindingAdapterPosition
                val gameId = game.gameId.toString()
                val gameName = game.gameName
                
                // 构建埋点数据
                var trackData = holder.getItemTrackData(position, gameId, gameName)
                // enterType 1 uses list tracking, 3 uses new-game tracking, and any other value
                // keeps the per-item data. The same selection is repeated in handleItemClick, so
                // keep both in step.
                if (enterType == 1) {
                    trackData = holder.getListTrackData()
                }
                if (enterType == 3) {
                    trackData = holder.getNewGameTrackData(holder.bindingAdapterPosition)
                }
                
                // 打开游戏详情页面
                GameInfoActivity.start(
                    activity,
                    game.gameId,
                    GrowingData.createHomeReserveData(game.gameId.toString(), game.gameName),
                    trackData
                )
                
                // enterType 1 reports a generic click with fixed arguments; every other enterType
                // reports an item click.
                if (enterType == 1) {
                    EventReporter.reportClickEvent(
                        23,
                        0,
                        "首页预约",
                        "",
                        "",
                        2,
                        game.gameId.toString(),
                        game.gameName,
                        2
                    )
                } else {
                    EventReporter.reportReserveItemClick(game)
                }
            }
        }
    }

    /**
     * Shared by the download button and the H5 button.
     */
    private fun getButtonTrackData(): TrackData = TrackData
        .newHomeTracker().track("预约表")
        .withName("预约")
        
    private fun getItemTrackData(position: Int, gameId: String, gameName: String): TrackData = TrackData
        .create()
        .withName(gameName)
        .withId(gameId)
        .withIndex(position)
        
    /**
     * The when has only an else branch, so the first argument is always "首页". A missing current
     * template gives an empty tab title and an empty tab id.
     */
    private fun getListTrackData(): TrackData = TrackData
        .create(
            when (true) {
                else -> "首页"
            }, "预约表"
        ).withTabTitle(
            TrackStackHelper.currentTemplate?.name ?: ""
        ).withName("新游列表卡片")
        .withTabId(
            TrackStackHelper.currentTemplate?.id ?: ""
        )
        
    /**
     * The index comes from the caller and the id is always an empty string.
     */
    private fun getNewGameTrackData(position: Int): TrackData = TrackData
        .create()
        .withIndex(position)
        .withTabTitle("新游")
        .withName("预约")
        .withId("")
    
    /**
     * 绑定 APP 类型预约数据
     */
    fun setData(
        activity: Activity,
        item: HomeReserveGame,
        enterType: Int,
        isFirst: Boolean,
        layoutMode: Int,
    ) {
        binding.setItem(item)
        // Stored after binding so currentItem matches what the views show.
        currentItem = item

         // 设置顶部间距
         val padding = if (layoutMode != 0 && !isFirst) {
             // 24dp only when layoutMode is nonzero and the card is not the first. For example,
             // layoutMode 1 and isFirst false gives 24dp, while layoutMode 0 always gives 12dp.
             DimenUtils.dpToPxApp(24)
         } else {
             DimenUtils.dpToPxApp(12)
         }
        
        // Only the top padding changes; the other three sides keep their current values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            padding,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        
        // 设置标签
        if (item.tagList != null && item.tagList.isNotEmpty()) {
            // Hidden first because a recycled holder may still show the divider from an earlier
            // item; it is shown again only when a second tag exists.
            binding.tagDivider.visibility = View.GONE
            binding.firstTag.text = item.tagList[0]
            
            if (item.tagList.size > 1) {
                binding.tagDivider.visibility = View.VISIBLE
                binding.secondTag.text = item.tagList[1]
            }
        } else {
            binding.tagDivider.visibility = View.GONE
            binding.reserveDivider.visibility = View.GONE
        }
        
        // 有标签且有预约人数时显示分隔
        if (item.tagList != null && item.tagList.isNotEmpty() && item.reserveTotal.isNotEmpty()) {
            // Shown only when there is at least one tag and reserveTotal is not empty; this
            // overrides the visibility set in the tag branch above.
            binding.reserveDivider.visibility = View.VISIBLE
        } else {
            binding.reserveDivider.visibility = View.GONE
        }
        
        // 设置点击事件（使用防抖动点击）
        binding.root.setOnClickListener(
            DebouncedClickListener(
                targetView = binding.root,
                clickInterval = 800L, // 自定义防抖间隔
                holder = this,
                game = item,
                enterType = enterType,
                activity = activity
            )
        )

        // 绑定列表项的埋点数据
        binding.root.post {
            // Posted to the view's queue so it runs after this bind returns; the position is read
            // then, not during setData.
            handleItemClick(this, item, enterType)
        }

        //预约下载按钮初始化
        binding.download.bindGameInfo(
            item.gameId,
            trackData = getButtonTrackData(),
            downloadStatusChangeListener = { entity, _, _ ->
                onDownloadStatusChanged(item, entity)
            },
            game = item,
            config = DownloadConfig(),
            afterStart = {
                if (it) {
                    // A true flag triggers reserve-success handling with the root view's context.
                    // The download-click report is sent in every case, and enterType 3 also sends
                    // a game-click report.
                    handleReserveSuccess(binding.root.context, item)
                }
                EventReporter.reportReserveDownloadClick(item)

                if (enterType == 3) {
                    EventReporter.reportGameClick(
                        item.gameId,
                        item.gameName,
                        "",
                        "7",
                        "20",
                        "",
                        ""
                    )
                }
            })

        // A non-numeric status string becomes 0.
        binding.h5Game.updateStatus(item.status.toIntOrNull() ?: 0, item.reserve, item.reserveStatus, getButtonTrackData(), "预约榜")
        
        // H5 预约按钮初始化
        val isMini = item.miniGame == 1
        // The miniGame flag becomes 1 or 0, and a non-numeric gameScreens value becomes 0.
        binding.h5Game.bindGame(
            activity,
            H5GameInfo(
                gameId = item.gameId,
                gameName = item.gameName,
                gameIcon = item.gameIcon
            ),
            if (isMini) 1 else 0,
            item.h5url,
            item.miniGameAppid,
            item.gameScreens.toIntOrNull() ?: 0
        )
        // 返回 false，让点击事件继续传递
        binding.h5Game.setOnTouchListener{ view, motionEvent ->
            if(enterType == 3 && motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                // Reported only for enterType 3, and only once per gesture on ACTION_UP.
                EventReporter.reportGameClick(
                    item.gameId,
                    item.gameName,
                    "",
                    "7",
                    "20",
                    "",
                    ""
                )
            }
            // Returning false leaves the touch unconsumed, so the H5 button still gets its own
            // click handling.
            false
        }
        
        // Applies the pending data binding changes now instead of waiting for the next frame, so
        // the views are current when setData returns.
        binding.executePendingBindings()
    }

    companion object {

        /**
         * 按进入类型构建埋点数据并绑定到列表项
         */
        @JvmStatic
        private fun handleItemClick(
            holder: GameReserveViewHolder,
            game: HomeReserveGame,
            enterType: Int,
        ) {
            // Despite its name, this handler binds tracking data to the item view; the item's
            // click is handled by DebouncedClickListener.
            val position = holder.bindingAdapterPosition
            val gameId = game.gameId.toString()
            val gameName = game.gameName
            
            // 构建埋点数据
            var trackData = holder.getItemTrackData(position, gameId, gameName)
            if (enterType == 1) {
                trackData = holder.getListTrackData()
            }
            if (enterType == 3) {
                trackData = holder.getNewGameTrackData(holder.bindingAdapterPosition)
            }
            
            // The chosen trackData is attached to the root view along with the game's id, name and
            // gameOs.
            ViewTracker.bind(
                holder.binding.root, trackData,
                null, game.gameId, game.gameName, game.gameOs
            )
        }
        
        /**
         * 下载状态改变回调
         */
        @JvmStatic
        private fun onDownloadStatusChanged(game: HomeReserveGame, entity: DownloadEntity) {
            // Only statuses 7, 2, 1 and 0 are reported; any other status is ignored.
            when (entity.status) {
                7 -> EventReporter.reportReserveDownloadStatus7(game)
                2 -> EventReporter.reportReserveDownloadStatus2(game)
                1 -> EventReporter.reportReserveDownloadStatus1(game)
                0 -> EventReporter.reportReserveDownloadStatus0(game)
            }
        }
    }

}
