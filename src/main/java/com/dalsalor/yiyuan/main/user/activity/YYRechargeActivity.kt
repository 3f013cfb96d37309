/*
 * Sells platform currency (ptb) through WeChat or Alipay, at ten ptb per yuan as shown on the pay
 * button. An amount chosen from the grid or typed into the field sets ptb, and changePayText shows
 * it in yuan. The pay click checks ptb and calls RechargeViewModel.recharge. The observer on that
 * call stores orderId in wx_pay_orderid and passes the response to PayUtil. Alipay results come
 * back through handler, WeChat results through wx_pay_state, and onResume asks QueryViewModel
 * about any stored order, whose observer finishes the screen on code 0 and clears the id.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.utils.AppInstallUtils
import tsch.stech.sq.analytics.ToastUtil
import app.core.helper.common.EventTracker
import tsch.stech.sq.analytics.ToastUtil as ToastHelper
import common.event.pay.model.PayStateEvent as WxPayStateEvent
import tsch.stech.qtech.util.LoginHelper
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.recharge.PayResult
import com.dalsalor.yiyuan.bean.recharge.RechargeData
import com.dalsalor.yiyuan.databinding.ActYyrechargeBinding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.PlayGameRechargeListDialog
import com.dalsalor.yiyuan.dialog.PtbRechargeTipDialog
import com.dalsalor.yiyuan.dialog.UnAuthDialog
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import com.dalsalor.yiyuan.main.user.adapter.RCAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.QueryViewModel
import com.dalsalor.yiyuan.main.user.viewmodel.RechargeViewModel
import com.dalsalor.yiyuan.utils.PayUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.norteria.yiyuan.R
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class YYRechargeActivity : BaseActivity() {

    /**
     * Amount in ptb, where 0 means nothing is chosen; the pay click rejects anything below 10.
     */
    var ptb = 0
    var adapter: RCAdapter? = null
    var mViewModel: RechargeViewModel? = null
    var binding: ActYyrechargeBinding? = null
    var mApi: IWXAPI? = null
    var queryvm: QueryViewModel? = null
    /**
     * Screen-local choice: 1 is WeChat and 2 is Alipay, defaulting to Alipay; recharge is called
     * with the opposite codes.
     */
    var payType = 2

    //处理支付宝支付结果
    @SuppressLint("HandlerLeak")
    @JvmField
    val handler = object : Handler() {
        // Only ALI_PAY_RESULT messages are handled, and their obj must be the Map<String, String>
        // from payV2. Status "9000" posts refresh events and closes the screen, "6001" counts as
        // cancelled, and any other status counts as failed. The reported result codes are 1, 4 and
        // 2 respectively.
        override fun handleMessage(msg: Message) {
            if (msg.what == ALI_PAY_RESULT) {
                @Suppress("UNCHECKED_CAST")
                val result = msg.obj as Map<String, String>
                val resultStatus = PayResult(result).resultStatus
                if (resultStatus == ALI_PAY_SUCCESS) {
                    EventBus.getDefault().post("change_userinfo", "change_userinfo")
                    EventBus.getDefault().post("zfb", "ttb_recharge_change")
                    showToast("支付宝充值成功")
                    finish()
                    EventTracker.reportRechargeResult(1)
                } else if (resultStatus == ALI_PAY_CANCEL) {
                    showToast("充值取消")
                    EventTracker.reportRechargeResult(4)
                } else {
                    showToast("充值失败")
                    EventTracker.reportRechargeResult(2)
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun initViewProperty() {
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYyrechargeBinding.inflate(layoutInflater)

        setContentView(binding!!.root)
        //设置账号名
        binding!!.tvAccount.text = "充值账号：" + LoginHelper.getUserData()?.username
        //设置平台币余额
        binding!!.tvBalance.text =
            getString(
                R.string.string_my_balance,
                LoginHelper.getUserData()?.ttbAmount.toString()
            )

        binding!!.tvGivePtb.text =
            getString(
                R.string.string_my_giveptb,
                LoginHelper.getUserData()?.givePtb?.toDouble().toString()
            )

        adapter = RCAdapter(this) {
            // Grid values are multiplied by 10, so a tile of 6 sets ptb = 60 and the button shows
            // "支付6.0元". ptb is set after clearing the field, because the empty-text branch of
            // onTextChanged resets ptb to 0.
            binding?.etAmount?.setText("")
            ptb = it * 10
            binding?.etAmount?.clearFocus()
            this.hideSoftKeyboard(this)
            changePayText()
            EventTracker.reportAmountSelect(ptb)
        }
        //设置布局管理器
        binding!!.rvAmount.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        //设置适配器
        binding!!.rvAmount.adapter = adapter

        // Runs once before any listener so the default payType of 2 starts highlighted.
        selectPayType()

        //微信支付所需的
        mApi = WXAPIFactory.createWXAPI(this, null)

        //微信选择
        binding!!.layoutWechat.setOnClickListener {
            EventTracker.reportPayTypeSelect(1)
            payType = 1
            selectPayType()
        }

        //支付宝选择
        binding!!.layoutAlipay.setOnClickListener {
            EventTracker.reportPayTypeSelect(2)
            payType = 2
            selectPayType()
        }

        binding!!.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Empty text resets ptb to 0. Otherwise the trimmed text is parsed with toInt, so the
            // field must hold only digits within Int range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding?.etAmount?.setBackgroundResource(R.drawable.bg_round_2_gray511)
                    ptb = 0
                    changePayText()
                } else {
                    // -1 goes to the adapter when a typed amount takes over from a grid tile.
                    adapter?.setSelectPosition(-1)
                    binding?.etAmount?.setBackgroundResource(R.drawable.bg_round_2_gray521)
                    ptb = binding?.etAmount?.text.toString().trim().toInt()
                    changePayText()
                    EventTracker.reportAmountSelect(ptb)
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding!!.tvPay.setOnClickListener {
            // 10 ptb is 1 yuan, the smallest amount that can be paid.
            if (ptb < 10) {
                showToast_("平台币需10个起充")
                return@setOnClickListener
            }
            EventTracker.reportPayClick(ptb, payType)
            if (payType == 1) {
                //微信
                if (ptb > 30000) {
                    showToast_("微信充值单日限额3000")
                    return@setOnClickListener
                }
                if (AppInstallUtils.isWechatInstalled(this)) {
                    // WeChat is sent to the view model as 2 and Alipay as 1, the reverse of the
                    // local payType values.
                    mViewModel?.recharge(ptb, 2, this)
                } else {
                    showToast("未安装微信！")
                }
            } else if (payType == 2) {
                //支付宝
                if (AppInstallUtils.isAlipayInstalled(this)) {
                    mViewModel?.recharge(ptb, 1, this)
                } else {
                    showToast("未安装支付宝！")
                }
            }
        }

        // Both view models are fetched after the listeners are set, which is why the pay click
        // reaches mViewModel through a safe call.
        mViewModel = ViewModelProvider(this).get(RechargeViewModel::class.java)

        queryvm = ViewModelProvider(this).get(QueryViewModel::class.java)
        // Order query result: code 0 posts the refresh events, tagging the source from payType,
        // and closes the screen. Any other code shows the server message. The stored id is cleared
        // in both cases so onResume does not query the same order again.
        queryvm!!.data.observe(this) {
            if (it.code == 0) {
                showToast("充值成功")
                EventBus.getDefault().post("change_userinfo", "change_userinfo")
                if (payType == 1) {
                    EventBus.getDefault().post("wx", "ttb_recharge_change")
                } else {
                    EventBus.getDefault().post("zfb", "ttb_recharge_change")
                }
                finish()
            } else {
                it.message?.let { msg ->
                    ToastUtil.show(msg)
                }
            }
            wx_pay_orderid = ""
        }

        // The order id is saved before PayUtil.pay starts the payment app, so that onResume can
        // query the order when the user returns. A response with no data starts no payment.
        mViewModel!!.data.observe(this) {
            if (it != null) {
                it.payType
                val data: RechargeData.DataBean? = it.data.data
                if (data != null) {
                    wx_pay_orderid = data.orderId
                    PayUtil.getInstance().pay(it, PAY_RESULT, this)
                }
            }
        }

        binding?.tvRecord?.setOnClickListener {
            //平台币充值记录
            RechargedListActivity.start(this)
        }

        binding?.ivTip?.setOnClickListener {
            PtbRechargeTipDialog(this).show()
        }

        binding?.let { setupGameListLink(it.tvDes) }

        // Loads page 1 of the played-game list when the screen opens and shows the dialog only if
        // it has entries. The dialog gets a lambda for loading later pages.
        lifecycleScope.launch {
            val data = mViewModel?.getPlayGameList(1)
            if (data != null && data.dataPage.result.isNotEmpty()) {
                PlayGameRechargeListDialog(this@YYRechargeActivity, data, { page ->
                    mViewModel?.getPlayGameList(page)
                }).show()
            }
        }

    }


    //记录支付订单号 如果不为空则需要在onResume中查询订单状态
    var wx_pay_orderid = ""

    override fun onResume() {
        super.onResume()
        EventTracker.reportEvent("moneyrecharge_pageview_count", "平台币充值浏览量")
        // Runs for every stored order id, whichever method was used. The 800 ms delay on the IO
        // dispatcher comes before the status query.
        if (wx_pay_orderid.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(800)
                queryvm?.queryOrder(wx_pay_orderid)
            }
        }
    }

    /**
     * 选择支付方式
     */
    fun selectPayType() {
        // Both options are reset to unselected first, and then only the one matching payType is
        // highlighted. The WeChat tip is shown only for payType 1, and any other value leaves both
        // options unselected.
        binding?.ivWechatSelected?.visibility = View.GONE
        binding?.ivAlipaySelected?.visibility = View.GONE
        binding?.bgWechat?.setBackgroundResource(R.drawable.bg_round_2_gray51)
        binding?.bgAlipay?.setBackgroundResource(R.drawable.bg_round_2_gray51)
        binding?.tvWechatTip?.visibility = View.GONE
        when (payType) {
            1 -> {
                binding?.tvWechatTip?.visibility = View.VISIBLE
                binding?.ivWechatSelected?.visibility = View.VISIBLE
                binding?.bgWechat?.setBackgroundResource(R.drawable.bg_round_2_gray52)
            }
            2 -> {
                binding?.ivAlipaySelected?.visibility = View.VISIBLE
                binding?.bgAlipay?.setBackgroundResource(R.drawable.bg_round_2_gray52)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupGameListLink(textview: TextView) {
        // The clickable and coloured spans run from tip.length to the end, so only the appended
        // list label acts as a link.
        val tip = getString(R.string.string_no_support_game_des)
        val sp = SpannableStringBuilder(
            "${tip}平台币可用游戏名单>"
        )
        sp.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    UnSupportGameDialog.show(this@YYRechargeActivity, 1)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            tip.length, sp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sp.setSpan(
            ForegroundColorSpan(ResExpFun.getColor(R.color.appColor)),
            tip.length, sp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        textview.movementMethod = LinkMovementMethod.getInstance()
        textview.text = sp
    }

    companion object {

        /**
         * When requireLogin returns false the screen is not launched.
         */
        fun start(activity: Activity?) {
            if (!LoginHelper.requireLogin(activity)) {
                return
            }
            val intent = Intent(activity, YYRechargeActivity::class.java)
            activity?.startActivity(intent)
        }

        /**
         * Request code handed to PayUtil.pay with each recharge response.
         */
        const val PAY_RESULT = 1002

        //支付宝 接口返回码
        const val ALI_PAY_SUCCESS = "9000" //成功
        const val ALI_PAY_CANCEL = "6001" //用户取消
        /**
         * Message.what used by goZFBPay and checked in handler.
         */
        const val ALI_PAY_RESULT = 1001 //调用支付宝返回码
    }

    @SuppressLint("SetTextI18n")
    fun changePayText() {
        // For example, ptb 155 gives 155 / 10 = 15.5, shown as "支付15.5元", while 0 or less shows
        // "支付0元" without a decimal.
        if (ptb <= 0) {
            binding?.tvPay?.text = "支付${0}元"
        } else {
            val yuan = formatOneDecimal(ptb.toDouble() / 10)
            binding?.tvPay?.text = "支付${yuan}元"
        }
    }

    /**
     * The "0.0" pattern always keeps one decimal, so 6.0 becomes "6.0". The decimal separator
     * follows the default locale.
     */
    fun formatOneDecimal(amount: Any?): String? {
        val decimalFormat = DecimalFormat()
        decimalFormat.applyPattern("0.0")
        return decimalFormat.format(amount)
    }

    override fun initData() {
    }

    /**
     * 微信充值结果
     */
    @Subscriber(tag = "wx_pay_state", mode = ThreadMode.MAIN)
    private fun wx_pay_state(it: WxPayStateEvent) {
        if (it.isSuccess()) {
            EventBus.getDefault().post("change_userinfo", "change_userinfo")
            showToast("微信充值成功")
            finish()
            EventTracker.reportRechargeResult(1)
        } else {
            showToast("微信充值失败")
            EventTracker.reportRechargeResult(2)
        }
    }

    /**
     * A null message is ignored. A message containing "账号未实名" opens UnAuthDialog, whose confirm
     * button opens VerifyIDActivity with 2 if the user is already authenticated and 1 otherwise.
     * Any other message is shown as a toast.
     */
    override fun showErrorMsg(msg: String?) {
        msg?.let {
            if (msg.contains("账号未实名")) {
                UnAuthDialog(this, object : OKDialog.OkCallback {
                    override fun onConfirm() {
                        VerifyIDActivity.jump(
                            this@YYRechargeActivity,
                            if (LoginHelper.isAuthenticated()) 2 else 1
                        )
                    }

                    override fun onCancel() {
                    }
                }).show()
            } else {
                ToastHelper.show(this, "$msg")
            }
        }

    }


    /**
     * 隐藏软键盘
     */
    fun hideSoftKeyboard(activity: Activity?) {
        // The passed activity is used only to get the service; the keyboard is hidden through
        // etAmount's window token.
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding?.etAmount?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

}
