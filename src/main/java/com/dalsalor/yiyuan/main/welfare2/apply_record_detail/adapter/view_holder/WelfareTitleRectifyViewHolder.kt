/*
 * Binds one editable title row and reports each edit through onInputChanged as a copy of the bound
 * bean that carries the new text. The bean is stored in the EditText's tag, so the single watcher
 * added in init reads whichever bean was bound last.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.view_holder

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply_record_detail.WelfareTitleRectifyBean
import com.dalsalor.yiyuan.databinding.ItemWelfareTitleRectifyBinding

class WelfareTitleRectifyViewHolder(
    private val binding: ItemWelfareTitleRectifyBinding,
    private val onInputChanged: (WelfareTitleRectifyBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Holders stay out of the recycle pool, so each row keeps its own EditText and watcher.
        setIsRecyclable(false)

        binding.etNewTitle.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val data = binding.etNewTitle.tag as? WelfareTitleRectifyBean ?: return
                onInputChanged.invoke(data.copy(rectifyInput = s?.toString() ?: ""))
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: WelfareTitleRectifyBean) {
        binding.etNewTitle.tag = data
        binding.tvTitleConditionTips.text = "${data.extraName}："
        binding.tvTitleCondition.text = data.extraContent
        binding.tvNewTitleTips.text = "${data.activityModelName}："
        // setText fires the watcher, so it runs only when the text differs. Equal text leaves the
        // cursor and the callback alone.
        if (data.rectifyInput != binding.etNewTitle.text.toString()) {
            binding.etNewTitle.setText(data.rectifyInput)
        }
        binding.etNewTitle.hint = data.activityModelTips
        binding.etNewTitle.filters = arrayOf(InputFilter.LengthFilter(data.activityModelTitleLimit))
        // The counter uses the bean's text, not the live field. For example, rectifyInput "abc"
        // with limit 20 shows 3/20, and the counter changes only when a new bean is bound.
        binding.tvNewTitleLimit.text = "${data.rectifyInput.length}/${data.activityModelTitleLimit}"
    }
}
