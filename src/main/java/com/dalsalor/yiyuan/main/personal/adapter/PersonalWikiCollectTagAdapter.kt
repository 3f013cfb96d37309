/*
 * Shows at most the first two tag names from a string list, each in its own inflated tag row.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalWikiCollectTagViewHolder

class PersonalWikiCollectTagAdapter(tagList: ArrayList<String>) : RecyclerView.Adapter<PersonalWikiCollectTagViewHolder>() {

    /**
     * Replacing or growing this list changes the count directly, but the cap still keeps bound
     * indices at 0 or 1.
     */
    var tags = tagList

    override fun getItemCount(): Int {
        // Caps the count at two: five tags give 2 rows for indices 0 and 1, one tag gives 1, and
        // none gives 0.
        return if (tags.size > 2) 2 else tags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PersonalWikiCollectTagViewHolder {
        val binding = ItemPersonalWikiTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalWikiCollectTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonalWikiCollectTagViewHolder, i: Int) {
        holder.setTagName(tags[i])
    }


}
