/*
 * Reacts to a welfare item tapped in the gift dialog. Behind a login check, it either claims the
 * item or opens the page where it can be used, then reports the matching analytics event. Finally
 * it dismisses the fragment's gift dialog.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.app.Dialog
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.dialog.welfare.BindingPhoneDialog
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherDetailActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.growingio.android.sdk.autoburry.VdsAgent
import app.ui.common.callback.GiftWelfareCallback
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter

internal class Gift648ClickCallback(private val fragment: GameInfoFragment) : GiftWelfareCallback {
    override fun onWelfare(bean: GiftWelfareBean) {
        // Nothing in the when runs unless requireLogin returns true, but the dialog is still
        // dismissed below either way.
        if (LoginHelper.requireLogin(fragment.requireActivity())) {
            bean.run {
                // Status 1 takes the claim path, and 2 or 3 take the use path; any other value
                // only dismisses the dialog.
                when (receiveStatus) {
                    1 -> {
                        UserManager.getInstance().userData?.run {
                            // Claiming needs a bound phone; without one, a binding dialog is shown
                            // instead, and with no user data neither happens.
                            if (bindPhone()) {
                                fragment.gift648ClickListener.onGet648Click(bean)
                            } else {
                                val dialog: Dialog = BindingPhoneDialog(
                                    fragment.requireActivity(),
                                    PhoneBindCallback(fragment)
                                )
                                dialog.show()
                                VdsAgent.showDialog(dialog)
                            }
                        }
                        // The click is reported even when the claim was deferred to phone binding;
                        // receiveType 1 marks a voucher and anything else a gift.
                        fragment.gameInfo?.also {
                            if (receiveType == 1) {
                                EventReporter.reportVoucher648ReceiveClick(fragment.gameId, it.gameName)
                            } else {
                                EventReporter.reportGiftReceiveClick(fragment.gameId, it.gameName)
                            }
                        }
                    }

                    2, 3 -> {
                        if (receiveType == 1) {
                            // The voucher page opens only when the fragment has game info, since
                            // it needs that game's id.
                            fragment.gameInfo?.run {
                                VoucherDetailActivity.jump(
                                    fragment.requireActivity(),
                                    bean.voucherId,
                                    false,
                                    gameId
                                )
                            }
                        } else {
                            GiftMainActivity.startGift(fragment.requireActivity(), giftId)
                        }
                        fragment.gameInfo?.also {
                            if (receiveType == 1) {
                                EventReporter.reportVoucherUseClick(fragment.gameId, it.gameName)
                            } else {
                                EventReporter.reportGift648UsedClick(fragment.gameId, it.gameName)
                            }
                        }
                    }
                }
            }
        }
        // Runs on every path, including a refused login, so the dialog closes after any tap.
        fragment.giftWelfareDialog?.dismiss()
    }
}
