/*
 * Shows the first step of the account-cancellation flow: a request screen whose next button pushes
 * a new LogoutHintFragment through the host LogoutMainActivity. Its only other job is setting the
 * host's title whenever it resumes.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.norteria.yiyuan.R

class LogoutRequestFragment : BTBaseFragment() {

    companion object {
        fun newInstance(): BTBaseFragment {
            return LogoutRequestFragment()
        }
    }

    private var binding: FragmentLogoutApplyBinding? = null
    /**
     * Lazily casts the host on first use, so the fragment must be placed in LogoutMainActivity.
     */
    private val mainActivity by lazy { requireActivity() as LogoutMainActivity }
    private val viewModel by viewModels<LogoutViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLogoutApplyBinding.inflate(layoutInflater)
        binding!!.next.setOnClickListener {
            // The second argument is the tag passed along with the fragment to toNext.
            mainActivity.toNext(LogoutHintFragment.newInstance(), "LogoutHintFragment")
        }
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding when the view is destroyed, while the fragment itself may live on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the title is restored when the user returns to this step.
        mainActivity.setTitle(getString(R.string.string_request_logout))
    }


}
