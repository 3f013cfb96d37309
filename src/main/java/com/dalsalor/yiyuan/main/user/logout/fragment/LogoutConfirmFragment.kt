/*
 * Runs the final confirmation step of account deletion, where the user types an SMS code or a
 * password (chosen by whether a phone is bound) and confirms in a dialog before the view model's
 * accountLogout request is sent. The SMS button starts a 60-second countdown that disables it and
 * shows the remaining seconds through the view model's messageText, then re-enables it. Outcomes
 * are routed through the host LogoutMainActivity: code 0 or 2 opens LogoutResultFragment, and 0
 * also logs the user out. The binding, dialog and timer follow the view lifecycle and are released
 * in onDestroyView.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBinding
import com.dalsalor.yiyuan.dialog.logout.LogoutConfirmDialog
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import tsch.stech.qtech.util.LoginHelper

class LogoutConfirmFragment : BTBaseFragment() {

    companion object {
        fun newInstance(): BTBaseFragment {
            return LogoutConfirmFragment()
        }
    }

    val viewModel: LogoutViewModel by viewModels()
    /**
     * Cast on first use, so hosting this fragment in any other activity throws ClassCastException.
     */
    val parent: LogoutMainActivity by lazy { requireActivity() as LogoutMainActivity }

    var binding: FragmentLogoutConfirmBinding? = null
        private set
    private var dialog: LogoutConfirmDialog? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The timer is only built here; clickSend starts it.
        createTimer()

        return FragmentLogoutConfirmBinding.inflate(layoutInflater).apply {
            binding = this
            setViewModel(this@LogoutConfirmFragment.viewModel)
            this@LogoutConfirmFragment.viewModel.updateTipText()
            initView()
        }.root
    }

    private fun createTimer(){
        // 60000 ms total with a tick every 1000 ms; at 42500 ms remaining the label shows "42"
        // because integer division truncates.
        countDownTimer = object : CountDownTimer(1000 * 60, 1000){
            override fun onTick(millisUntilFinished: Long) {
                viewModel.messageText.set("${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                binding?.messageText?.isEnabled = true
                viewModel.messageText.set(getString(R.string.string_get_sms))
            }
        }
    }

    private fun initView(){
        val binding = binding ?: return

        binding.nextButton.bindEditTexts(binding.passwordInput)


        binding.nextButton.setOnClickListener {
            val password = this@LogoutConfirmFragment.binding!!.passwordInput.text.toString()
            // Empty input shows a message naming the expected credential and never opens the
            // dialog.
            if (TextUtils.isEmpty(password)){
                if (LoginHelper.isPhoneBound()) showErrorMsg(getString(R.string.string_write_sms)) else showErrorMsg(getString(R.string.string_write_password))
                return@setOnClickListener
            }
            showConfirmDialog()
        }

        binding.messageText.setOnClickListener {
            clickSend()
        }
        binding.passwordInput.apply {
            hint = if (LoginHelper.isPhoneBound()) getString(R.string.string_write_sms) else getString(R.string.string_write_password)
            // numeric input for SMS codes, hidden text for passwords
            inputType =
                if (LoginHelper.isPhoneBound()) {
                    InputType.TYPE_CLASS_NUMBER
                } else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    private fun clickSend(){
        // The button is disabled and the countdown started before the request, whatever its
        // outcome, so the button only comes back in onFinish.
        binding?.messageText?.isEnabled = false
        countDownTimer?.start()
        lifecycleScope.launch {
            val response = viewModel.requestSmsCode()
            when{
                // A null response counts as a system error, code 0 as sent, and any other code
                // shows the server's message.
                response == null -> showErrorMsg(getString(R.string.string_system_error))
                response.code == 0 -> showToast_(getString(R.string.string_send_success))
                else -> showErrorMsg(response.message)
            }
        }
    }

    private fun showConfirmDialog(){
        dialog = LogoutConfirmDialog(requireContext())
        dialog?.apply {
            setOnConfirm {
                // The code is read when the user confirms, not when the dialog opened.
                dialog?.dismiss()
                this@LogoutConfirmFragment.lifecycleScope.launch {
                    val code = this@LogoutConfirmFragment.binding?.passwordInput?.text.toString()
                    val response = viewModel.accountLogout(code)
                    when{
                        response == null -> showErrorMsg(getString(R.string.string_system_error))
                        // The result page is pushed before LoginHelper clears the login state.
                        response.code == 0 -> {
                            openResult(true)
                            LoginHelper.logout(parent)
                        }
                        // Code 2 opens a failed result carrying data cast to LogoutResultBean, and
                        // null data stays null.
                        response.code == 2 -> openResult(false, response.data as LogoutResultBean?)
                        else -> showErrorMsg(response.message)
                    }
                }
            }
            show()
        }
    }

    private fun openResult(success: Boolean, bean: LogoutResultBean? = null){
        parent.toNext(LogoutResultFragment.newInstance(success, bean), "LogoutResultFragment")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding makes later callbacks skip view work, and dismissing the dialog and
        // cancelling the timer stop them touching a destroyed view.
        binding = null
        dialog?.dismiss()
        dialog = null
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The activity title is set again on every resume.
        parent.setTitle(getString(R.string.string_account_security))
    }
}
