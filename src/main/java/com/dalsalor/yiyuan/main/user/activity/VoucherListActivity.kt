/*
 * Shows the voucher list for one game and lets the user choose which sub-account of that game
 * claims a voucher. initViewProperty reads the game id, registers observers on the view model and
 * on SmallAccountHelper's shared account list, then loads accounts now or after login. A new
 * account list, or a switch made in the dialog, sets the default account, and the voucher list is
 * then reloaded for that account's gameUserId. A successful claim also reloads the list. The
 * companion's h5Callback is static state: h5Jump sets it, and the first back press runs it once
 * instead of closing the screen.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActCouponListBinding
import com.dalsalor.yiyuan.dialog.SelectAccountDialog
import com.dalsalor.yiyuan.dialog.SingleTitleDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.adapter.VoucherListAdapter
import com.dalsalor.yiyuan.main.user.helper.SmallAccountHelper
import com.dalsalor.yiyuan.main.user.viewmodel.VoucherViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.norteria.yiyuan.R
import app.common.core.feature.callback.download.DownloadCallback
import app.ui.common.callback.ActionCallback
import app.core.module.launch.PendingAppLauncher
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.DimenUtils
import tsch.stech.sq.analytics.ToastUtil2

//代金券列表
class VoucherListActivity : BaseBindingActivity<ActCouponListBinding>() {

    /**
     * Source of the voucher list, the claim result and the default-account result, each delivered
     * through its own LiveData.
     */
    val mVoucherViewModel by viewModels<VoucherViewModel>()

    /**
     * Read from the "gameID" extra in initViewProperty; when it is 0, no observers, listeners or
     * account loading are set up.
     */
    var gameId = 0

    /**
     * Account that vouchers are claimed for; when null, the bar shows the select prompt and a
     * claim opens the account dialog.
     */
    var selectedAccount: SmallAccountBean? = null

    override fun initData() {
    }

    /**
     * After an h5Jump launch, the first back runs the callback and clears it, and a later back
     * closes the screen.
     */
    override fun onBackPressed() {
        PendingAppLauncher.sendPendingAppId()
        if (h5Callback != null) {
            h5Callback?.onAction()
            h5Callback = null
        } else
            super.onBackPressed()
    }

    /**
     * The shared helper's account list belongs to this game, so it is emptied here; the callback
     * is dropped only when finishing, so a recreated instance still has it.
     */
    override fun onDestroy() {
        super.onDestroy()
        SmallAccountHelper.clearAccounts()
        PendingAppLauncher.sendPendingAppId()
        if (isFinishing) h5Callback = null
    }

    /**
     * Reloads on every resume, so the list is fetched again after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        loadVouchers()
    }

    /**
     * 加载代金卷列表
     */
    fun loadVouchers() {
        val defaultAccount = SmallAccountHelper.getDefaultAccount()
        // With no default account the list is still requested, with an empty gameUserId.
        val gameUserId = defaultAccount?.gameUserId ?: ""
        mVoucherViewModel.loadVoucherList(gameId, gameUserId)
    }

    override fun initViewProperty() {
        gameId = intent.getIntExtra("gameID", 0)
        if (gameId == 0)
            return
        observeData()
        initSmallAccountList()
    }


    override fun createBinding(): ActCouponListBinding {
        return ActCouponListBinding.inflate(layoutInflater)
    }

    /**
     * 数据监听
     */
    fun observeData() {
        // Each observer is bound to this activity's lifecycle and routes into one of the
        // on...Loaded/Changed handlers below.
        mVoucherViewModel.voucherLiveData.observe(this, actionResultObserver())
        mVoucherViewModel.voucherListLiveData.observe(this, voucherListObserver())
        SmallAccountHelper.getAccountsLiveData().observe(
            this, accountListObserver()
        )
        mVoucherViewModel.defaultAccountLiveData.observe(this, smallAccountObserver())

        //监听切换账号按钮
        binding.tvMessageSwitch.setOnClickListener { onSelectAccountClick(it) }

        //监听返回
        binding.voucherTitle.setOnTitleListener(object : TitleLayout.OnTitleListener {
            // Same logic as onBackPressed, except that it finishes directly when there is no
            // callback.
            override fun onClickBack() {
                PendingAppLauncher.sendPendingAppId()
                if (h5Callback != null) {
                    h5Callback?.onAction()
                    h5Callback = null
                } else {
                    finish()
                }
            }

            override fun onClickRight1() {
            }

            override fun onClickRight2() {
            }
        })
    }

    /**
     * This LiveData carries Any; onSmallAccountLoaded acts only when the payload is a
     * SmallAccountBean.
     */
    fun smallAccountObserver(): Observer<BaseDataModel<Any>> {
        return Observer { onSmallAccountLoaded(it) }
    }

    fun accountListObserver(): Observer<List<SmallAccountBean>?> {
        return Observer { onAccountListChanged(it) }
    }

    fun voucherListObserver(): Observer<BaseDataModel<List<VoucherBase>>> {
        return Observer { onVoucherListLoaded(it) }
    }

    fun actionResultObserver(): Observer<BaseDataModel<Any>> {
        return Observer { onActionResult(it) }
    }

    private fun onVoucherListLoaded(dataModel: BaseDataModel<List<VoucherBase>>) {
        if (dataModel.isSuccess) {
            showVoucherList(dataModel.data)
        } else {
            showToast_(dataModel.message)
        }
    }

    /**
     * A successful claim shows the server message and then refetches, so the list reflects the
     * claim.
     */
    private fun onActionResult(dataModel: BaseDataModel<Any>) {
        if (dataModel.isSuccess) {
            ToastUtil2.showToast(this, dataModel.message)
            loadVouchers()
        } else {
            showToast_(dataModel.message)
        }
    }

    /**
     * Receives the result of setDefaultSmallAccount, which is called from the account dialog.
     */
    private fun onSmallAccountLoaded(dataModel: BaseDataModel<Any>) {
        if (dataModel.isSuccess) {
            val data = dataModel.data
            if (data is SmallAccountBean) {
                updateSelectedAccount(data)
                loadVouchers()
            }
        } else {
            showToast_(dataModel.message)
        }
    }

    private fun onAccountListChanged(accounts: List<SmallAccountBean>?) {
        // A null list is ignored, and an empty list leaves hasAccount unchanged.
        if (accounts == null) {
            return
        } else {
            if (accounts.isNotEmpty()) {
                binding.setHasAccount(true)

                val defaultAccount = SmallAccountHelper.getDefaultAccount()
                // a selection taken from another game's list (the helper is shared) gives way to this game's default or none
                if (defaultAccount != null || selectedAccount != null) {
                    // When both the helper default and selectedAccount are null, nothing is
                    // updated and the account bar keeps its current text.
                    updateSelectedAccount(defaultAccount)
                    loadVouchers()
                }
            }
        }
    }

    private fun onSelectAccountClick(v:View){
        showSelectAccountDialog()
    }

    /**
     * 更新已选账号
     */
    fun updateSelectedAccount(account: SmallAccountBean?) {
        // The bar is shown even for null, so the user sees the select prompt and button.
        this.selectedAccount = account
        binding.setShowAccount(true)
        if (selectedAccount == null) {
            binding.tvMessageName.text = getString(R.string.please_selected_account)
            binding.tvMessageSwitch.text = getString(R.string.select_account)
        } else {
            binding.tvMessageName.text =
                String.format(getString(R.string.selected_account), selectedAccount?.nickName)
            binding.tvMessageSwitch.text = getString(R.string.switch_account)
        }
        // Only a non-null account is written back as the helper's default; null leaves the
        // helper's default as it is.
        account?.let { SmallAccountHelper.setDefaultAccount(it) }
    }

    /**
     * 显示选择账号弹窗
     */
    fun showSelectAccountDialog() {
        // Does nothing when the helper has no account list; the list is cast to the ArrayList type
        // that SelectAccountDialog takes.
        SmallAccountHelper.getAccounts()?.let {
            SelectAccountDialog(this, it as ArrayList<SmallAccountBean>, {
                // Picking the account that is already selected does nothing; another account goes
                // to the view model, and its result comes back through defaultAccountLiveData.
                if (selectedAccount != null && selectedAccount!!.account == it.account) {
                    return@SelectAccountDialog
                } else {
                    mVoucherViewModel.setDefaultSmallAccount(it, gameId)
                }
            }).show()
        }
    }

    /**
     * 加载代金券列表
     */
    fun showVoucherList(dataModel: List<VoucherBase>?) {
        // Null or empty input shows the empty view and returns before the adapter is set.
        if (dataModel.isNullOrEmpty()) {
            binding.emptyMessageReport.visibility = View.VISIBLE
            return
        }
        binding.emptyMessageReport.visibility = View.GONE
        // Copied into a MutableList<Any> because that is the element type the adapter takes.
        val records: MutableList<Any> = ArrayList()
        records.addAll(dataModel)
        val voucherListAdapter =
            VoucherListAdapter(
                this,
                records,
                object : DownloadCallback {
                    // The adapter's DownloadCallback is used with two meanings: setProgress opens
                    // the voucher detail screen for that id, and get claims the voucher.
                    override fun setProgress(id: Int) {
                        VoucherDetailActivity.jump(
                            this@VoucherListActivity,
                            id,
                            false,
                            gameId
                        )
                    }

                    override fun get(id: Int) {
                        // Stops here when requireLogin returns false.
                        if (!LoginHelper.requireLogin(this@VoucherListActivity)) {
                            return
                        }

                        val accounts = SmallAccountHelper.getAccounts()
                        // Without any account for this game, the dialog offers to open the game's
                        // info page, with a download track attached.
                        if (accounts.isNullOrEmpty()) {
                            SingleTitleDialog(this@VoucherListActivity, getString(R.string.please_create_account)){
                                GameInfoActivity.startWithTrack(this@VoucherListActivity, gameId, true,createDownloadTrack())
                            }.setContent(getString(R.string.download_game)).show()
                            return
                        }

                        if (selectedAccount != null) {
                            // Claims with the selected account's gameUserId; without a selection,
                            // the account dialog opens instead.
                            mVoucherViewModel.loadVoucherForAccount(id, selectedAccount!!.gameUserId)
                        } else {
                            showSelectAccountDialog()
                        }
                    }
                })
        binding.list.adapter = voucherListAdapter
        // The 16dp gap, converted to pixels.
        val space = DimenUtils.dpToPxApp(16)


        binding.list.addItemDecorationCallbacks { position, totalItemCount, outRect ->
            if (position != 0 && position == totalItemCount - 1) {
                outRect.set(0, space, 0, space)
            } else {
                outRect.set(0, space, 0, 0)
            }
        }

    }

    fun initSmallAccountList() {
        // A logged-in user's accounts load now; otherwise accounts load when the user LiveData
        // emits a non-null user.
        if (UserManager.getInstance().hasLoginToken()) {
            loadSmallAccounts()
        } else {
            //监听用户登录成功拉取小号数据
            UserManager.getInstance().getUserLiveData().observe(this){
                if(it != null){
                    loadSmallAccounts()
                }
            }
        }
    }

    fun loadSmallAccounts() {
        // The result arrives through the helper's accounts LiveData, which is observed in
        // observeData.
        SmallAccountHelper.loadGameSmallAccounts(gameId)
    }

    fun createDownloadTrack(): TrackData {
        // Tags the download with the simple class names of this screen and of the dialog that
        // started it.
        return TrackData.FACTORY.create(VoucherListActivity::class.java.simpleName, SingleTitleDialog::class.java.simpleName)
    }

    companion object {

        /**
         * Static, so it outlives any single instance; h5Jump sets it and both jump overloads clear
         * it.
         */
        var h5Callback: ActionCallback? = null

        /**
         * Clears any H5 callback left over from an earlier launch, so back behaves normally.
         */
        @JvmStatic
        fun jump(activity: Activity, gameId: Int) {
            h5Callback = null
            launch(activity, gameId)
        }

        /**
         * Same checks as launch, but accepts any Context; a gameId of 0 starts nothing.
         */
        fun jump(context: Context, gameId: Int) {
            h5Callback = null
            if (gameId != 0) {
                if (!LoginHelper.isConnected(context)) {
                    ToastUtil2.showToast(context, "请检查网络状态")
                    return
                }
                val intent = Intent(context, VoucherListActivity::class.java)
                intent.putExtra("gameID", gameId)
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun h5Jump(activity: Activity, gameId: Int, callback: ActionCallback?) {
            h5Callback = callback
            launch(activity, gameId)
        }

        /**
         * A gameId of 0 starts nothing; when offline, a toast is shown instead of starting the
         * screen.
         */
        fun launch(context: Activity, gameId: Int) {
            if (gameId != 0) {
                if (!LoginHelper.isConnected(context)) {
                    ToastUtil2.showToast(context, "请检查网络状态")
                    return
                }
                val intent = Intent(context, VoucherListActivity::class.java)
                intent.putExtra("gameID", gameId)
                context.startActivity(intent)
            }
        }
    }
}
