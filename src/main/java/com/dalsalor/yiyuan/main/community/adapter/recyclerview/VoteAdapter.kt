/*
 * Edits the options of a vote. Each entry in items gets an editable row with a delete button, and
 * one trailing cell adds an option. The adapter changes the caller's list directly, inserting an
 * empty VoteOptionBean or removing one, and then redraws everything with notifyDataSetChanged.
 * onAdd and onDelete run just before each change. minOptions gates the delete buttons, maxOptions
 * gates the add cell, and typed text is written straight into the bound bean.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.databinding.ItemVoteAddOptionBinding
import com.dalsalor.yiyuan.databinding.ItemVoteOptionBinding

/**
 * 投票选择选项 [RecyclerView.Adapter]
 *
 * @param onAdd 添加选项回调
 * @param onDelete 删除选项回调
 */
class VoteAdapter(
    private val items: MutableList<VoteOptionBean>,
    private val minOptions: Int,
    private val maxOptions: Int,
    private val onAdd: () -> Unit,
    private val onDelete: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The extra slot is the add cell, which always follows the last option; with 3 options,
        // the add cell is at position 3.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Positions inside items are option rows (type 1), and the one past the end is the add
        // cell (type 2).
        return if (position in items.indices) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionHolder) {
            holder.binding.apply {
                val item = items[position]

                // Deleting is allowed only while more than minOptions remain; with minOptions 2
                // and 2 items, every delete button is disabled.
                if (items.size > minOptions) {
                    btnDelete.isEnabled = true
                    btnDelete.setOnClickListener {
                        onDelete.invoke()
                        items.removeAt(position)
                        // Removing an item shifts every later index and hint, so the whole list is
                        // rebound rather than one row.
                        notifyDataSetChanged()
                    }
                } else {
                    btnDelete.isEnabled = false
                }

                // Hints number options from 1, so position 0 shows 选项1.
                etOption.hint = "选项${position + 1}"

                // The previous watcher is kept in the view's tag and removed first; otherwise a
                // recycled EditText would keep writing into the bean of an earlier position.
                etOption.removeTextChangedListener(etOption.tag as? TextWatcher)
                etOption.doAfterTextChanged {
                    item.data = it.toString()
                }.also {
                    etOption.tag = it
                }

                // setText runs after the new watcher is attached, so it writes item.data back into
                // the same bean unchanged.
                etOption.setText(item.data)

            }
        } else if (holder is AddOptionHolder){
            holder.binding.apply {
                // The add cell is disabled once items reaches maxOptions; for example, with a
                // maximum of 6, the sixth option blocks further adds.
                if (items.size >= maxOptions) {
                    root.isEnabled = false
                } else {
                    root.isEnabled = true
                    root.setOnClickListener {
                        onAdd?.invoke()
                        // A new option starts as an empty bean, and the full redraw shows the new
                        // row and re-evaluates every delete button.
                        items.add(VoteOptionBean())
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemVoteOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            OptionHolder(binding)
        } else {
            val binding = ItemVoteAddOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddOptionHolder(binding)
        }
    }

    /**
     * 选项布局 [ViewHolder]
     */
    @Suppress("unused")
    class OptionHolder(val binding: ItemVoteOptionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 新增选项布局 [ViewHolder]
     */
    @Suppress("unused")
    class AddOptionHolder(val binding: ItemVoteAddOptionBinding) : RecyclerView.ViewHolder(binding.root)

    companion object

}
