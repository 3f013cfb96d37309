/*
 * Shows a game's server-opening entries in a two-column grid and lets a logged-in user switch a
 * reminder on or off for each. The companion starters check connectivity, then pass the game id
 * and, optionally, the name as extras. onCreate rejects a zero id, observes the view model's list
 * and reservation results, and then asks it to load. Each successful reservation result updates
 * the item's reserveStatus, refreshes that row, reports an event, and on a new reservation checks
 * phone and WeChat binding. Errors reported through the base class reveal the empty layout.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBinding
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.main.game.adapter.OpenServerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.OpenServerVM
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class OpenServerActivity : BaseActivity() {

    var gameId = 0

    private var adapter : OpenServerAdapter? = null

    var vm: OpenServerVM? = null

    var mBinding: ActivityNewOpenSerBinding? = null

    var gameName: String? = null

    companion object {
        const val KEY_GAME_NAME = "gameName"
        const val KEY_GAME_ID = "gameId"

        /**
         * No game name is passed here, so gameName stays null and the reported event uses an empty
         * string through orEmpty.
         */
        fun startFromContext(context: Context, gameId: Int) {
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.showToast(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, OpenServerActivity::class.java)
            intent.putExtra(KEY_GAME_ID, gameId)
            context.startActivity(intent)
        }

        fun start(act: Activity, gameId: Int, gameName: String) {
            if (!LoginHelper.isConnected(act)) {
                ToastUtil2.showToast(act, "请检查网络状态")
                return
            }

            val intent = Intent(act, OpenServerActivity::class.java)
                .putExtra(KEY_GAME_ID, gameId)
                .putExtra(KEY_GAME_NAME, gameName)
            act.startActivity(intent)
        }
    }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActivityNewOpenSerBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        super.onCreate(savedInstanceState)

        gameId = intent.getIntExtra(KEY_GAME_ID, 0)
        gameName = intent.getStringExtra(KEY_GAME_NAME)
        // 0 is also the getIntExtra default, so a missing id closes the screen before any view
        // model is created.
        if (gameId == 0) {
            finish()
            return
        }

        vm = ViewModelProvider(this)[OpenServerVM::class.java]

        vm?.data?.observe(this) {
            // Emissions with a null dataList are ignored, leaving the binding and adapter
            // unchanged.
            if(it != null && it.dataList != null && mBinding != null){
                mBinding!!.setOpenServer(it)

                // The empty layout is shown only when noOpenRemark is exactly the empty string and
                // the list has zero entries.
                if(it.noOpenRemark == ""){
                    val size = it.dataList?.size

                    if(size==0){
                        mBinding?.emptyLayout?.visibility = View.VISIBLE
                    }

                }
                // Each emission builds a fresh adapter; a click calls reserveOpenServer only when
                // requireLogin returns true.
                adapter = OpenServerAdapter(this, it.dataList) {clickItem ->
                    if(LoginHelper.requireLogin(this)){
                        vm?.reserveOpenServer(clickItem)
                    }
                }

                mBinding?.openList?.layoutManager = GridLayoutManager(this,2)
                mBinding?.openList?.adapter = adapter
            }
        }

        // Both observers are registered before getList, so the load's results reach them.
        vm?.reserveResult?.observe(this, reserveObserver())
        vm?.getList(this, gameId)
    }

    /**
     * 预约结果观察者
     */
    fun reserveObserver(): Observer<BaseDataModel<Pair<OpenData, Boolean>>> = Observer { result ->
        if(result.isSuccess){
            // The pair holds the item and whether it is now reserved: true sets reserveStatus to 1
            // and runs the bind check, while false sets it to 0 and shows a cancel toast.
            val newItem = result.data.first
            val reserve = result.data.second
            if (reserve) {
                newItem.reserveStatus = 1
                checkBindAndReserve()
            } else {
                newItem.reserveStatus = 0
                StringUtils2.showToast("已取消提醒")
            }
            // adapter is null until a list has arrived, and in that case no row is refreshed.
            adapter?.refreshItem(newItem)
            EventReporter.reportOpenServerTickClick(gameId, gameName.orEmpty(), reserve)
        }else{
            StringUtils2.showToast(result.message)
        }
    }

    /**
     * 预约后检测手机号和微信是否绑定
     */
    fun checkBindAndReserve() {
        // When userData is null, neither the toast nor the dialog appears; with both bindings a
        // success toast shows, otherwise DialogReserveBindTip prompts the user.
        val userData = UserManager.getInstance().userData
        userData?.let {
            val hasBindPhone = it.bindPhone()
            val hasBindWechat = it.hasBindWechat
            if(hasBindPhone && hasBindWechat){
                StringUtils2.showToast("设置成功，开服前15分钟将通过短信/微信公众号通知")
            }else{
                val reserveBindTip = DialogReserveBindTip(this)
                reserveBindTip.show()
            }
        }
    }

    fun showEmptyView() {
        mBinding?.emptyLayout?.visibility = View.VISIBLE
    }

    /**
     * Any error message from the base class also switches on the empty layout.
     */
    override fun showErrorMsg(msg: String?) {
        super.showErrorMsg(msg)
        showEmptyView()
    }
}
