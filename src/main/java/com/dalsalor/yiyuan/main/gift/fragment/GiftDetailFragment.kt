/*
 * Shows one gift's details, lets the user claim or copy it, and offers an entry point into the
 * gift's game. On view creation the gift detail is requested through GiftViewModel. Its observer
 * binds the detail and, only for a gift of type 0 with status 0, sets giftReady and requests the
 * game detail, whose observer fills either the download button or the H5 entry. Claiming goes
 * through receiveGift: the claim observer either shows a copy dialog and reloads the detail, or
 * opens the recharge dialog that launches the locally recorded game. gameId and gameName come from
 * the host activity's intent, while giftId comes from the fragment arguments.
 */
package com.dalsalor.yiyuan.main.gift.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBinding
import com.dalsalor.yiyuan.dialog.GiftCopyDialog
import com.dalsalor.yiyuan.dialog.RechargeGiftDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.base.module.download.handler.LaunchHandler
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class GiftDetailFragment : BTBaseFragment(), View.OnClickListener {
    /**
     * Read from the host activity's intent on first use, with -1 when the extra is absent. The
     * recharge lookup uses this value, not the gameId in the loaded detail.
     */
    private val gameId : Int by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().intent.getIntExtra("game_id",-1)
    }

    /**
     * Falls back to an empty name when the intent has no game_name extra; it is only used for the
     * copy-click report.
     */
    private val gameName : String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().intent.getStringExtra("game_name") ?: ""
    }
    /**
     * Kept so the dialog's own listener can dismiss it; each showRechargeDialog call that finds a
     * download record replaces it.
     */
    private var rechargeDialog: RechargeGiftDialog? = null

    fun getTrackData(): TrackData {
        return TrackData.FACTORY.create()
    }

    companion object{

        /**
         * Stores the id under gift_id, the key that the lazy giftId reads back.
         */
        fun newInstance(giftId: Int): GiftDetailFragment {
            val arguments=Bundle()
            arguments.putInt("gift_id", giftId)
            return GiftDetailFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * requireArguments throws if the fragment has no arguments; if the arguments lack gift_id, the
     * Bundle returns 0.
     */
    private val giftId: Int by lazy {
        requireArguments().getInt("gift_id")
    }

    private val giftViewModel   by viewModels<GiftViewModel>()

    // Set once the gift detail allows showing the game entry
    private var giftReady = false


    /**
     * Code -1 shows a fixed error toast, and any other non-zero code shows the server message. On
     * code 0 a missing giftDetailVo is ignored; otherwise the detail is bound and a pageview is
     * reported.
     */
    val getGiftDetailObserver = Observer<GiftDetailBean> {
        when (it.code) {
            -1 -> {
                showToast_("系统错误")
            }

            0 -> {
                val detailVo = it.giftDetailVo ?: return@Observer
             
                binding.setGiftDetail(detailVo)
                EventReporter.reportGiftDetailsPageview(detailVo.gamename, detailVo.gameId, giftId)

                // giftReady must be set before the game detail is requested, because the game-info
                // observer drops results while it is false.
                if (detailVo.type == 0 && detailVo.status == 0) {
                    
                    giftReady = true
                    giftViewModel.loadGameDetail(detailVo.gameId)
                } 
            }
            else -> {
                showToast_(it.message)
            }
        }

    }

    private lateinit var binding: FragmentGiftDetailBinding
    
    /**
     * Ignores results until giftReady is set, and ignores null data. For an H5 game, or when
     * miniGame is 1, the download button is hidden and the game entry shown; otherwise the
     * reverse.
     */
    val getGameInfoObserver = Observer<GameInfoResult> { result ->
        val data = result.data
        
        if (giftReady && data != null) {
            binding.typeText.visibility = View.GONE
            val isH5Game = data.isH5Game || data.miniGame == 1
            binding.download.visibility = if (isH5Game) View.GONE else View.VISIBLE
            binding.gameinfoEntryGame.visibility = if (isH5Game) View.VISIBLE else View.GONE
            bindGameInfo(data)
        }
    }
    val getGetGiftObserver = Observer<GetGiftBean> {
        when (it.code) {
            -1 -> {
                showToast_("系统错误")
            }

            0 -> {
                // Posts an empty payload under the RECEIVER_GIFT tag so subscribers elsewhere
                // learn of a successful claim.
                EventBus.getDefault().post("", "RECEIVER_GIFT")
                // A type 0 claim returns a code, which is shown in the copy dialog; the dialog's
                // callback reports the copy, and the detail is reloaded to show the new state.
                // Other types open the recharge dialog.
                if (it.getGiftVo.type == 0) {
                    GiftCopyDialog(requireContext(), it.getGiftVo.code) { _ ->
                        EventReporter.reportGiftDetailsCopyClick(gameName, gameId, it.getGiftVo.id)
                    }.let { dialog -> dialog.show()   }
                    giftViewModel.loadGiftDetail(giftId)
                } else {
                    showRechargeDialog()
                }
            }
            else -> {
                showToast_(it.message)
            }
        }

    }

    /**
     * Looks up the local download record for the intent's gameId; if there is none, only the hint
     * toast is shown.
     */
    private fun showRechargeDialog() {
        DownloadManager2.getInstance(requireContext()).findByGameId(gameId)?.run {
            rechargeDialog = RechargeGiftDialog(requireContext(), object : RechargeGiftDialog.Listener {

                // status here belongs to the download record, reached through the run receiver.
                // The dialog is dismissed only after a launch; otherwise it stays open and the
                // hint toast is shown.
                override fun onConfirm() {
                    // 3: the game is installed and can be launched
                    if (status == 3) {
                        LaunchHandler(requireContext()).handle(this@run)
                        rechargeDialog?.dismiss()
                    } else {
                        showToast_(getString(R.string.string_open_game_hint))
                    }
                }

                override fun cancel() {
                    rechargeDialog?.dismiss()
                }
            }).also { it.show() }
        } 
            ?: showToast_(getString(R.string.string_open_game_hint))
    }

    /**
     * Uses the stored download record when one exists; otherwise it builds one from the game info,
     * so the button can still be bound.
     */
    private fun bindGameInfo(gameInfo: GameInfoResult.DataBean) {
        var downloadEntity = DownloadManager2.getInstance(requireContext()).findByGameId(gameInfo.gameId)
        if (downloadEntity == null) {
                downloadEntity = DownloadEntity().apply {
                    this.gameId = gameInfo.gameId
                    this.url = gameInfo.downloadUrl
                    this.icon = gameInfo.gameIcon
                    // Example: a game info status of 2 gives an entity status of 12, while 1 falls
                    // through to 0, the status the bind callback below checks.
                    this.status = when (gameInfo.status) {
                        0 -> 16
                        2 -> 12
                        else -> 0
                    }
                    this.gameName =gameInfo.gameName
                    this.packageName = gameInfo.packageName
                    this.gameNamePrefix =gameInfo.gameNamePrefix
                    this.gameNameSuffix =gameInfo.gameNameSuffix
                }
        }

        val trackData = getTrackData()
        binding.gameinfoEntryGame.updateStatus(gameInfo.status, gameInfo.reserve, gameInfo.reserveStatus, trackData,"代金劵详情页")
        // The callback acts only on status 0. If the download manager is busy at that moment, the
        // button text is replaced with a waiting label.
        binding.download.bind(downloadEntity, trackData, 0) { entity, _, _ ->
            if (entity.status == 0) {
                
               if( DownloadManager.getInstance(requireContext()).isBusy){
                binding.download.setCurrentText("等待中")
            }
            }
        }

        // Normalises miniGame to a flag: 1 stays 1, and 0, 2 or any other value becomes 0.
        val isMiniGame = if (gameInfo.miniGame == 1) 1 else 0
        // A gameScreens string that does not parse as an integer is passed as 0.
        binding.gameinfoEntryGame.bindGame(
            requireActivity(),
            H5GameInfo(gameInfo.gameId, gameInfo.gameName, gameInfo.gameIcon),
            isMiniGame,
            gameInfo.h5url,
            gameInfo.miniGameAppid,
            gameInfo.gameScreens.toIntOrNull() ?: 0
        )
    }
    /**
     * Clears giftReady before observing, so the game entry waits for a qualifying gift detail.
     */
    fun initData() {
        giftReady = false
        giftViewModel.giftDetailLiveData.observe(viewLifecycleOwner, getGiftDetailObserver)
        giftViewModel.getDetailGiftLiveData.observe(viewLifecycleOwner, getGetGiftObserver)
        // The game-info observer is attached after the request, but LiveData still delivers its
        // current value once the observer is active.
        giftViewModel.loadGiftDetail(giftId )
        giftViewModel.gameInfoLiveData.observe(viewLifecycleOwner, getGameInfoObserver)
    }

    fun initView() {
        // Finishes the activity when the back stack is empty; otherwise it pops the fragment back
        // stack.
        binding.titleLayout.setBackListener {
            if (parentFragmentManager.backStackEntryCount == 0) {
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        binding.actionButton.setOnClickListener(this)
        binding.tagText.setOnClickListener(this)
        binding.typeText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.get -> {

                // A false result from requireLogin stops the claim here.
                if (!LoginHelper.requireLogin(requireContext())) {
                    return
                }

                giftViewModel.giftDetailLiveData.value?.giftDetailVo?.apply {
                    // Type 0 gifts are claimed through the ViewModel, and the result is handled by
                    // getGetGiftObserver. Other types skip the request and open the recharge
                    // dialog.
                    if (this.type == 0 ) {
                        giftViewModel.receiveGift(this.gamename,this.gameId,true, giftId, true)
                    } else {
                        showRechargeDialog()
                    }
                }

            }
            R.id.btn_copy -> {
                giftViewModel.giftDetailLiveData.value?.apply giftLiveData@{
                    // A buttonStatus of 0 copies the gift code; any other value opens the game
                    // info page for the gift's game instead.
                    if (this.giftDetailVo.buttonStatus == 0) {
                        // Any exception while getting the clipboard or setting the clip is caught
                        // and printed, and no toast is shown.
                        try {
                            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(ClipData.newPlainText("Label", giftDetailVo.giftCode))
                            ToastUtil.show(context, "已复制")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else  GameInfoActivity.launch(requireActivity(), this.giftDetailVo.gameId, getTrackData())

                }
            }
            R.id.history -> {
                // The record click is reported only when a detail has loaded, but the gift list
                // opens either way.
                giftViewModel.giftDetailLiveData.value?.giftDetailVo?.apply {
                    EventReporter.trackGiftDetailsRecordClick(this.gamename, this.gameId, giftId)
                }
                MyGiftListActivity.launch(requireActivity())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be assigned first, because both initView and initData use the lateinit
        // property.
        binding = FragmentGiftDetailBinding.inflate(inflater, container, false)

        initView()
        initData()
        return binding.root
    }

}
