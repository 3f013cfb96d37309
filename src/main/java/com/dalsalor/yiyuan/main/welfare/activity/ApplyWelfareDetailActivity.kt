package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.client.core.ui.welfare.view.ChoiceAwardView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBinding
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.helper.WelfareRecordRebatePrizeSelectHelper
import presenter.JoinRebateInfoPresenter
import tsch.stech.qtech.visibility.ApiResponse2

/**
 * One rebate application (activity/applyDetail by its "id" extra): the activity's remark and the
 * prizes its rebate points buy (chosen by count, submitted through JoinRebateInfoPresenter); after
 * a choice the detail reloads.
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
        data?.let { prizeHelper.showRecord(it) }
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
