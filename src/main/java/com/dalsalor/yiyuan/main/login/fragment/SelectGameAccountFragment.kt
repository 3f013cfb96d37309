/*
 * Lets the user either pick which game account to link, from the LoginData passed in its
 * arguments, or skip linking. Both choices go through BindGameViewModel.bindAccount. The
 * bindLiveData result reaches handleBindResult, which on code 0 stores the login data and calls
 * fetchUserInfo. The userBean result of that call then reaches handleLoginResult, which finishes
 * the activity or, for type 1, replaces this fragment with BindGameAccountFinishFragment. Both
 * click handlers share loginData, and initRecyclerView must set it before any click.
 */
package com.dalsalor.yiyuan.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentSelectGameAccountBinding
import com.dalsalor.yiyuan.main.login.adapter.UserAccountAdapter
import com.dalsalor.yiyuan.main.login.viewmodel.BindGameViewModel
import com.norteria.yiyuan.R

import java.util.ArrayList

import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter

class SelectGameAccountFragment : BTBaseFragment() {

    lateinit var mBinding : FragmentSelectGameAccountBinding
    lateinit var adapter: UserAccountAdapter
    /**
     * Only assigned when arguments exist, so the fragment must be created through newInstance or a
     * click will hit an uninitialised property.
     */
    lateinit var loginData: LoginData
    lateinit var data: ArrayList<LoginData.UserAccountData>
    lateinit var mViewModel : BindGameViewModel

    companion object{
        private const val USER_ACCOUNT_LIST = "userAccountList"
        fun newInstance(loginData:LoginData) : SelectGameAccountFragment{
            return SelectGameAccountFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(USER_ACCOUNT_LIST, loginData)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewModel = ViewModelProvider(this). get(BindGameViewModel::class.java)
        // Observing with viewLifecycleOwner drops the observers when the view is destroyed, so
        // registering again in each onCreateView does not pile up duplicates.
        mViewModel.bindLiveData.observe(viewLifecycleOwner, createBindObserver())
        mViewModel.userBean.observe(viewLifecycleOwner, createUserObserver())

        mBinding = FragmentSelectGameAccountBinding.inflate(inflater, container, false)

        // 点击确定按钮的就是不绑定
        mBinding.confirmButton.setOnClickListener {
            // Position -1 stands for no row chosen. Type 2 later takes the non-1 branch in
            // handleLoginResult, which reports the skip and finishes the activity.
            mViewModel.bindAccount(loginData, -1, 2)
        }

        initRecyclerView()



        return mBinding.root
    }


    private fun createUserObserver(): Observer<BaseDataModel<UserData>> {
        return Observer {
            handleLoginResult(it)
        }
    }

    private fun createBindObserver(): Observer<LoginBean> {
        return Observer {
            handleBindResult(it)
        }
    }

    private fun initRecyclerView() {
        data = ArrayList()
        if (arguments != null) {
            // The cast throws if the arguments bundle lacks this key.
            loginData = arguments?.getSerializable(USER_ACCOUNT_LIST) as LoginData
            data.addAll(loginData.userListData)
        }
        adapter = UserAccountAdapter(data)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

        // 条目的点击事件就是绑定这个账号
        adapter.setOnItemClickListener { _, _, position ->
            mViewModel.bindAccount(loginData, position, 1)
        }
    }


    /**
     * 处理游戏账号绑定结果
     */
    private fun handleBindResult(baseDataModel:LoginBean?){
        // On code 0 the login data is stored and user info is fetched. Type 1 moves on to the
        // finish page and other types are closed in handleLoginResult.
        baseDataModel?.also { loginBean ->
            if (loginBean.code == 0) {
                LoginHelper.onLoginData(requireActivity(), loginBean.data)
                mViewModel.fetchUserInfo(loginBean.data.type)
                if(loginBean.data.type==1){
                    EventReporter.trackLinkAccountTieClick()
                }
            } else {
                // On a non-zero code nothing closes, so the user stays on this page and can pick
                // again.
                showErrorMsg(loginBean.message)
            }
        }
    }

    /**
     * 处理拉取用户信息接口请求的结果
     */
    private fun handleLoginResult(loginResult: BaseDataModel<UserData>?) {
        // This is reached after fetchUserInfo. Type 1 moves on to the finish page here, and
        // other types finish the activity.
        loginResult?.also { user ->
            if (user.isSuccess) {
                showToast_("登录成功")
                LoginHelper.onLoginSuccess(requireActivity(), user.getData())
                if(user.data.type!=1){
                    EventReporter.reportNotTieClick()
                    requireActivity().finish()
                } else {
                    // replace drops this fragment without adding to the back stack, so pressing
                    // back on the finish page leaves the activity instead of returning here.
                    parentFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.right_in,
                        R.anim.left_out,
                        R.anim.left_in,
                        R.anim.right_out)
                        .replace(R.id.main_fragment,BindGameAccountFinishFragment.newInstance()).commit()
                }
            } else {
                showErrorMsg(user.message)
            }
        }
    }





}
