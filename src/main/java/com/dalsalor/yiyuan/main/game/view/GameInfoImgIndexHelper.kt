/*
 * Shows an "index/total" label for banner view holders in a RecyclerView. start() runs an update
 * after 400 ms and registers a listener that updates the label each time scrolling goes idle. Each
 * update reads the index from the first fully visible banner holder, or from the first visible one
 * if none is fully visible. It then sets that holder's last-selected flag to whether it is showing
 * its last image. currentHolder records which holder was flagged last, so its flag can be reset
 * before another holder is flagged.
 */
package com.dalsalor.yiyuan.main.game.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerLandsViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerPortraitViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.yiyuan.R

class GameInfoImgIndexHelper(val recyclerView: RecyclerView,var indexText: TextView) {


    var currentHolder: RecyclerView.ViewHolder? = null


    /**
     * Each call adds another scroll listener, so call it once per helper.
     */
    fun start(){

       scheduleRefresh()

        addScrollListener()
    }

    fun scheduleRefresh() {
        recyclerView.postDelayed({
            refreshDelayed()
        },400)
    }

    fun addScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle(rv)
                }
            }
        })
    }

    fun refreshDelayed() {
        updateIndex(recyclerView)
    }

    fun onScrollIdle(rv: RecyclerView) {
        updateIndex(rv)
    }

    fun updateIndex(rv: RecyclerView) {
        // Non-linear layout managers are ignored, and the label stays as it is.
        val layoutManager = rv.layoutManager as? LinearLayoutManager?: return
        val position = layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it != -1 }
            ?: layoutManager.findFirstVisibleItemPosition()

        if (position == -1) {
            hideIndex()
            return
        }

        // If no view is attached at that position, the label and the flag are left unchanged.
        val view = layoutManager.findViewByPosition(position)?:return
        val holder = rv.getChildViewHolder(view)
        when(holder){
            is GameInfoBannerPortraitViewHolder -> {
                val center = holder.currentIndex()
                val total = holder.totalCount()
                showIndex(center,total,indexText)
                // The flag is true only when the holder's index equals its total, which marks its
                // last image.
                setHolderSelected(holder,center == total)
            }
            is GameInfoBannerLandsViewHolder -> {
                val center = holder.currentIndex()
                val total = holder.totalCount()
                showIndex(center,total,indexText)
                setHolderSelected(holder,center == total)
            }
            else -> return hideIndex()
        }

    }

    fun showIndex(center: Int, total: Int, indexText: TextView) {
        indexText.visibility = View.VISIBLE
        // VdsAgent is told about the visibility change so that it matches the view's real state.
        VdsAgent.onSetViewVisibility(indexText, View.VISIBLE)
        indexText.text = BTApp.getContext().getString(R.string.img_index_format,center,total)
        // This replaces the stored label with the view that was passed in. The current callers
        // pass the same field.
        this.indexText = indexText
    }

    fun setHolderSelected(holder: RecyclerView.ViewHolder, isSelected: Boolean) {
        // Clearing first means only the holder flagged most recently keeps its last-selected flag.
        clearCurrentHolder()

        when(holder){
            is GameInfoBannerPortraitViewHolder -> { holder.setLastSelected(isSelected); currentHolder = holder}
            is GameInfoBannerLandsViewHolder -> { holder.setLastSelected(isSelected); currentHolder = holder}
        }
    }

    fun hideIndex() {
        indexText.visibility = View.GONE
        VdsAgent.onSetViewVisibility(indexText, View.GONE)
    }

    /**
     * Resets the previous holder's flag to false and forgets it. Does nothing if no holder was
     * recorded.
     */
    fun clearCurrentHolder() {
        val holder = currentHolder ?: return
        when(holder){
            is GameInfoBannerPortraitViewHolder -> holder.setLastSelected(false)
            is GameInfoBannerLandsViewHolder -> holder.setLastSelected(false)
        }
        currentHolder = null
    }



}
