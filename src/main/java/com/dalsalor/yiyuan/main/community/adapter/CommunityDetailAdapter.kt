/*
 * Shows one RecyclerView row whose layout holds a pager with user swiping turned off, so its pages
 * change only from code. The pager's adapter is built once per holder from this adapter and the
 * hosting fragment, and nothing is rebound per position.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

class CommunityDetailAdapter(
    private val articleId: String,
    private val fragment: Fragment,
    private val showUserInfo: Boolean,
    private val trackData: TrackData?
) : RecyclerView.Adapter<CommunityDetailAdapter.Holder>() {

    inner class Holder(val binding : ItemCommunityDetailBinding):RecyclerView.ViewHolder(binding.root){
        init {
            binding.apply {
                // With input disabled, a swipe cannot move between pages; only programmatic page
                // changes take effect.
                viewPager.isUserInputEnabled = false
                // Built in init, so each inflated holder gets its own pager adapter, tied to this
                // outer adapter and the fragment.
                viewPager.adapter = CommunityDetailPagerAdapter(this@CommunityDetailAdapter,fragment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemCommunityDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Always exactly one row; all varying content lives inside the pager.
     */
    override fun getItemCount(): Int = 1

    /**
     * Empty because all setup happens in Holder's init, so rebinding changes nothing.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
    }
}
