/*
 * Shows a full-screen feedback dialog with three panels: the entry form, a plain result and a
 * voucher result. The shared view model decides which panel is visible. Submitting passes the
 * typed text to the view model, and the dialog then only reacts to its LiveData. dialogType
 * switches panels and the keyboard. feedbackResult fills the result texts and notifies the parent
 * fragment manager.
 */
package com.dalsalor.yiyuan.main.feedback.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.databinding.ActFeedbackBinding
import com.dalsalor.yiyuan.main.feedback.DialogType
import com.dalsalor.yiyuan.main.feedback.viewmodel.FeedbackViewModel

class FeedbackDialog : DialogFragment() {

    companion object {}

    lateinit var binding: ActFeedbackBinding

    private val viewModel by viewModels<FeedbackViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActFeedbackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            // A colorless drawable drops the default dialog frame so the MATCH_PARENT size fills
            // the window, and ADJUST_RESIZE shrinks the form above the keyboard.
            setBackgroundDrawable(ColorDrawable())
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        binding.submitButton.setOnClickListener {
            // The apply block returns from the click listener on empty text, so blank feedback
            // never reaches the view model.
            viewModel.postFeedBack(binding.contentEdit.text.toString().apply { if (isEmpty()) return@setOnClickListener })
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.closeResultButton.setOnClickListener {
            dismiss()
        }

        binding.closeVoucherButton.setOnClickListener {
            dismiss()
        }


        viewModel.dialogType.observe(this) {
            // Show only the panel that belongs to the current dialog type
            DialogType.values().forEach { dialogType ->
                binding.root.findViewById<View>(dialogType.id).visibility = if (it == dialogType) View.VISIBLE else View.GONE
            }

            // Only the entry panel keeps focus for typing; once a result panel shows, the window's
            // insets controller hides the soft keyboard.
            if (it == DialogType.FEEDBACK) {
                binding.contentEdit.requestFocus()
            } else {
                dialog?.window?.let {
                    WindowCompat.getInsetsController(it, it.decorView)?.hide(WindowInsetsCompat.Type.ime())
                }
            }
        }

        viewModel.feedbackResult.observe(this) {


            // Reports a successful submission under this request key to the parent fragment
            // manager before the result texts are filled.
            parentFragmentManager.setFragmentResult("req_key_result", bundleOf("key_result" to true))

            binding.voucherValue.text = it.voucherValue
            binding.voucherUnit.text = "元"
            binding.voucherDesc.text = it.voucherDesc
            binding.voucherValidity.text = it.voucherValidity
            binding.suggestDesc.text = it.suggestDesc
            binding.suggestDescResult.text = it.suggestDesc
        }
    }
}
