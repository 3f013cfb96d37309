/*
 * Bottom sheet for choosing whether a new vote is single or multiple choice. The picker is filled
 * from the Option enum when the view is created. Confirm reads the current picker item and cancel
 * sends its own callback. Both report to the hosting activity if it implements
 * ChoiceModePickerListener, then close the sheet. Tapping outside does not close it.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import java.io.Serializable
import top.defaults.view.PickerView

/**
 * 描述：创建投票的选项是 单选/多选 选择的弹框
 */
class VoteChoiceModePickerDialog(): BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. Reading binding before that throws.
     */
    private lateinit var _binding:  DialogChoiceModePickerBinding

    private val binding get() = _binding

    /**
     * This is read again on each access. requireActivity throws when the fragment is detached. If
     * the activity does not implement the listener, the result is null, so callbacks are skipped
     * but the sheet still closes.
     */
    private val listener: ChoiceModePickerListener? get() = requireActivity() as? ChoiceModePickerListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置弹窗不可点外部取消
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogChoiceModePickerBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // There is one picker row per enum constant, in declaration order, so SingleChoice comes
        // first. Scroll changes are ignored, and only confirm reads the selection.
        binding.picker.setItems(Option.values().map { OptionItem(it) }) {
            // 滚动选择时不做处理
        }

        // 确认
        binding.confirmButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // The selection is read at tap time. It is cast back to OptionItem, which is the only
            // item type passed to setItems.
            val option = binding.picker.getSelectedItem(OptionItem::class.java).option

            listener?.onOptionSelected(option)

            // Dismissing after the callback lets the listener act before the sheet goes away.
            dismiss()
        }

        // 取消
        binding.cancelButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            listener?.onChoiceModePickerCancel()

            dismiss()
        }
    }

    /**
     * Each constant holds the label shown in the picker. The enum is Serializable so it can be
     * stored in bundles or intents.
     */
    enum class Option(val text: String): Serializable {
        SingleChoice("单选"),
        MultipleChoice("多选"),
        ;
    }

    /**
     * Wraps an Option so PickerView shows its text.
     */
    private class OptionItem(val option: Option): PickerView.PickerItem {
        override fun getText(): String {
            return option.text
        }
    }

    interface ChoiceModePickerListener {
        fun onOptionSelected(option: Option)
        fun onChoiceModePickerCancel()
    }
}
