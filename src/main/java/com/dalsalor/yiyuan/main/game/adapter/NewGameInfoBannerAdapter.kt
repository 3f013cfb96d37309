/*
 * Supplies the pages of the game-info banner, choosing a video, landscape-image or portrait-image
 * holder for each item. Items are untyped. A GameVideoBannerBean picks its layout from its own
 * bannerType, while any other item, such as a plain image URL string, uses defaultViewType, so
 * setDefaultViewType only affects items laid out after it is called. Video pages get DkPlayerView
 * instances cached per position in playerViews; getPlayerView creates them lazily and ties them to
 * the fragment's view lifecycle if setFragment was called first. Playback pauses when a video page
 * leaves the window.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.ui.common.callback.ClickCallback

import com.dalsalor.yiyuan.bean.game.GameVideoBannerBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBinding
import com.dalsalor.yiyuan.databinding.LayoutGameInfoLandBannerImgBinding
import com.dalsalor.yiyuan.databinding.LayoutGameInfoPortraitBannerBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerLandsViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerPortraitViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoVideoBannerViewHolder
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import com.norteria.yiyuan.R

/**
 * 游戏信息页面的滚动 banner 适配器
 */
class NewGameInfoBannerAdapter(
    private val context: Context,
    private val dataList: List<Any>,
    private val bannerHeight: Int
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Handed to each holder at bind time, so setting it after binding reaches only rows that are
     * bound again.
     */
    private var listener: ClickCallback? = null

    private var defaultViewType = SHOW_TYPE_LANDS_IMAGE
    private var fragment: GameInfoFragment? = null
    private val playerViews: MutableMap<Int, DkPlayerView> = mutableMapOf()

    fun setFragment(fragment: GameInfoFragment) {
        this.fragment = fragment
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * bannerType is returned unchecked; values other than 1 or 2 fall through to the landscape
     * holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val itemData = dataList[position]
        if (itemData is GameVideoBannerBean) {
            return itemData.bannerType
        }
        return defaultViewType
    }

    /**
     * Each branch checks both the holder type and the item type. A video holder given a String
     * binds nothing, and a portrait holder accepts only Strings. executePendingBindings applies
     * the data binding immediately, so the page shows its content before the next frame.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is GameInfoVideoBannerViewHolder) {
            val itemData = dataList[position]
            if (itemData is GameVideoBannerBean) {
                holder.bind(
                    position,
                    getPlayerView(position),
                    itemData.videoTumImg,
                    itemData.videoUrl,
                    bannerHeight,
                    listener
                )
                holder.binding.executePendingBindings()
            }
        } else if (holder is GameInfoBannerLandsViewHolder) {
            val itemData = dataList[position]
            // The cover stays empty for items that are neither a String nor a GameVideoBannerBean.
            var coverImg = ""
            if (itemData is String) {
                coverImg = itemData
            }
            if (itemData is GameVideoBannerBean) {
                coverImg = itemData.videoTumImg
            }
            holder.bind(
                position,
                coverImg,
                bannerHeight,
                listener
            )
            holder.binding.executePendingBindings()
        } else if (holder is GameInfoBannerPortraitViewHolder) {
            val itemData = dataList[position]
            if (itemData is String) {
                holder.bind(
                    position,
                    itemData,
                    bannerHeight,
                    listener
                )
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * Any unrecognised view type, as well as SHOW_TYPE_LANDS_IMAGE, creates the landscape holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            SHOW_TYPE_PORTRAIT_IMAGE -> {
                GameInfoBannerPortraitViewHolder(
                    LayoutGameInfoPortraitBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            SHOW_TYPE_VIDEO -> {
                GameInfoVideoBannerViewHolder(
                    ItemGameInfoNewBannerVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                GameInfoBannerLandsViewHolder(
                    LayoutGameInfoLandBannerImgBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Pausing on detach stops a video that has scrolled out of view; the null-safe call skips
     * holders without a player.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        if (holder is GameInfoVideoBannerViewHolder) {
            holder.player?.pausePlayback()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * 设置默认的类型
     */
    fun setDefaultViewType(viewType: Int) {
        defaultViewType = viewType
    }

    companion object {
        const val SHOW_TYPE_VIDEO = 2 //视频
        const val SHOW_TYPE_LANDS_IMAGE = 0 //横版图片
        const val SHOW_TYPE_PORTRAIT_IMAGE = 1 //竖版图片
    }

    /**
     * Reuses one view per position, so a page keeps its player across rebinds; the map is never
     * pruned, so it holds at most one player per video position ever bound. The lifecycle owner is
     * set only when a player is created, so players made before setFragment never get one.
     */
    fun getPlayerView(position: Int): DkPlayerView {
        val playerView: DkPlayerView
        if (playerViews.containsKey(position)) {
            playerView = playerViews[position]!!
        } else {
            playerView = DkPlayerView(context)
            fragment?.let {
                playerView.setLifecycleOwner(it.viewLifecycleOwner)
            }
            // Every cached player gets the same view id.
            playerView.id = R.id.dkVideo
            playerViews[position] = playerView
        }
        // Re-applied on every call, whether the player is new or cached.
        playerView.setSeekBarCanIntercept(true)
        return playerView
    }

    /**
     * Returns the live map itself, so changes made by the caller affect the cache used by
     * getPlayerView.
     */
    fun getPlayerViews() = playerViews

    fun setListener(lister: ClickCallback) {
        this.listener = lister
    }
}
