/*
 * Bottom sheet for choosing the end time of a new vote. When the view is created, the selectable
 * range runs from the current moment to ten years later. Confirm sends the picker's selected
 * Calendar to the hosting activity if it implements DatePickerListener, and cancel sends its own
 * callback. Both then close the sheet, and tapping outside does not close it.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogVoteDatePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import java.util.Calendar

/**
 * 描述：创建投票 - 选择结束时间弹框
 */
class VoteDatePickerDialog(): BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. Reading binding before that throws.
     */
    private lateinit var _binding:  DialogVoteDatePickerBinding

    private val binding get() = _binding

    /**
     * This is read again on each access. It is null when the activity does not implement
     * DatePickerListener, so both buttons then only dismiss.
     */
    private val listener: DatePickerListener? get() = requireActivity() as? DatePickerListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置弹窗不可点外部取消
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogVoteDatePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.datePicker.setType(2)

        // Both Calendars start at the same moment, and the end is moved forward by ten calendar
        // years.
        val startDate = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 10)

        // 设置可选择的日期范围
        binding.datePicker.setStartDate(startDate)
        binding.datePicker.setEndDate(endDate)

        binding.datePicker.getSelectedDate()

        // 设置点击事件
        binding.confirmButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // The date is read when confirm is tapped, not when the view is created.
            listener?.onDateSelected(binding.datePicker.getSelectedDate())
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            listener?.onDatePickerCancel()
            dismiss()
        }
    }

    interface DatePickerListener {
        fun onDateSelected(date: Calendar)
        fun onDatePickerCancel()
    }
}
