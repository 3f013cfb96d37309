package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.core.ui.welfare.view.ChoiceAwardView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.bean.welfare2.WelfareTitleReviewStyle
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBinding
import com.dalsalor.yiyuan.enums.WelfareTitleReviewStatus
import com.dalsalor.yiyuan.main.welfare.adapter.GiftCodeAdapter
import com.dalsalor.yiyuan.main.welfare.utils.WelfareGearMsgCreator
import com.dalsalor.yiyuan.main.welfare.utils.WelfareGiftCodeHelper
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.dialog.WelfareTitleRectifyDialog
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.helper.WelfareRecordRebatePrizeSelectHelper
import presenter.JoinRebateInfoPresenter
import tsch.stech.qtech.visibility.ApiResponse2

/**
 * One rebate application (activity/applyDetail by its "id" extra): the activity's remark, the tier
 * reached (WelfareGearMsgCreator), the review's steps, the codes and gifts it gave, a prompt for the
 * titles to rectify, and the prizes its rebate points buy (chosen by count, submitted through
 * JoinRebateInfoPresenter); after a choice the detail reloads.
 */
class ApplyWelfareDetailActivity : BaseActivity(), ChoiceAwardView {

    lateinit var binding: ActivityJoinRebateInfoBinding
    val presenter = JoinRebateInfoPresenter()
    private lateinit var prizeHelper: WelfareRecordRebatePrizeSelectHelper
    var applyResultId = 0
    var detail: JoinRebateInfoResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinRebateInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prizeHelper = WelfareRecordRebatePrizeSelectHelper(binding)
        binding.btnSubmit.setOnClickListener { detail?.let { prizeHelper.submitSelection(presenter, it) } }
        presenter.setView(this)
        applyResultId = intent.getIntExtra(ID, 0)
        presenter.requestApplyDetail(applyResultId)
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    override fun getDetail(data: JoinRebateInfoResult?) {
        detail = data
        binding.tvRemark.text = data?.baseData?.activityModelRemark ?: ""
        data ?: return
        prizeHelper.showRecord(data)
        // the tier reached and what is left to reach, the review's two steps, the codes given
        val (gearTitle, gearMessage) = WelfareGearMsgCreator.getGearMessage(data)
        binding.tvTitle.text = Html.fromHtml(gearTitle, Html.FROM_HTML_MODE_LEGACY)
        binding.tvMsg.text = Html.fromHtml(gearMessage, Html.FROM_HTML_MODE_LEGACY)
        val review = WelfareTitleReviewStatus.fromStatus(data.baseData.titleReviewStatus)
        showReviewStep(binding.tvStatus, review.getBeginStyle())
        showReviewStep(binding.tvStatus2, review.getEndStyle())
        binding.rvList.adapter = GiftCodeAdapter(ArrayList(data.baseData.giftCodes), copiedCodes, data.welfareData.autoSend)
        binding.rvAward.layoutManager = LinearLayoutManager(this)
        WelfareGiftCodeHelper(this).show(binding.rvAward, data.baseData.giftList)
        if (data.baseData.activityModelList.any { it.isRectify }) {
            // no request of the app's servers takes the new titles: confirming closes the prompt
            var rectify: WelfareTitleRectifyDialog? = null
            rectify = WelfareTitleRectifyDialog(this, data.baseData) { rectify?.dismiss() }
            rectify.show()
        }
    }

    private val copiedCodes = ArrayList<String>()

    private fun showReviewStep(step: TextView, style: WelfareTitleReviewStyle) {
        step.text = style.text
        if (style.textColor != 0) step.setTextColor(ContextCompat.getColor(this, style.textColor))
        step.setCompoundDrawablesRelativeWithIntrinsicBounds(style.icon, 0, 0, 0)
    }

    override fun selectPrize(result: ApiResponse2) {
        presenter.requestApplyDetail(applyResultId)
    }

    /** A passed re-apply check opens the application form for the same welfare. */
    override fun checkAgain(result: ApiResponse2) {
        val welfareId = detail?.welfareData?.welfareId ?: return
        openWelfareApply(this, welfareId)
    }

    override fun showErrorMessage(msg: String?) {
        showErrorMsg(msg)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val ID = "id"

        @JvmStatic
        fun jump(context: Context, applyResultId: Int) {
            val intent = Intent(context, ApplyWelfareDetailActivity::class.java)
            intent.putExtra(ID, applyResultId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** From a push: a new task, as no screen of the app may be open. */
        @JvmStatic
        fun jumpNewTask(context: Context, applyResultId: Int) {
            val intent = Intent(context, ApplyWelfareDetailActivity::class.java)
            intent.putExtra(ID, applyResultId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
