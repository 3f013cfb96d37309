/*
 * Shows a fixed rules screen for the money-saving card. It sizes a top spacer to the status bar
 * height, fills a text view with six hard-coded rules, and wires a back button and a throttled
 * link that opens the unsupported-games dialog. All setup runs once, from onCreate through
 * initView.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Checkable
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.MoneyCardRuleActivityBinding
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.qtech.util.StatusBarUtil

class MoneyCardRuleActivity : BaseActivity() {

    companion object {

        fun start(act: Activity) {
            act.startActivity(Intent(act, MoneyCardRuleActivity::class.java))
        }
    }

    lateinit var mBinding: MoneyCardRuleActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // mBinding is assigned before super.onCreate runs; it is lateinit, so any read of it
        // before this line would throw UninitializedPropertyAccessException.
        mBinding = MoneyCardRuleActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        StatusBarUtil.setStatusBarStyle(this, false)
        applyStatusBarHeight()
        mBinding.ruleText.text = "1､省钱卡有效期从开通当日起算，重复购买省钱卡仅可叠加有效期时长。1元=10平台币\n\n" +
                "2､在省钱卡有效期内每日可领取50平台币，重复购卡不叠加每日领取次数，每日返还的平台币需当天领取。未及时领取的平台币，可使用补签卡进行补领，补领1次可获得50平台币。\n\n" +
                "3､在省钱卡有效期内，用户可使用补签卡补领过去7日未及时领取的平台币。如过去7日内省钱卡有效期中断，则以重新购卡日为可补签起点。\n\n" +
                "4､用户可使用积分换购补签卡，每个账号每自然月限购4张。所有补签卡仅可在获得的当个自然月内使用，逾期失效不做补发，请及时使用。\n\n" +
                "5､省钱卡为虚拟商品，请根据需求购买，售出将不予退款。应部分游戏厂商要求，以下游戏不支持使用平台币。\n\n" +
                "6､部分游戏厂商因运营计划调整，会出现中途变更对省钱卡的支持，平台将不定期更新“不支持游戏”列表。\n\n"

        mBinding.backButton.setOnClickListener {
            finish()
        }

        val unsupportedGameLink = mBinding.unsupportedGameLink
        // 800毫秒内的重复点击不处理
        unsupportedGameLink.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable view always passes this check, so only a non-checkable link is
            // throttled. For example, with a stored time of 1000 ms, a tap at 1500 is dropped (500
            // ≤ 800), while a tap at 1900 opens the dialog and stores 1900.
            if (currentTimeMillis - unsupportedGameLink.getClickTime() > 800L || unsupportedGameLink is Checkable) {
                unsupportedGameLink.setClickTime(currentTimeMillis)
                UnSupportGameDialog.show(this, 0)
            }
        }
    }

    fun applyStatusBarHeight() {
        val params = mBinding.vNavTop.layoutParams
        params.height = BTApp.getStatusBarHeight(this)
        mBinding.vNavTop.layoutParams = params
    }

    override fun initData() {
    }

    override fun initViewProperty() {
    }

}
