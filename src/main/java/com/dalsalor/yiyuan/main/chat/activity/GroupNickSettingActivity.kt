/*
 * Lets a user set their nickname in a group chat, either by typing it or by picking one of their
 * game-account roles. Intent extras supply the team id, the current nickname and chat identifiers,
 * and the view model loads accounts for that team into observers here. On confirm, the view model
 * checks the trimmed nickname on a server. Only after that check succeeds is the nickname written
 * to the team session, and the screen closes once that write reports success. A text watcher keeps
 * the confirm and clear buttons in step with whether the trimmed input is empty.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBinding
import com.dalsalor.yiyuan.main.chat.adapter.AccountRoleAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.NickSettingViewModel
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class GroupNickSettingActivity: BaseActivity(){

    companion object {
        /**
         * Intent extra keys, all read once in initData.
         */
        const val NICK_NAME = "nick_name"
        const val TID = "tid"
        const val IM_ID = "im_id"
        const val IM_NAME = "im_name"
        private const val TAG = "GroupNickSettingActivity"
    }

    private val mBinding : ActGroupNickSettingBinding by lazy { ActGroupNickSettingBinding.inflate(layoutInflater) }

    private val viewModel : NickSettingViewModel by viewModels()

    private lateinit var mAccountRoleAdapter: AccountRoleAdapter

    private var teamId: String? = null

    private var accounts: ArrayList<GameAccountsBean> = arrayListOf()

    private var imId: String = ""

    private var imName: String = ""

    private var sessionType: Int = SessionTypeEnum.Team.value

    /**
     * Drives whether the role-info section is shown and reports each change along with the chat id
     * and name.
     */
    private val loadingObserver = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            mBinding.setCanShowRoleInfo(value)
            EventReporter.reportRoleInfoState(imId, imName, value)
        }
    }

    /**
     * An empty result is ignored, so an earlier non-empty list is kept rather than cleared.
     */
    private val accountsObserver: Observer<List<GameAccountsBean>> =
        object : Observer<List<GameAccountsBean>> {
            override fun onChanged(t: List<GameAccountsBean>) {
                if (t.isNotEmpty()) {
                    accounts = t as ArrayList<GameAccountsBean>
                }
            }
        }

    /**
     * Marks only the clicked position as selected and clears every other entry, so at most one
     * role is selected. The role's name is copied into the edit box, which fires the text watcher
     * and so enables confirm.
     */
    private fun onAccountItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        accounts.forEachIndexed { index, gameAccountsBean ->
            if (index == position) {
                gameAccountsBean.isSelect = true
                fillRoleName(gameAccountsBean)
            } else {
                gameAccountsBean.isSelect = false
            }
        }
        EventReporter.reportAccountRoleClick(imId, imName)
        mAccountRoleAdapter.notifyDataSetChanged()
    }

    private fun fillRoleName(gameAccountsBean: GameAccountsBean) {
        mBinding.nickNameEdit.setText(gameAccountsBean.getShowRoleServerName())
    }

    /**
     * Runs when the server's nickname check returns. On success, the nickname is read again from
     * the edit box and sent to the team session. The activity finishes only in that request's
     * onSuccess, while failures and exceptions are only logged. The modification event is reported
     * as soon as the request is issued, not when it succeeds.
     */
    private val resultObserver = Observer<BaseDataModel<Any>> { t ->
        if (t.isSuccess()) {
            teamId?.let { teamId ->
                GroupSessionManager.getInstance().updateTeamMemberNick(
                    sessionType,
                    teamId,
                    mBinding.nickNameEdit.text.toString().trim(),
                    object : RequestCallback<Void?> {
                        override fun onSuccess(param: Void?) {
                            ToastUtil.show(
                                this@GroupNickSettingActivity,
                                getString(R.string.modify_nick_name_success)
                            )
                            finish()
                        }

                        override fun onFailed(code: Int) {
                            AppLogUtil.log(TAG, " code:$code")
                        }

                        override fun onException(exception: Throwable?) {
                            exception ?: return
                            AppLogUtil.log(TAG, " exception:" + exception.message)
                        }
                    }
                )
                EventReporter.reportNickModified(imId, imName)
            }
        } else if (t.isFail()) {
            ToastUtil.show(this, t.getMessage())
        }
    }

    private val errorCallback = ErrorCallback<String?> { errorMsg -> showErrorMsg(errorMsg) }

    private fun setConfirmEnabled(valid: Boolean) {
        mBinding.confirmButton.isEnabled = valid
    }

    private fun setConfirmVisible(valid: Boolean) {
        // Despite the name, this shows or hides the clear button, not the confirm button.
        mBinding.clearButton.visibility = if (valid) View.VISIBLE else View.GONE
    }

    private fun initEmptyView() {
        val emptyView = EmptyView(this)
        val msg = (BTApp.getInstances().getString(R.string.string_empty_game_account_tip))
        emptyView.setMessage(msg)
        mAccountRoleAdapter.setEmptyView(emptyView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding root is set as content before the base class's onCreate runs.
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {

    }


    override fun initData() {
        // The adapter must exist before initEmptyView, which uses the lateinit field.
        mAccountRoleAdapter = AccountRoleAdapter(accounts)
        mBinding.accountRoleList.apply {
            layoutManager = LinearLayoutManager(this@GroupNickSettingActivity, RecyclerView.VERTICAL, false)
            adapter = mAccountRoleAdapter
        }
        initEmptyView()

        // Observers are registered before loadGameAccounts is called, so its results reach them.
        viewModel.roleInfoLiveData.observe(this,accountsObserver)
        viewModel.canShowRoleInfoLiveData.observe(this,loadingObserver)
        viewModel.checkNickNameValidity.observe(this,resultObserver)

        teamId = intent.getStringExtra(TID)

        imId = intent.getStringExtra(IM_ID) ?: ""
        imName = intent.getStringExtra(IM_NAME) ?: ""

        // With no team id, nothing is loaded and the confirm click does nothing.
        teamId?.let { viewModel.loadGameAccounts(it, onError = errorCallback) }

        val nickName = intent.getStringExtra(NICK_NAME)
        nickName?.let { nicname ->
            mBinding.nickNameEdit.setText(nicname)
        }
        // The text watcher is not attached yet, so setting the initial nickname does not update
        // the clear button. Its visibility is set here directly.
        setConfirmVisible(!TextUtils.isEmpty(mBinding.nickNameEdit.text))

        initListeners()
    }

    private fun initListeners() {
        mAccountRoleAdapter.setOnItemClickListener { adapter, view, position ->
            onAccountItemClick(adapter, view, position)

        }

        mBinding.nickNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                // Trimming means whitespace-only input counts as empty. For example, "  ab "
                // becomes "ab", of length 2, which enables confirm.
                val str = s.toString().trim()
                // flags that the nickname has reached 10 characters
                mBinding.setReachMaxLength(str.length >= 10)
                val valid = !TextUtils.isEmpty(str)
                setConfirmEnabled(valid)
                setConfirmVisible(valid)
            }

        })


        mBinding.selectRoleButton.apply {
            setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                mBinding.setShowAccountList(true)
                // If no accounts have arrived, the adapter keeps its current list, and its empty
                // view with the no-account tip can show.
                val hasData = accounts.isNotEmpty()
                if (hasData) {
                    mAccountRoleAdapter.setList(accounts)
                }

                EventReporter.reportSelectRoleClick(imId, imName, hasData)
            }
        }

        mBinding.clearButton.apply {
            setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // Clearing the text fires the watcher, which disables confirm and hides this
                // button.
                mBinding.nickNameEdit.setText("")
            }
        }

        mBinding.confirmButton.apply {
            setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                onConfirmClick(it)
            }
        }
    }


    private fun onConfirmClick(view: View?) {
        // Only starts the server validity check. The actual update happens in resultObserver when
        // the result arrives.
        teamId?.let {
            viewModel.checkNickName(
                it,
                mBinding.nickNameEdit.text.toString().trim(),
                onError = errorCallback
            )
        }
    }

}
