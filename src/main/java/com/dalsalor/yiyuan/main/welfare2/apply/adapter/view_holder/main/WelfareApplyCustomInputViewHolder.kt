/*
 * Binds a free-text field row: bind pushes the bean's title, length limit, content, hint and
 * enabled state into the views, and edits flow back out through onCustomInputChanged. The watcher
 * is attached once in init and outlives every rebind. It does not know which bean it is editing,
 * so it only forwards the raw text, which may be null.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyCustomInputBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyCustomInputBinding

internal class WelfareApplyCustomInputViewHolder(
    private val binding: ItemWelfareApplyCustomInputBinding,
    private val onCustomInputChanged: (String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.etCustomInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onCustomInputChanged.invoke(s?.toString())
                }
            }
        )
    }

    fun bind(data: WelfareApplyCustomInputBean) {
        binding.tvCustomInputTitle.text = data.title
        binding.tvCustomInputTitle.isEnabled = data.enable
        // Set before setText, which cuts the text to the filters in force (a recycled holder's limit).
        binding.etCustomInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(data.maxInputLength))
        // setText fires afterTextChanged and moves the cursor, so writing only when the text
        // differs keeps a rebind with the value the user just typed from resetting the cursor or
        // echoing it back.
        if (data.content != binding.etCustomInput.text.toString()) {
            binding.etCustomInput.setText(data.content)
        }
        binding.etCustomInput.hint = data.hint
        binding.etCustomInput.isEnabled = data.enable
        binding.tvCustomInputLimit.text = data.inputLimitTips
        binding.tvCustomInputLimit.visibility = if (data.enable) View.VISIBLE else View.GONE
    }
}
