/*
 * Shows a focusable, wrap-content PopupWindow below the tapped view, with one line of white text
 * explaining the pay type. The text view is created in code and added to the inflated root once,
 * at construction. Each show only swaps the text, chosen by an exhaustive when over
 * WelfarePayType, and then drops the popup down from the anchor.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.dalsalor.yiyuan.enums.WelfarePayType

/**
 * Explains under the tapped view how the welfare's pay type counts the player's spending.
 */
class WelfarePayTypeTipsPopup(context: Context) : PopupWindow(
    WelfarePayTypeTipsPopupBindingInflater(context)().root,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {

    private val tipsText = TextView(context).also { it.setTextColor(Color.WHITE); (contentView as ViewGroup).addView(it) }

    fun show(anchor: View, payType: WelfarePayType) {
        tipsText.text = when (payType) {
            WelfarePayType.PAY -> "支付参与：按平台币支付的金额计算"
            WelfarePayType.RECHARGE -> "充值参与：按游戏内充值的金额计算"
        }
        showAsDropDown(anchor)
    }
}
