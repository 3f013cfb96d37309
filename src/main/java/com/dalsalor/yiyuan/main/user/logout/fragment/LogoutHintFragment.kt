/*
 * Shows the account-cancellation notice step, where the user must tick an agreement toggle before
 * moving on to the confirmation step. The next button reads the selected state of ivAgree. If it
 * is unticked, the button shows a toast. If it is ticked, it hands a new LogoutConfirmFragment to
 * the host through toNext. The fragment only works inside LogoutMainActivity, which also receives
 * title updates and the cancel action.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentLogoutHintBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.yiyuan.R

class LogoutHintFragment : BTBaseFragment() {

    companion object {
        fun newInstance(): BTBaseFragment {
            return LogoutHintFragment()
        }
    }

    private var binding:FragmentLogoutHintBinding? = null
    /**
     * Lazily casts the host on first use in a click or in onResume, so a host other than
     * LogoutMainActivity throws at that point.
     */
    private val mainActivity by lazy { requireActivity() as LogoutMainActivity }
    private val viewModel by viewModels<LogoutViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLogoutHintBinding.inflate(layoutInflater)
        binding?.run {
            ivAgree.setOnClickListener {
                // The view's selected flag is the only record of agreement; no field in this class
                // stores it.
                ivAgree.isSelected = !ivAgree.isSelected
            }
            next.setOnClickListener {
                // Blocks navigation until the agreement toggle is selected.
                if (!binding!!.ivAgree.isSelected) {
                    showToast_(getString(R.string.string_agree_deal_first))
                    return@setOnClickListener
                }
                mainActivity.toNext(LogoutConfirmFragment.newInstance(), "LogoutConfirmFragment")
            }
            tvDeal.setOnClickListener {
                // Opens the cancellation agreement page in WebActivity.
                WebActivity.jump(requireContext(), "https://docs.example/protocol/accountCancel")
            }
            cancel.setOnClickListener {
                // Does nothing if the fragment is no longer attached to an activity.
                activity?.let {
                    (it as LogoutMainActivity).clickReturn()
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The title is reset on every resume, so going back to this step shows its own title
        // again.
        mainActivity.setTitle(getString(R.string.string_logout_hint))
    }

}
