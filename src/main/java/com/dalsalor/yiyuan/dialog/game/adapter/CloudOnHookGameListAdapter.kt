/*
 * Shows cloud game results in a RecyclerView and passes the tapped row's game to the caller's
 * callback. onCreateViewHolder inflates one item binding per holder. onBindViewHolder binds the
 * game at that position and installs a click listener that drops repeated taps, using a click time
 * stored on the row's root view.
 */
package com.dalsalor.yiyuan.dialog.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBinding
import com.dalsalor.yiyuan.dialog.game.viewholder.CloudOnHookGameViewHolder

import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class CloudOnHookGameListAdapter(
    val data: MutableList<CloudGameResult>,
    private val clickCallBack: (cloudGame: CloudGameResult) -> Unit
) : RecyclerView.Adapter<CloudOnHookGameViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudOnHookGameViewHolder {
        val binding = ItemCloudSearchGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CloudOnHookGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CloudOnHookGameViewHolder, position: Int) {
        holder.bindGame(data, position)
        val root = holder.binding.root
        root.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A tap passes only if more than 800 ms have gone by since the time recorded on this
            // view, or always when the root is Checkable. Example: recorded 1000, tap at 1500
            // gives 500, so it is ignored. The recorded time only moves forward when a tap passes.
            if (currentTimeMillis - root.getClickTime() > 800L || root is Checkable) {
                root.setClickTime(currentTimeMillis)
                clickCallBack(data[position])
            }
        }
    }

}
