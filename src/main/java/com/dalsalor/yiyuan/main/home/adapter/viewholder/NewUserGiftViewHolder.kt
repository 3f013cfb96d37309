/*
 * Shows the new-user red packet task row: reward icon, task text, claim button, prices and a
 * countdown. bind stores the bean and draws it once. startCountdown then redraws from that stored
 * bean every second on the main thread and logs a view event. A started ticker keeps running until
 * cancelCountdown or the next startCountdown disposes it. When downStatus is 2, the row shows a
 * finished task that is claimable or claimed. Any other status shows an unfinished task, counting
 * down to bigEndTime while the enlarged reward is open and to endTime after that.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBinding
import com.dalsalor.yiyuan.dialog.NotJoinGameDialog
import com.dalsalor.yiyuan.utils.RxUtils
import com.norteria.yiyuan.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tsch.stech.qtech.case_.z.ImageLoader2
import tsch.stech.sq.analytics.EventReporter
import java.util.concurrent.TimeUnit

class NewUserGiftViewHolder(private val binding: ItemNewUserGiftBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Subscription of the one-second ticker; it is replaced on each start.
     */
    private var disposable: Disposable? = null
    /**
     * Time of the last view report in ms, used to allow at most one report per 200 ms.
     */
    private var lastReportTime = 0.toLong()
    /**
     * Last bound item, read by the ticker and the badge click so both act on the latest bind.
     */
    private var bean: NewUserGiftBean? = null
    /**
     * Amount shown as the main price, set by updatePrices and sent with the claim click report.
     */
    private var bigGiftAmount: Long = 0

    /**
     * The callback receives the bound bean on a claim click, and its return value is ignored.
     */
    fun bind(data: NewUserGiftBean, callback: (NewUserGiftBean) -> Any) {
        val context = itemView.context
        ImageLoader2.loadImageWithFallback(context, binding.iconImage,data.awardIcon, ContextCompat.getDrawable(context, R.drawable.ic_red_packet))
        binding.footerText.text = data.taskDesc
        this.bean = data
        updateStatus(data)
        // updateStatus disables this button in the unfinished and claimed states, so a tap reaches
        // the callback only while the reward is claimable.
        binding.countText.setOnClickListener {
            callback(data)
            EventReporter.reportHomeNewTaskClick(bigGiftAmount)
        }
        binding.badgeImage.visibility = if (data.notJoinGameList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Set once per holder; it reads the bean field at click time, so rebinding needs no new
     * listener.
     */
    init {
        binding.badgeImage.setOnClickListener {
            val itemBean = bean
            if (itemBean != null && itemBean.notJoinGameList.isNotEmpty()) {
                NotJoinGameDialog(it.context, itemBean.notJoinGameList).show()
            }
        }
    }

    fun cancelCountdown() {
        RxUtils.disposeSafely(disposable)
    }

    fun startCountdown() {
        // Disposing first keeps repeated starts from stacking several tickers.
        RxUtils.disposeSafely(disposable)
        // The first tick comes after one second, since bind already drew the current state; the
        // empty error handler swallows errors.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean?.let(this::updateStatus)}, {})
        // Report values: a claimed item gives status 3, finished but unclaimed gives 2, unfinished
        // gives 1. Event type is 1 while the enlargement window is open and 2 after it, and stays
        // 0 for finished items.
        bean?.let {
            var eventType = 0
            var amount = 0L
            var downStatus = 2
            when{
                it.isGet -> {
                    downStatus = 3
                    amount = if(it.isBig==1) it.bigGiftTotal else it.normalGiftTotal
                }
                it.downStatus==2 -> {
                    amount = if(it.isBig==1) it.bigGiftTotal else it.normalGiftTotal
                }
                else -> {
                    downStatus=1
                    eventType = if(System.currentTimeMillis()<it.bigEndTime) {
                        amount = it.bigGiftTotal
                        1
                    } else {
                        amount = it.normalGiftTotal
                        2
                    }
                }
            }
            // Throttle: with lastReportTime at 10000, a call at 10150 is skipped and one at 10250
            // is reported.
            if(lastReportTime<System.currentTimeMillis()-200){
                lastReportTime = System.currentTimeMillis()
                EventReporter.trackNewTaskView(downStatus, eventType, amount)
            }
        }
    }

    private fun updateCountdown(remainingTime: Long) {
        // Over one day shows days and hours, e.g. 90,000,000 ms gives 1 day 1 hour; exactly 24 h
        // falls to the other branch as 24:00:00.
        if (remainingTime > 24 * 60 * 60 * 1000) {
            // 超过1天，显示天和小时
            val days = remainingTime / (24 * 60 * 60 * 1000)
            val hours = (remainingTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
            binding.container.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = "${days}天${hours}小时"
        } else {
            // 不足1天，显示时:分:秒
            val hours = remainingTime / (60 * 60 * 1000)
            val minutes = (remainingTime % (60 * 60 * 1000)) / (60 * 1000)
            val seconds = (remainingTime % (60 * 1000)) / 1000
            binding.container.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.statusText.text = hours.toLongTimeofMinute()
            binding.labelText.text = minutes.toLongTimeofMinute()
            binding.descText.text = seconds.toLongTimeofMinute()
        }
    }

    /**
     * Pads to two digits, so 5 becomes "05" and 12 stays "12".
     */
    private fun Long.toLongTimeofMinute(): String {
        return if (this < 10) {
            "0$this"
        } else {
            "$this"
        }
    }
    private fun updateStatus(bean: NewUserGiftBean) {
        val context = itemView.context
        val currentTime = System.currentTimeMillis()
        when (bean.downStatus) {
            2 -> {
                if (bean.isGet) {
                    binding.countText.isEnabled = false
                    binding.countText.text = "已领取"
                    binding.countText.setTextColor(ContextCompat.getColor(context, R.color.color_bc7e7e))
                } else {
                    binding.countText.isEnabled = true
                    binding.countText.text = "领取"
                    binding.countText.setTextColor(Color.WHITE)
                }
                binding.container.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                updatePrices(bean, bean.isBig==1)
                if (bean.isBig==1) {
                    binding.tipText.text =  "红包已膨胀"
                } else {
                    binding.tipText.text = "任务已完成 "
                }
            }
            else -> {
                binding.countText.isEnabled = false
                binding.countText.text = "未完成"
                binding.countText.setTextColor(ContextCompat.getColor(context, R.color.color_bc7e7e))
                // Before bigEndTime the row counts to it and shows the enlarged price. After that
                // it counts to endTime, clamped at 0 so a passed deadline shows 00:00:00.
                if (currentTime < bean.bigEndTime) {
                    binding.tipText.text = "红包限时膨胀 "
                    updateCountdown(bean.bigEndTime - currentTime)
                    updatePrices(bean, true)
                } else {
                    binding.tipText.text = "红包限时领取 "
                    updateCountdown((bean.endTime - currentTime).coerceAtLeast(0))
                    updatePrices(bean, false)
                }
            }
        }
    }

    private fun updatePrices(bean: NewUserGiftBean, isBigGift: Boolean) {
        if (isBigGift) {
            // 大礼包显示原价和折扣价
            binding.extraText.text = "${bean.normalGiftTotal}元"
            // The strike flag is OR'ed in and never cleared, but extraText is hidden in the normal
            // branch, so the struck price appears only next to the big one.
            binding.extraText.paintFlags = binding.extraText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.titleText.text = "${bean.bigGiftTotal}元"
            binding.titleText.visibility = View.VISIBLE
            binding.extraText.visibility = View.VISIBLE
            bigGiftAmount = bean.bigGiftTotal
        } else {
            // 普通礼包只显示一个价格
            binding.titleText.visibility = View.VISIBLE
            binding.extraText.visibility = View.GONE
            binding.titleText.text = "${bean.normalGiftTotal}元"
            bigGiftAmount = bean.normalGiftTotal
        }
    }
}
