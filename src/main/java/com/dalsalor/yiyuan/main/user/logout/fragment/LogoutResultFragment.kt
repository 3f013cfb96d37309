/*
 * Shows the final outcome of an account-cancellation request. newInstance stores a success flag
 * and an optional title and content in the fragment arguments. onCreateView reads them back. On
 * success it logs the user out through LoginHelper. It then copies the values into the observable
 * fields of LogoutViewModel, which the layout shows once the view model is bound.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper

class LogoutResultFragment : BTBaseFragment() {

    companion object {
        /**
         * If bean is null, only the status is stored, and the view model's title and content
         * fields keep their prior values.
         */
        fun newInstance(status: Boolean, bean: LogoutResultBean?): BTBaseFragment {
            val bundle = Bundle()
            bundle.putBoolean("status", status)
            if (bean != null) {
                bundle.putString("title", bean.title)
                bundle.putString("content", bean.content)
            }

            val fragment = LogoutResultFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private var binding:FragmentLogoutResultBinding? = null
    private val mainActivity by lazy { requireActivity() as LogoutMainActivity }
    private val viewModel by viewModels<LogoutViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogoutResultBinding.inflate(layoutInflater)
        // A null arguments bundle gives a null status, which skips the whole block below.
        val status = arguments?.getBoolean("status")
        status?.let {
            // Runs on each onCreateView with a true status, so a recreated view calls logout
            // again.
            if (status) LoginHelper.logout(requireContext())

            arguments?.getString("title")?.let {
                viewModel.inputValue.set(it)
            }

            arguments?.getString("content")?.let {
                viewModel.secondaryValue.set(it)
            }

            // Both fields follow status: for example, false gives submitEnabled false and the
            // failure text.
            viewModel.submitEnabled.set(status)
            viewModel.successText.set(if (status) getString(R.string.string_logout_success) else getString(R.string.string_logout_fail))
        }

        // Bound after the fields are filled, so the layout first draws with the result values.
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Replaces the previous step's title each time this screen resumes.
        mainActivity.setTitle(getString(R.string.string_logout_result))
    }

}
