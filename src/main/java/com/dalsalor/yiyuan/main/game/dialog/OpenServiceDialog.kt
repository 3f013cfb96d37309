/*
 * A bottom-anchored dialog lists a game's open-server entries in a two-column grid and lets a
 * logged-in user reserve or cancel a reminder for one entry. onCreate sets up the view first, then
 * initData takes the activity-scoped view model, observes its list and reservation results, and
 * requests the list. An item click calls reserveOpenServer, whose outcome comes back through
 * reserveResult; the observer updates that item's status, redraws it and reports the event.
 * List-loading errors reach showErrorMsg because the dialog passes itself as the error callback.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.databinding.DialogGameInfoOpenServiceBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.main.game.adapter.DialogOpenServerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.OpenServerVM
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class OpenServiceDialog(val activity: AppCompatActivity, private val gameId: Int, private val gameName: String?) : BaseFullScreenDialog<DialogGameInfoOpenServiceBinding>(activity),
    ErrorCallback<String> {

    private var adapter: DialogOpenServerAdapter? = null
    private var viewModel: OpenServerVM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // Scoping to the activity means every dialog opened from the same activity shares one view
        // model. Both observers use the activity as their lifecycle owner, not the dialog.
        viewModel = ViewModelProvider(activity).get(OpenServerVM::class.java)

        viewModel?.data?.observe(activity) {
            if (it?.dataList != null) {
                binding.bean = it
                // The empty view appears only when there are no entries and the remark is an empty
                // string. A non-empty remark leaves the empty layout hidden even when the list is
                // empty.
                if (it.noOpenRemark == "" && it?.dataList?.size == 0)
                    showEmptyView()
                // The adapter is rebuilt on each emission. An item click reserves only after
                // requireLogin returns true.
                adapter = DialogOpenServerAdapter(activity, it.dataList) {
                    if (LoginHelper.requireLogin(activity)) {
                        viewModel?.reserveOpenServer(it)
                    }
                }
                binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
                binding.recyclerView.adapter = adapter
            }
        }

        // This must run after viewModel is assigned, because createReserveObserver reads the
        // current reserveResult when it is built.
        viewModel?.reserveResult?.observe(activity, createReserveObserver())
        viewModel?.getList(this, gameId)
    }

    private fun initView() {
        binding.tvReport.tvTitle.text = "开服表"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The title becomes visible only after scrolling past 24dp; below API 23 its
            // visibility is never changed.
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                binding.tvReport.tvTitle.visibility =
                        if (scrollY > DimenUtils.dpToPx(24)) View.VISIBLE else
                            View.GONE
            })
        }
    }

    override fun createBinding(): DialogGameInfoOpenServiceBinding {
        return DialogGameInfoOpenServiceBinding.inflate(layoutInflater)
    }

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun hasWindowAnimation(): Boolean = true

    /**
     * Shows the empty layout even if a list is already displayed.
     */
    override fun showErrorMsg(msg: String?) {
        ToastUtil2.showToast(activity, "" + msg)
        showEmptyView()
    }

    private fun showBindTipIfNeeded() {
        // Without user data, no tip and no toast appear.
        val userData = UserManager.getInstance().userData ?: return
        // The bind-tip dialog appears if either the phone or WeChat is unbound; the success toast
        // shows only when both are bound.
        if (!userData.bindPhone() || !userData.hasBindWechat) {
            DialogReserveBindTip(activity).show()
        } else
            StringUtils2.showToast("设置成功，开服前15分钟将通过短信/微信公众号通知")
    }

    private fun createReserveObserver(): Observer<BaseDataModel<Pair<OpenData, Boolean>>> {
        // The view model outlives this dialog: a result it already held was answered by an earlier one.
        val earlier = viewModel?.reserveResult?.value
        return Observer {
            // Uses reference identity, so only a result object posted after this observer was
            // created is handled.
            if (it === earlier) return@Observer
            if (it.isSuccess) {
                // The second value of the pair selects the outcome: true marks the entry reserved
                // (status 1), false marks it cancelled (status 0). The entry is changed in place
                // before refreshItem redraws it.
                it.data.first.apply {
                    if (it.data.second) {
                        reserveStatus = 1
                        showBindTipIfNeeded()
                    } else {
                        reserveStatus = 0
                        StringUtils2.showToast("已取消提醒")
                    }
                }
                adapter?.refreshItem(it.data.first)
                EventReporter.reportOpenServerTickClick(gameId, gameName ?: "", it.data.second)
            }
            else {
                StringUtils2.showToast(it.message)
            }
        }
    }

    private fun showEmptyView() {
        // Nothing in this class sets the empty layout back to hidden.
        binding.emptyLayout.visibility = View.VISIBLE
    }

}
