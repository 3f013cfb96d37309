/*
 * Lists cloud games and keeps one of them selected. A tap on a row sets that entry's selected
 * flag, clears the flag on every other entry, redraws the whole list and then reports the position
 * to selectCallBack. A timestamp stored on each row's root view throttles repeated taps.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudGameBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.CloudGameViewHolder
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class CloudGameAdapter(
    private var data: List<CloudGameResult>,
    private val selectCallBack : (Int) -> Unit
) :
    RecyclerView.Adapter<CloudGameViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudGameViewHolder {
        return CloudGameViewHolder(
            ItemCloudGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CloudGameViewHolder, position: Int) {
        holder.bind(data[position])
        holder.binding.root.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // The last click time is read from and written to the row's root view, so each row
                // has its own throttle; a Checkable root skips the 800 ms check entirely.
                if (currentTimeMillis - holder.binding.root.getClickTime() > 800 || (holder.binding.root is Checkable)) {//若两次点击间隔大于800毫秒，或者view为checkable的，则认为有效点击
                    holder.binding.root.setClickTime(currentTimeMillis)
                    updateSelection(position)
                    selectCallBack.invoke(position)
                }
            }
        })
    }
    override fun getItemCount(): Int = data.size


    /**
     * The selection is stored on the CloudGameResult objects themselves, so a full refresh lets
     * every row rebind with the new flags; for position 2 in a list of 4, only index 2 ends up
     * true.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(position: Int) {
        data.forEachIndexed { index, builtInGame ->
            builtInGame.selected = index == position
        }
        notifyDataSetChanged()
    }
}
