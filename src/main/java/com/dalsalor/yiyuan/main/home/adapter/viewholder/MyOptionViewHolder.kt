/*
 * Binds one row of the personal-center option list by its integer type. Type 1 shows the
 * platform-coin balance, type 6 shows a highlighted tip, and every other type hides the right-hand
 * text. The click handler switches on the same type to open the matching screen. User data is read
 * from UserManager during binding, so the values shown stay as they were until the next bind.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.View
import com.dalsalor.yiyuan.bean.init.OptionBean
import com.dalsalor.yiyuan.databinding.ItemMyOptionBinding
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import androidx.recyclerview.widget.RecyclerView
import app.core.common.util.StringChecks
import app.core.common.util.ext.ActivityHolder
import tsch.stech.sq.analytics.EventReporter

class MyOptionViewHolder(var item: ItemMyOptionBinding): RecyclerView.ViewHolder(item.root) {
    fun bindInvestAmount(){
        // Stays visible even with no user, in which case a default string is shown.
        item.tvRightContent.visibility = View.VISIBLE
        item.tvRightContent.setTextColor(ResExpFun.getColor(R.color.color_8A8A8F))
        val userData = UserManager.getInstance().userData
        userData?.let {
            // A logged-in user with no tip gets an empty string; the highlight colour is
            // color_FF7575.
            item.tvRightContent.text = StringChecks.highlight(
                it.investCardUserStatus?.personalTips?:"",
                ResExpFun.getColor(R.color.color_FF7575))
        } ?: run{
            item.tvRightContent.text = StringChecks.highlight(
                ResExpFun.getString(R.string.get_max_money), ResExpFun.getColor(R.color.color_FF7575))
        }
    }

    fun bindTtbAmount() {
        val userData = UserManager.getInstance().userData
        userData?.let {
            item.tvRightContent.visibility = View.VISIBLE
            item.tvRightContent.setTextColor(ResExpFun.getColor(R.color.appColor))
            // For example, an amount of 120 and a bonus of 30 give 120个（含30赠币）; toInt drops any
            // fraction of the bonus.
            item.tvRightContent.text = String.format(
                "%s个（含%d赠币）",
                it.ttbAmount, it.givePtb.toInt())
        } ?: run{
            // With no user, the balance text is hidden.
            item.tvRightContent.visibility = View.GONE
        }
    }

    fun bind(optionBean: OptionBean){
        item.option = optionBean
        val context = item.root.context
        when(optionBean.type){
            1 -> bindTtbAmount()
            6 -> bindInvestAmount()
            else -> {
                // Visibility and colour are reset because a recycled holder may still show text or
                // colour from a type 1 or type 6 row.
                item.tvRightContent.visibility = View.GONE
                item.tvRightContent.setTextColor(ResExpFun.getColor(R.color.color_8A8A8F))
            }
        }

        item.root.setOnClickListener {
            // Uses the bean captured at bind time; types not listed here do nothing on tap.
            when(optionBean.type) {
                0 -> {
                    // Opens the web page only when jumpUrl is non-empty; otherwise the tap has no
                    // effect.
                    if (StringChecks.isNotEmpty(optionBean.jumpUrl)) {
                        WebActivity.jump(context, optionBean.jumpUrl)
                    }
                }
                1 -> {
                    // Activity-based screens open only if an Activity is found from the context.
                    // If none is found, the tap is ignored, including the recharge event.
                    ActivityHolder.findActivity(context)?.let { activity ->
                        YYRechargeActivity.start(activity)
                        EventReporter.trackAndLog("personal_moneyrecharge_button_click_count",
                            "个人中心-平台币充值入口-点击数")
                    }
                }
                2 -> {
                    ActivityHolder.findActivity(context)?.let { activity ->
                        MyGiftListActivity.jump(activity)
                    }
                }
                3 -> {
                    ActivityHolder.findActivity(context)?.let { activity ->
                        MyVoucherActivity.jump(activity)
                    }
                }
                4 -> {
                    ActivityHolder.findActivity(context)?.let { activity ->
                        ApplyWelfareListActivity.jump(activity)
                    }
                }
                5 -> {
                    // Starts from the plain context and logs its event every time.
                    XiaoHaoActivity.jump(context)
                    EventReporter.trackAndLog("personal_recovery_click_count",
                        "个人中心-小号回收-点击数")
                }
                6 -> {
                    ActivityHolder.findActivity(context)?.let { activity ->
                        MyFragment.jump(activity)
                    }
                }
            }

        }
        // Applies the new option binding at once, so the row is correct before it is drawn.
        item.executePendingBindings()
    }
}
