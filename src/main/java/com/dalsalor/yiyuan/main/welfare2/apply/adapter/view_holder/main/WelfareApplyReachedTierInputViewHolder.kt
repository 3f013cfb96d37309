/*
 * Binds a per-tier text input and reports each edit as a copy of the tier's bean with only content
 * replaced. bind stores the bean in the EditText's tag, and the watcher set up in init reads it
 * back. The callback therefore always carries the tier last bound to this holder.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierInputBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedTierInputBinding

internal class WelfareApplyReachedTierInputViewHolder(
    private val binding: ItemWelfareApplyReachedTierInputBinding,
    private val onTierInputChanged: (WelfareApplyReachedTierInputBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The holder is never recycled, so each instance stays tied to the tier and text it was
        // first given.
        setIsRecyclable(false)

        binding.etInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    (binding.etInput.tag as? WelfareApplyReachedTierInputBean)?.let {
                        onTierInputChanged.invoke(
                            it.copy(
                                content = s?.toString() ?: ""
                            )
                        )
                    }
                }
            }
        )
    }

    fun bind(data: WelfareApplyReachedTierInputBean) {
        // The tag is set before setText so the afterTextChanged that setText triggers is reported
        // against the new bean.
        binding.etInput.tag = data
        binding.tvTier.text = data.tier
        binding.tvInputTitle.text = data.inputTitle
        if (data.content != binding.etInput.text.toString()) {
            binding.etInput.setText(data.content)
        }
        binding.etInput.hint = data.inputTips
        binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(data.inputLimit))
        binding.tvInputLimit.text = data.inputLimitTips
    }
}
