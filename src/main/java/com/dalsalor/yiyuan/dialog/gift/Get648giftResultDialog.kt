/*
 * Shows the result of claiming a 648 voucher or gift and picks one of six display states from the
 * bean's receiveType, whether the game's package is installed or the game is H5, and whether the
 * current user is authed. onCreate makes the dialog non-cancellable and calls refreshViews.
 * refreshViews sets texts for the state, wires the action button and close icon, and reports an
 * exposure event. The action button works out the state again at click time, then opens the
 * voucher page, opens the gift page, or copies the code and launches the game, before dismissing.
 * trackEvent chooses voucher or gift events by that same state.
 */
package com.dalsalor.yiyuan.dialog.gift

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.databinding.DialogResult648GiftBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherDetailActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.AppUtils
import app.core.common.util.StringChecks
import tsch.stech.sq.analytics.ToastUtil2 as ToastUtil
import app.core.common.util.ext.ViewClickUtils
import lib.base.data.analytics.ClipboardUtils
import tsch.stech.sq.analytics.EventReporter

/**
 * 领取648礼包 结果弹窗
 */
class Get648giftResultDialog(
    private var download: Boolean,
    private var dataBean: Get648Bean,
    private var gameInfo: GameInfoResult.DataBean?,
    private var sActivity: Activity
) : BaseFullScreenDialog<DialogResult648GiftBinding>(sActivity) {

    companion object {}

    override fun createBinding(): DialogResult648GiftBinding {
        // Inflates the binding that refreshViews later reads through binding.
        return DialogResult648GiftBinding.inflate(layoutInflater)
    }

    fun launchGame() {
        // A null or empty package name is turned into null before it reaches AppUtils.openApp.
        AppUtils.openApp(if (StringChecks.isNotEmpty(gameInfo?.packageName)) gameInfo?.packageName else null)
    }

    /**
     * 上报数据曝光|用户点击|用户关闭事件
     *
     * @param type 类型 0：曝光 1：点击关闭 2：用户点击
     */
    fun trackEvent(type: Int) {
        // States 0 and 1 send voucher events; states 2 to 5 send gift events, which also carry the
        // download flag. Nothing is reported when gameInfo is null or when type is not 0, 1 or 2.
        val state = getGiftState()
        if (state == 0 || state == 1) {
            gameInfo?.let {
                when (type) {
                    0 -> {
                        EventReporter.reportVoucherReceivedView(it.gameId, it.gameName)
                    }
                    1 -> {
                        // Close
                        EventReporter.reportVoucherReceivedClose(it.gameId, it.gameName)
                    }
                    2 -> {
                        EventReporter.reportVoucher648ConfirmClick(it.gameId, it.gameName)
                    }
                }
            }
        } else if (state == 2 || state == 3 || state == 4 || state == 5) {
            gameInfo?.let {
                when (type) {
                    0 -> {
                        EventReporter.reportGift648PopupViewShow(it.gameId, it.gameName, download)
                    }
                    1 -> {
                        // Close
                        EventReporter.reportGift648PopupCloseClick(it.gameId, it.gameName, download)
                    }
                    2 -> {
                        EventReporter.reportGiftReceivedConfirmClick(
                            it.gameId,
                            it.gameName,
                            download
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchHeight()
        // Outside taps and back do not close the dialog, so it closes only through the action
        // button or the close icon, and both of those report an event.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        refreshViews()
    }

    fun isUserAuthed(): Boolean {
        // A missing userData counts as not authed.
        return UserManager.getInstance().userData?.isAuth ?: false
    }

    fun isGameInstalled(): Boolean {
        // Only a non-empty package name is looked up. An H5 game without one counts as not
        // installed here, and getGiftState handles it through isH5Game.
        return if (StringChecks.isNotEmpty(gameInfo?.packageName)) {
            AppUtils.isAppInstalled(context, gameInfo?.packageName)
        } else {
            false
        }
    }

    fun refreshViews() {
        // Evaluated once per refresh, and the click listener below reuses this captured value even
        // though it works out the state again.
        val isGameInstalled = isGameInstalled()
        val state = getGiftState()
        when (state) {
            0 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.setText(sActivity.getString(R.string.string_login_success_use_voucher_tips))
                binding.tvContent.setText(sActivity.getString(R.string.string_must_login_and_down_apk))
                binding.btnAction.setText(sActivity.getText(R.string.string_name_ok_tips))
            }
            1 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.GONE
                binding.tvContent.setText(sActivity.getString(R.string.string_login_game_then_user_voucher))
                binding.btnAction.setText(sActivity.getText(R.string.string_to_user_gift))
            }
            2, 3 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.setText(sActivity.getString(R.string.string_login_game_then_goto_gift))
                binding.tvContent.setText(sActivity.getString(R.string.string_must_login_and_down_apk))
                binding.btnAction.setText(sActivity.getText(R.string.string_name_ok_tips))
            }
            4 -> {
                binding.llGiftCodeRoot.visibility = View.GONE
                binding.tvContent.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.setText(sActivity.getString(R.string.string_login_game_then_goto_gift))
                binding.tvContent.setText(sActivity.getString(R.string.string_goto_game_use_648_gift))
                binding.btnAction.setText(sActivity.getText(R.string.string_to_user_gift))
            }
            5 -> {
                // State 5 is the only one that shows the gift code row and hides tvContent; tvTip
                // is made visible without any text set here.
                binding.llGiftCodeRoot.visibility = View.VISIBLE
                binding.tvContent.visibility = View.GONE
                binding.tvTip.visibility = View.VISIBLE
                binding.tvGiftCode.text = dataBean.content
                binding.btnAction.setText(sActivity.getText(R.string.string_copy_and_goto_use))
            }
        }

        // Because the state is worked out again on click, logging in or installing after the
        // dialog opened changes the action while the labels stay as they were. States 0, 2 and 3
        // only close the dialog. For example, an H5 game with an authed user reaches state 5: the
        // code is copied, but launchGame is skipped because the captured isGameInstalled is false.
        binding.btnAction.setOnClickListener {
            // 点击时重新计算状态
            when (getGiftState()) {
                1 -> {
                    // 让用户去领取代金券
                    gameInfo?.let {
                        VoucherDetailActivity.jump(sActivity, dataBean.voucherId, false, it.gameId)
                    }
                }
                4 -> {
                    if (isGameInstalled) {
                        GiftMainActivity.startGift(sActivity, dataBean.giftId)
                    }
                }
                5 -> {
                    ClipboardUtils.copyText(context, dataBean.content)
                    ToastUtil.showToast("已成功复制到粘贴板")
                    if (isGameInstalled) {
                        launchGame()
                    }
                }
            }
            // Dismisses in every state, before trackEvent(2) works out the state once more for the
            // click event.
            dismiss()

            trackEvent(2)
        }

        // The close icon dismisses the dialog and reports a close event (type 1).
        ViewClickUtils.expandClickAreaLater(binding.ivClose, {
            dismiss()

            trackEvent(1)
        }, 4)

        // 曝光
        trackEvent(0)
    }

    fun getGiftState(): Int {
        // 0、1：代金券；2~5：礼包，其中 5 显示礼包码
        val isGameInstalled = isGameInstalled()
        val isUserAuthed = isUserAuthed()
        // A null gameInfo counts as not H5 and, through isGameInstalled, as not installed.
        val isH5Game = gameInfo?.isH5Game ?: false

        // For example, receiveType 0 on an uninstalled H5 game with an authed user gives 5, and
        // the same game with a user who is not authed gives 4. receiveType 1 ignores auth:
        // installed or H5 gives 1, otherwise 0. Any other receiveType falls back to 2.
        return when (dataBean.receiveType) {
            0 -> {
                if (isGameInstalled || isH5Game) {
                    if (isUserAuthed) {
                        5
                    } else {
                        4
                    }
                } else {
                    if (isUserAuthed) {
                        3
                    } else {
                        2
                    }
                }
            }
            1 -> {
                if (isGameInstalled || isH5Game) {
                    1
                } else {
                    0
                }
            }
            else -> 2
        }
    }

}
