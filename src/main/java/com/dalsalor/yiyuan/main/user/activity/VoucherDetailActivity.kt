/*
 * Shows one voucher's details, reading its identifiers from the launch intent and asking the view
 * model to reload the voucher on every resume. Four LiveData streams share one path: a loaded
 * voucher is bound to the layout, while a saved default small account or a successful result on
 * voucherLiveData starts another detail load with the default account's gameUserId. A voucher in
 * status 1 sets isVoucherLoading and requests game details, and the game info observer then shows
 * either the download button or the game entry view. The companion jump methods check connectivity
 * before starting the activity with the extras.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.Voucher
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBinding
import com.dalsalor.yiyuan.dialog.SelectAccountDialog
import com.dalsalor.yiyuan.dialog.SingleTitleDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.helper.SmallAccountHelper
import com.dalsalor.yiyuan.main.user.viewmodel.VoucherViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadManager as DownloadRecordStore
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil as ToastHelper
import java.util.ArrayList

class VoucherDetailActivity : BaseBindingActivity<ItemVoucherdetailBinding>() {
    val mVoucherViewModel by viewModels<VoucherViewModel>()
    /**
     * Passed as the second argument to loadVoucherDetail and loadVoucherList and to the view
     * report; it is 0 when the extra is missing.
     */
    private var id = 0
    /**
     * Stays 0 when the activity is started through the four-argument jump, which puts no voucherId
     * extra.
     */
    private var voucherId = 0
    private var isSelfVoucher = false
    /**
     * Set true only when a bound voucher has status 1, and reset at the start of every bind. While
     * it is false, arriving game info changes nothing on screen and is only reported.
     */
    private var isVoucherLoading = false
    private var gameId = 0

    override fun createBinding(): ItemVoucherdetailBinding = ItemVoucherdetailBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        isSelfVoucher = intent.getBooleanExtra("isSelfVoucher", false)
        id = intent.getIntExtra("id", 0)
        gameId = intent.getIntExtra("game_id", 0)
        voucherId = intent.getIntExtra("voucherId", 0)
        // The observers are registered with the activity as owner. The first detail load comes
        // from onResume, which runs after this.
        mVoucherViewModel.voucherDetailLiveData.observe(this@VoucherDetailActivity, createVoucherObserver())
        mVoucherViewModel.voucherLiveData.observe(this@VoucherDetailActivity, createRefreshObserver())
        mVoucherViewModel.defaultAccountLiveData.observe(this@VoucherDetailActivity, createSmallAccountObserver())
        mVoucherViewModel.getGameInfoLiveData().observe(this@VoucherDetailActivity, createGameInfoObserver())
        // Null user emissions are skipped. Each non-null user loads the small accounts for gameId,
        // which the account click handler reads.
        UserManager.getInstance().getUserLiveData().observe(this@VoucherDetailActivity) { user ->
            if (user != null) {
                SmallAccountHelper.loadGameSmallAccounts(gameId)
            }
        }

        binding.nameText.setOnClickListener { onSelectAccountClick(it) }
    }


    override fun onResume() {
        super.onResume()
        // For someone else's voucher the default account's gameUserId is sent, or an empty string
        // when there is no default. A self voucher always sends an empty string. Because this runs
        // on every resume, coming back from the game page reloads the details.
        mVoucherViewModel.loadVoucherDetail(
            voucherId, id, isSelfVoucher, if (!isSelfVoucher) SmallAccountHelper.getDefaultAccount()?.gameUserId.orEmpty() else ""
        )
    }

    override fun initData() {}


    private fun createVoucherObserver(): Observer<BaseDataModel<Voucher>> =
        Observer<BaseDataModel<Voucher>> { model ->
            onVoucherLoaded(model)
        }

    /**
     * On failure only a toast is shown, and the layout keeps whatever it last displayed.
     */
    private fun onVoucherLoaded(model: BaseDataModel<Voucher>) {
        if (model.isSuccess) {
            bindVoucher(model.data)
        } else {
            showToast_(model.message)
        }
    }


    private fun createSmallAccountObserver(): Observer<BaseDataModel<Any>> =
        Observer<BaseDataModel<Any>> { model ->
            onSmallAccountSaved(model)
        }

    private fun onSmallAccountSaved(model: BaseDataModel<Any>) {
        if (model.isSuccess) {
            (model.data as? SmallAccountBean)?.also {
                SmallAccountHelper.setDefaultAccount(it)
                val smallAccountBean = SmallAccountHelper.getDefaultAccount()
                mVoucherViewModel.loadVoucherDetail(voucherId, id, isSelfVoucher, smallAccountBean?.gameUserId.orEmpty())
            }
        } else {
            showToast_(model.message)
        }
    }

    private fun createRefreshObserver(): Observer<BaseDataModel<Any>> = Observer<BaseDataModel<Any>> { model ->
        onSelfAccountRefreshed(model)
    }

    private fun onSelfAccountRefreshed(model: BaseDataModel<Any>) {
        if (model.isSuccess) {
            val smallAccountBean = SmallAccountHelper.getDefaultAccount()
            // Unlike onResume, this reload sends the default account's gameUserId even for a self
            // voucher.
            mVoucherViewModel.loadVoucherDetail(voucherId, id, isSelfVoucher, smallAccountBean?.gameUserId.orEmpty())
        } else {
            showToast_(model.message)
        }
    }
    
    private fun bindVoucher(voucher: Voucher?) {
        // The flag is cleared before the null check, so a null voucher also cancels any pending
        // game info handling.
        isVoucherLoading = false
        if (voucher == null) {
            return
        }
        binding.run {
            setVoucher(voucher)
            val status = voucher.currentStatus
            // Both views are reset here first, so a stamp left from an earlier status does not
            // stay visible after a reload.
            iconImage.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
            // 5 and 4 replace the content with a stamp image, 1 loads the game entry
            when (status) {
                5 -> {
                    contentLayout.visibility = View.GONE
                    iconImage.visibility = View.VISIBLE
                    iconImage.setBackgroundResource(R.drawable.djq_ygq)
                }

                4 -> {
                    contentLayout.visibility = View.GONE
                    iconImage.visibility = View.VISIBLE
                    iconImage.setBackgroundResource(R.drawable.djq_ysy)
                }

                1 -> {
                    // The flag is raised before the request so the game info observer can tell
                    // this load apart from other emissions.
                    isVoucherLoading = true
                    mVoucherViewModel.getGameDetail(gameId, null)
                }

            }

            // Classify 1 shows gameNamePrefix in the header. For other classifies, an empty or
            // null excludeGameNames_2 shows the fixed "全部游戏" text in the header. Any other value
            // hides the header and shows that text in validityText in the bottom layout.
            if (voucher.classify == 1) {
                headerLayout.visibility = View.VISIBLE
                bottomLayout.visibility = View.GONE
                binding.amountText.text = voucher.gameNamePrefix
            } else {
                val unavalibleList = voucher.excludeGameNames_2
                if (TextUtils.isEmpty(unavalibleList)) {
                    headerLayout.visibility = View.VISIBLE
                    binding.amountText.text = "全部游戏"
                    bottomLayout.visibility = View.GONE
                } else {
                    headerLayout.visibility = View.GONE
                    bottomLayout.visibility = View.VISIBLE
                    binding.validityText.text = unavalibleList
                }
            }
        }
    }

    private fun onSelectAccountClick(view: View) {
        // Returns early when requireLogin reports false.
        if (!LoginHelper.requireLogin(this@VoucherDetailActivity)) {
            return
        }
        val accounts = SmallAccountHelper.getAccounts()
        if (!accounts.isNullOrEmpty()) {
            // With accounts and a default account, the list is refreshed using the activity's id,
            // which needs this qualifier because run's receiver is the bean. With accounts but no
            // default, the user is asked to pick one.
            SmallAccountHelper.getDefaultAccount()?.run {
                mVoucherViewModel.loadVoucherList(this@VoucherDetailActivity.id, gameUserId)
            } ?: run { showSelectAccountDialog() }
        } else {
            // With no accounts, a dialog whose confirm action opens the game page with the same
            // tracking data.
            SingleTitleDialog(
                this@VoucherDetailActivity,
                this@VoucherDetailActivity.getString(R.string.please_create_account)
            ) {
                GameInfoActivity.launch(
                    this@VoucherDetailActivity, gameId, createDownloadTrack()
                )
            }.setContent(getString(R.string.download_game)).show()
        }
    }

    private fun showSelectAccountDialog() {
        // The dialog appears only when getAccounts is non-null. A pick is handed to
        // setDefaultSmallAccount together with gameId.
        SmallAccountHelper.getAccounts()?.let {
            SelectAccountDialog(this@VoucherDetailActivity, it as ArrayList<SmallAccountBean>) { selectAccount ->
                mVoucherViewModel.setDefaultSmallAccount(selectAccount, gameId)
            }.show()
        }
    }

    private fun createGameInfoObserver() = Observer<GameInfoResult> {
        if (isVoucherLoading) {
            it.data?.run {
                binding.contentLayout.visibility = View.VISIBLE
                binding.nameText.visibility = View.GONE
                // Example: an H5 game, or miniGame equal to 1, hides the download button and shows
                // the entry view. Any other game does the reverse. nameText is hidden in both
                // cases.
                val isH5OrMini = isH5Game || miniGame == 1
                binding.download.visibility = if (isH5OrMini) View.GONE else View.VISIBLE
                binding.gameinfoEntryGame.visibility = if (isH5OrMini) View.VISIBLE else View.GONE
                bindGameInfo(this)
            }
        }
        // This report fires for every emission, using 0 and an empty name when data is null.
        EventReporter.reportVoucherDetailsView(it.data?.gameId ?: 0, it.data?.gameName ?: "", id)
    }

    private fun bindGameInfo(result: GameInfoResult.DataBean) {
        // An existing download record for the game is reused. Otherwise a new entity is filled
        // from the game info.
        val downloadEntity = DownloadRecordStore.getInstance(this)
            .getByGameId(result.gameId)
            ?: DownloadEntity().also {
                it.gameId = result.gameId
                it.url = result.downloadUrl
                it.icon = result.gameIcon
                // initial download state derived from the game's status
                it.status = when (result.status) {
                    // Game status 0 maps to 16 and status 2 to 12. Any other value, such as 1,
                    // maps to 0.
                    0 -> 16
                    2 -> 12
                    else -> 0
                }
                it.gameName = result.gameName
                it.packageName = result.packageName
                it.gameNamePrefix = result.gameNamePrefix
                it.gameNameSuffix = result.gameNameSuffix
            }
        val trackData = createDownloadTrack()
        binding.gameinfoEntryGame.updateStatus(
            result.status,
            result.reserve, result.reserveStatus, trackData, "代金劵详情页"
        )
        binding.download.bind(downloadEntity, trackData, 0) { entity, _, _ ->
            if (entity.status == 0 && DownloadManager.getInstance(this).isBusy) {
                binding.download.currentText = "等待中"
            }
        }
        // 1 is passed when miniGame is 1, otherwise 0. gameScreens is parsed to an int, and a
        // non-numeric value such as "abc" gives 0.
        val isFullGame = result.miniGame == 1
        binding.gameinfoEntryGame.bindGame(
            this, H5GameInfo(
                result.gameId, result.gameName, result.gameIcon
            ), if (isFullGame) 1 else 0, result.h5url, result.miniGameAppid, result.gameScreens.toIntOrNull() ?: 0
        )
    }

    /**
     * The same page label is used for the download button, the entry view and the game page
     * launched from the dialog.
     */
    private fun createDownloadTrack(): TrackData =
        TrackData.FACTORY.create(VoucherDetailActivity::class.java.simpleName, "代金劵详情页")


    companion object {
        @JvmStatic
        fun jump(activity: Activity, id: Int, voucherId: Int, isSelfVoucher: Boolean, gameId: Int) {
            // When there is no connection, a toast is shown and no activity is started.
            if (!LoginHelper.isConnected(activity)) {
                ToastHelper.show(activity, "请检查网络状态")
                return
            }
            activity.startActivity(Intent(activity, VoucherDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("voucherId", voucherId)
                putExtra("isSelfVoucher", isSelfVoucher)
                putExtra("game_id", gameId)
            })
        }

        @JvmStatic
        fun jump(activity: Activity, id: Int, isSelfVoucher: Boolean, gameId: Int) {
            if (!LoginHelper.isConnected(activity)) {
                ToastHelper.show(activity, "请检查网络状态")
                return
            }
            activity.startActivity(Intent(activity, VoucherDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("isSelfVoucher", isSelfVoucher)
                putExtra("game_id", gameId)
            })
        }
    }

}
