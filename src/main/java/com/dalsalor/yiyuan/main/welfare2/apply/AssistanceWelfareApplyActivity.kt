package com.dalsalor.yiyuan.main.welfare2.apply

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppUtils
import kotlinx.coroutines.launch

/**
 * The rebate application filed as a customer-service work order: the same form, submitted through
 * submitAssistanceWelfareApply; each answer opens the work-order page for its record.
 */
class AssistanceWelfareApplyActivity : WelfareApplyActivity() {

    /** The welfare (activity) applied for. */
    fun actId(): Int = intent.getIntExtra(KEY_WELFARE_ID, 0)

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            collectKefuLinkAtStarted(this@AssistanceWelfareApplyActivity, Lifecycle.State.STARTED, viewModel.applyFlow)
        }
    }

    override fun submitApplyData() {
        viewModel.prepareAssistanceApply()
    }

    /** Opens the work-order page; its token placeholder takes the signed-in user's token. */
    fun openWebPage(link: String) {
        WebActivity.jump(this, link.format(AppUtils.getLoginData()?.token.orEmpty()))
    }

    companion object {
        @JvmStatic
        fun jump(context: Context, welfareId: Int) {
            context.startActivity(Intent(context, AssistanceWelfareApplyActivity::class.java).putExtra(KEY_WELFARE_ID, welfareId))
        }
    }
}
