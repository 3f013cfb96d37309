/*
 * Shows a row of top communities, each bound by ForumCommunityTopViewHolder, which sizes its icon
 * and indicator from the entry's hasSelected flag. A click reports only the position, and only for
 * an entry that is not already selected, after the usual 800 ms throttle. The adapter never
 * changes hasSelected itself, so marking the new selection and refreshing the rows is up to the
 * itemClick receiver.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemForumCommunityTopBinding
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class ForumCommunityTopAdapter(
    val data: List<TopCommunityBean>, val itemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemForumCommunityTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ForumCommunityTopViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder this adapter creates is a ForumCommunityTopViewHolder, so the cast
        // succeeds. If it ever failed, both the listener and bind would be skipped.
        val holder = holder as? ForumCommunityTopViewHolder

        // Repeated clicks within 800 ms are ignored; checkable views are never throttled
        holder?.binding?.root?.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(currentTimeMillis)
                // Tapping the already selected item still records the click time but sends no
                // callback.
                if (!data[position].hasSelected) {
                    itemClick.invoke(position)
                }
            }
        }

        holder?.bind(data[position])

    }

}
