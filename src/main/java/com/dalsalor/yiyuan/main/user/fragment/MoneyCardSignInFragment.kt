/*
 * Renders a savings-card sign-in screen from member data held in a companion field set by
 * newInstance, and forwards its clicks to a view model and a host-supplied SignInListener.
 * onCreateView inflates the binding, then setupViews fills the reward grid, advert list,
 * supplement button and exchange dialog from that shared member data. observeViewModel turns the
 * view model's receive, exchange and supplement responses into toasts and listener callbacks.
 * updateAdvertList can run before or after the view exists, because it edits the list the advert
 * adapter is built on.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardSignInBean
import com.dalsalor.yiyuan.databinding.MoneyCardSignInFragmentBinding
import com.dalsalor.yiyuan.main.user.adapter.AdvertAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardSignInAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MoneyCardSignInViewModel
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import java.util.ArrayList
import app.common.core.util.DialogHelper
import tsch.stech.sq.analytics.EventReporter

class MoneyCardSignInFragment : BTBaseFragment() {

    private lateinit var binding: MoneyCardSignInFragmentBinding
    private lateinit var signInAdapter: MoneyCardSignInAdapter
    private lateinit var advertAdapter: AdvertAdapter
    private lateinit var layoutInflater: LayoutInflater

    private var signInList: ArrayList<MoneyCardSignInBean> = arrayListOf()

    private var listener: SignInListener? = null
    private val viewModel: MoneyCardSignInViewModel by viewModels()
    private val advertList = arrayListOf<AdvertBean>()

    companion object {
        // Shared by every instance, so the most recent newInstance call decides what any of these
        // fragments shows; it must be set before the view is created or reading it throws.
        private lateinit var memberInfo: MoneyCardMemberInfoBean

        fun newInstance(data: MoneyCardMemberInfoBean): MoneyCardSignInFragment {
            memberInfo = data
            return MoneyCardSignInFragment().apply {
                signInList = data.recordVos
            }
        }
    }

    /**
     * 初始化视图
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        // first() throws if recordVos is empty, so the member data needs at least one record.
        binding.dateText.text = "每日可领取${memberInfo.recordVos.first().ptbNum}平台币"

        binding.rvSignIn.apply {
            setHasFixedSize(true)
            // Four reward cells per row.
            layoutManager = GridLayoutManager(requireContext(), 4)

            signInAdapter = MoneyCardSignInAdapter(signInList).also {
                this.adapter = it
            }
                .apply {
                    attachTo(binding.rvSignIn)
                    setOnClickStatusBtnListener(object : MoneyCardSignInAdapter.OnClickStatusBtnListener {
                        override fun onStatusBtnClick(bean: MoneyCardSignInBean) {
                            EventReporter.reportClick("newcard_receive_click_count", "新省钱卡-平台币领取-点击量")
                            // Any cell's button sends the same receive request; the tapped bean is
                            // not passed on.
                            viewModel.receiveAward(null)
                        }
                    })
                }
        }

        binding.rvAdList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            advertAdapter = AdvertAdapter(advertList).also {
                this.adapter = it
            }.apply {
                attachTo(binding.rvAdList)
                // p indexes advertList, the same list the adapter was built with, so positions
                // line up.
                setOnItemClickListener { _, _, p ->
                    listener?.onAdvertClick(advertList[p])
                }
            }
        }

        binding.usableCountText.text = "x${memberInfo.usableTotal}"

        // The button is highlighted when usable cards remain or the monthly supplement count is
        // not yet used up; for example, usableTotal 0 with haveMonthlyTotal 3 of monthlyTotal 3
        // falls to the disabled background.
        val statusBtnBg: Int = when {
            memberInfo.usableTotal != 0 -> R.drawable.money_card_sign_in_renewal_btn_hightlight
            memberInfo.haveMonthlyTotal != memberInfo.monthlyTotal -> R.drawable.money_card_sign_in_renewal_btn_hightlight
            else -> R.drawable.money_card_sign_in_renewal_btn_disable
        }

        val statusBtnTextColor: Int = when {
            memberInfo.usableTotal != 0 -> Color.parseColor("#552A1E")
            memberInfo.haveMonthlyTotal != memberInfo.monthlyTotal -> Color.parseColor("#552A1E")
            else -> Color.parseColor("#8A8A8F")
        }

        // Matches the two when blocks: a disabled look always comes with a click that does
        // nothing.
        val isDisable = if (memberInfo.usableTotal != 0) {
            false
        } else memberInfo.haveMonthlyTotal == memberInfo.monthlyTotal

        binding.tipText.apply {
            setBackgroundResource(statusBtnBg)
            setTextColor(statusBtnTextColor)

            setOnClickListener {
                if (!isDisable) viewModel.supplementSignIn(null)
            }
        }

        // While the monthly count is not yet reached, the exchange rule link replaces the points
        // text; once it is reached, the rule link stays INVISIBLE and keeps its layout space.
        if (memberInfo.haveMonthlyTotal != memberInfo.monthlyTotal) {
            binding.apply {
                pointsText.visibility = View.GONE
                ruleText.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                pointsText.visibility = View.VISIBLE
                ruleText.visibility = View.INVISIBLE
            }
        }

        binding.ruleText.setOnClickListener {
            DialogHelper.showDialog(
                activity,
                "兑换提示",
                binding.root,
                object : DialogHelper.OnDialogClickListener {
                    override fun onPositiveClick() {
                        // only exchange while supplement cards are still available this month
                        if (memberInfo.haveMonthlyTotal != memberInfo.monthlyTotal) {
                            viewModel.exchangeSignIn(null)
                        }
                    }

                    override fun onNegativeClick() {}
                },
                "是否消耗${memberInfo.integralNumber}积分兑换补签卡？",
                "取消",
                "确定"
            )
        }

        var signButtonTextString = "补签卡（${memberInfo.haveMonthlyTotal}/${memberInfo.monthlyTotal}）"
        val signButtonTextSpannable = SpannableString(signButtonTextString)
        // The prefix before the count is four characters, so index 4 starts haveMonthlyTotal; for
        // a value of 12 the span covers indices 4 to 6, coloring only "12".
        signButtonTextSpannable.setSpan(
            ForegroundColorSpan(ResExpFun.getColor(R.color.appColor)),
            4,
            4 + memberInfo.haveMonthlyTotal.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.signButtonText.text = signButtonTextSpannable

        binding.rewardText.text = "消耗${memberInfo.integralNumber}积分"

        binding.statusText.setOnClickListener { listener?.onStatusClick() }
    }

    /**
     * 初始化ViewModel数据监听
     */
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so observers stop when the view is destroyed and are
        // registered again on each onCreateView.
        viewModel.signInReceive.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                showToast_("领取成功")
                listener?.onAwardReceived()
            } else showToast_(it.message)
        }

        viewModel.signInExchange.observe(viewLifecycleOwner) {
            // Maps the response code to 1 for success and 2 for failure, and passes the same value
            // to notifySignInResult and the event report.
            val result = if (it.code == 0) 1 else 2
            notifySignInResult(result)
            EventReporter.reportExchangeResult(result)

            // The server message is shown whether or not the exchange succeeded.
            showToast_(it.message)
        }

        viewModel.signInSupplement.observe(viewLifecycleOwner) {
            val result = if (it.code == 0) 1 else 2
            notifySignInResult(result)
            EventReporter.reportSupplementResult(result)

            showToast_(it.message)

        }
    }

    /**
     * 更新Advert数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdvertList(data: AdvertDataBean) {
        // The list is edited in place rather than replaced, because the adapter holds this same
        // object.
        advertList.apply {
            clear()
            addAll(data.advertList)
        }

        // Before onCreateView the adapter does not exist yet, so only the data is stored and the
        // adapter picks it up when it is created.
        if (::advertAdapter.isInitialized) advertAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before setupViews and observeViewModel, which both read it.
        binding = MoneyCardSignInFragmentBinding.inflate(inflater, container, false)
        layoutInflater = inflater

        setupViews()
        observeViewModel()

        return binding.root
    }

    /**
     * 设置签到相关事件回调监听器
     */
    fun setOnSignInClickListener(listener: SignInListener) {
        // Every callback uses a null-safe call, so without a listener clicks and results only show
        // toasts and send requests.
        this.listener = listener
    }

    /**
     * 通知签到结果
     */
    private fun notifySignInResult(result: Int) {
        // Failures (2) give no callback; the host learns of them only through the toast.
        if (result == 1) listener?.onSignInSuccess()
    }

    /**
     * 签到相关事件回调接口
     */
    interface SignInListener {
        fun onStatusClick()
        fun onAdvertClick(bean: AdvertBean)
        fun onSignInSuccess()
        fun onAwardReceived()
    }
}
