/*
 * Runs a money-card lottery dialog. When bean.status is 1 the button spends remaining draws;
 * otherwise the button and pay layout hand control to the callback and close. Starting a draw runs
 * a self-reposting Runnable that scrolls a horizontal card strip, appending the five card images
 * whenever the index reaches the list's end. Near the scroll limit it asks the view model for the
 * result. The LiveData observer then stops the scroll and swaps the purchase view for the winning
 * view, while request errors come back through showErrorMsg.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.databinding.DialogMoneyCardLotteryBinding
import com.dalsalor.yiyuan.main.user.adapter.SaveCardTypeAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.LotteryCardViewModel
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.visibility.ErrorCallback
import shared.core.app.visibility.callback.LotteryCallback
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2

class MoneyCardLotteryDialog(private var activity: Activity, private var bean: MoneyCardLimitActivitiesBean, var callBack: LotteryCallback) : Dialog(activity, R.style.LaunchGameDialog), ErrorCallback<String> {
    private val binding: DialogMoneyCardLotteryBinding = DialogMoneyCardLotteryBinding.inflate(layoutInflater)
    /**
     * Filled once in initData; indices 0 to 4 are the images shown for investCardType 1 to 5 in
     * the result observer.
     */
    private val drawableIds = arrayListOf<Int>()
    /**
     * Backing list of the adapter; it starts as one copy of drawableIds and gains another copy
     * each time scrolling reaches its end, and it is never trimmed.
     */
    private val adapterData = arrayListOf<Int>()
    private var adapter: SaveCardTypeAdapter? = null
    private var viewModel: LotteryCardViewModel? = null
    private var requested = false
    /**
     * Reset only in initData, so it keeps growing across draws in the same dialog.
     */
    private var scrollIndex = 0
    /**
     * True from the tap that starts a draw until a result arrives or the dialog closes; it blocks
     * the close button and a second draw.
     */
    private var drawing = false
    /**
     * Grows by scrollStep per step; calls proceed while it is at most 250, so a draw posts 126
     * steps, reaching 252, and the 127th call stops.
     */
    private var scrollTotal = 0L
    private val maxScroll = 250L
    /**
     * Used both as the post delay and as the scrollTotal increment.
     */
    private val scrollStep = 2L
    private val handler = Handler()

    /**
     * Receives failures from the draw request, since the dialog passes itself to
     * startLimitActivitiesLuckyDraw, then closes after the toast.
     */
    override fun showErrorMsg(content: String?) {
        ToastUtil2.showToast(activity, "" + content)
        dismiss()
    }

    /**
     * Every close path ends here, so removing the callback stops any scroll still in flight and
     * the callback always hears close.
     */
    override fun dismiss() {
        callBack.close()
        handler.removeCallbacks(scrollRunnable)
        drawing = false
        super.dismiss()
    }

    private fun initViews() {
        binding.broadcastMoneyCardLottery.requestFocus()
        adapter = SaveCardTypeAdapter(activity, adapterData)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.monthlyDiscountCardList.layoutManager = linearLayoutManager
        binding.monthlyDiscountCardList.adapter = adapter
        // Status 1 shows the remaining-draw count and a free draw label; any other value shows the
        // pay layout and the price on the button.
        if (bean.status == 1) {
            AppState.needRefresh = false
            binding.moneyCardPayTypeLayout.visibility = View.GONE
            binding.lotteryCountText.visibility = View.VISIBLE
            val ss = SpannableString("还剩余" + bean.awardTotal + "次抽奖机会")
            val graySpan = ForegroundColorSpan(ResExpFun.getColor(R.color.color_FF666666))
            val yellowSpan = ForegroundColorSpan(Color.parseColor("#FF7575"))
            ss.setSpan(graySpan, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The prefix text has 3 characters, so the count starts at index 3; with awardTotal 12
            // this span covers indices 3 to 5, over the digits, on top of the whole-text gray
            // span.
            ss.setSpan(yellowSpan, 3, bean.awardTotal.toString().length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.lotteryCountText.text = ss
            binding.startLotteryButton.text = "立即抽奖"
        } else {
            binding.moneyCardPayTypeLayout.visibility = View.VISIBLE
            binding.lotteryCountText.visibility = View.GONE
            binding.startLotteryButton.text = "¥${bean.money}立即抽奖"
        }
        binding.startLotteryButton.setOnClickListener {
            if (bean.status == 1) {
                if (bean.awardTotal <= 0) {
                    ToastUtil.showToast(context, "你没有抽奖次数~")
                    return@setOnClickListener
                }
                // Taps during a draw skip this block but still report the pick event below.
                if (!drawing) {
                    drawing = true
                    requested = false
                    scrollTotal = 0L
                    advanceScroll()
                    // The decrement is what the zero check above reads on the next tap.
                    bean.awardTotal--
                }
                EventReporter.reportLuckdrawPopupPick(bean.activityId)
            } else {
                callBack.onBuy()
                EventReporter.reportNewCardPayPickClick(bean.activityId)
                dismiss()
            }
        }

        binding.commitWinningButton.setOnClickListener {
            dismiss()
        }

        // Closing is refused while drawing so the scroll and pending result are not cut off.
        binding.closeButton.setOnClickListener {
            if (drawing) {
                ToastUtil.showToast(context,"正在抽奖,请勿关闭~")
                return@setOnClickListener
            }
            EventReporter.reportNewCardLuckdrawCloseClick(bean.activityId)
            dismiss()
        }

        binding.moneyCardPayTypeLayout.setOnClickListener {
            callBack.onClick()
            dismiss()
        }
    }

    private val scrollRunnable = Runnable {
        advanceScroll()
    }

    // Scrolls the card strip one step at a time; the draw result is requested shortly before the scroll limit is reached.
    private fun advanceScroll() {
        // The result is requested once, when scrollTotal first reaches 242 (242 + 9 >= 250), after
        // 121 steps. requested is reset in initData and when a draw starts, so each draw sends at
        // most one request.
        if (scrollTotal + 9 >= maxScroll && !requested) {
            viewModel?.startLimitActivitiesLuckyDraw(bean.activityId, this)
            requested = true
        }
        if (scrollTotal > maxScroll) {
            return
        }
        val newScrollIndex = scrollIndex + 1
        // With five images, reaching index 5 grows the list to 10, so the strip always has items
        // past the current index.
        if (newScrollIndex >= adapterData.size) {
            adapterData.addAll(drawableIds)
            adapter?.notifyDataSetChanged()
        }
        // In a horizontal layout only the x value moves the list, so each step scrolls by
        // scrollIndex pixels and the speed grows step by step.
        binding.monthlyDiscountCardList.scrollBy(scrollIndex, newScrollIndex)
        scrollIndex = newScrollIndex
        handler.postDelayed(scrollRunnable, scrollStep)
        scrollTotal += scrollStep
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        window?.decorView?.setPadding(DimenUtils.dpToPx(20, context), 0, DimenUtils.dpToPx(20, context), 0)
        setCanceledOnTouchOutside(false)
        // Back and outside touches cannot close the dialog, so it closes only through the buttons,
        // the error path or the result screen.
        setCancelable(false)
        // initData fills adapterData and creates the view model before initViews builds the
        // adapter over that list.
        initData()
        initViews()
        EventReporter.reportLuckdrawPopupView(bean.activityId)
    }

    private fun initData() {
        requested = false
        drawableIds.apply {
            add(R.drawable.weeks_card_lottery)
            add(R.drawable.month_card_lottery)
            add(R.drawable.season_card_lottery)
            add(R.drawable.half_year_card_lottery)
            add(R.drawable.year_card_lottery)
        }
        adapterData.addAll(drawableIds)
        viewModel = LotteryCardViewModel()
        drawing = false
        scrollIndex = 0
        scrollTotal = 0L
        binding.broadcastMoneyCardLottery.setContentWithAnim(bean.awardContentList, R.anim.right_in, R.anim.left_out)
        // Not tied to a lifecycle; each posted value stops the scroll and clears drawing, even
        // when the value is null.
        viewModel?.activitiesLuckyDrawLiveData?.observeForever { resultBean ->
            handler.removeCallbacks(scrollRunnable)
            drawing = false
            if (resultBean != null) {
                // A type outside 1 to 5 changes neither image nor text, yet the winning view is
                // still shown below.
                when (resultBean.investCardType) {
                    1 -> {
                        Glide.with(context).load(drawableIds[0]).into(binding.winningCardImage)
                        binding.winningTipsText.text = "恭喜你抽中了周卡～"
                    }
                    2 -> {
                        Glide.with(context).load(drawableIds[1]).into(binding.winningCardImage)
                        binding.winningTipsText.text = "恭喜你抽中了月卡～"
                    }
                    3 -> {
                        Glide.with(context).load(drawableIds[2]).into(binding.winningCardImage)
                        binding.winningTipsText.text = "恭喜你抽中了季卡～"
                    }
                    4 -> {
                        Glide.with(context).load(drawableIds[3]).into(binding.winningCardImage)
                        binding.winningTipsText.text = "恭喜你抽中了半年卡～"
                    }
                    5 -> {
                        Glide.with(context).load(drawableIds[4]).into(binding.winningCardImage)
                        binding.winningTipsText.text = "恭喜你抽中了年卡～"
                    }
                }
                binding.buyLotteryRoot.visibility = View.GONE
                binding.winningRoot.visibility = View.VISIBLE
                // Called only after a non-null result has switched the dialog to the winning view.
                callBack.onRefresh()
            }
        }
    }
}
