/*
 * Shows a small cash card whose texts and badge follow the current user's data. Tapping it opens
 * the card through MyFragment.showMoneyCard, and each user LiveData value is passed to
 * updateCardStatus, which restyles the label from the card's status fields.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBinding
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class MoneyCardFragment : BTBaseFragment() {
    private var binding: FragmentMoneyCardBinding? = null
    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //小额现金卡
        binding = FragmentMoneyCardBinding.inflate(inflater, container, false)
        binding?.rootLayout?.setOnClickListener {
            MyFragment.showMoneyCard(requireActivity())
        }
        UserManager.instance.getUserLiveData().observe(viewLifecycleOwner) {
            updateCardStatus(it)
        }
        return binding?.root
    }

    fun updateCardStatus(data: UserData?) {
        binding?.apply {
            // Only null user data sets the default texts; user data without investCardUserStatus
            // leaves every view as it was.
            if (data == null) {
                tipText.text = "最高可领取200元"//默认显示文案
                cardHandText.text = "立即抢购" //默认显示文案
            }
            data?.investCardUserStatus?.also { it ->
                cardHandText.visibility = View.VISIBLE
                icon.visibility = View.GONE
                // Statuses 0 and 2 share the app-colour style, and status 1 depends on
                // todayReceiveStatus; any other status keeps the label's previous text and style.
                if (it.status == 0 || it.status == 2) {
                    cardHandText.text = it.todayTips
                    cardHandText.setTextColor(ResExpFun.getColor(R.color.appColor))
                    cardHandText.setBackgroundResource(R.drawable.bg_gdfsg)
                }
                if (it.status == 1) {
                    if (it.todayReceiveStatus == 1) {
                        cardHandText.text = it.todayTips
                        cardHandText.setTextColor(Color.parseColor("#191B1B"))
                        cardHandText.setBackgroundResource(R.drawable.bg_gdfsg1)
                    }
                    // Status 1 with receive status 2 hides the label and shows the icon instead,
                    // though the label's text and style are still set.
                    if (it.todayReceiveStatus == 2) {
                        cardHandText.text = it.todayTips
                        cardHandText.visibility = View.GONE
                        icon.visibility = View.VISIBLE
                        cardHandText.setTextColor(ResExpFun.getColor(R.color.appColor))
                        cardHandText.setBackgroundResource(R.drawable.bg_gdfsg)
                    }
                }
                // Set for every non-null status, whichever branch ran above.
                tipText.text = it.receivedPtbTips
            }
        }
    }
}
