/*
 * Builds one page per game by inflating a data-bound item and tears pages down by removing that
 * same view. The page view itself is the pager's key object, so what instantiateItem returns,
 * isViewFromObject and destroyItem must all agree on it.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.core.main.ui.home.card.ClickCallback
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemXyflBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

/**
 * 新游福利: one game per page; a click opens the game's page and reports the card click.
 */
class XYFLAdapter(
    private val context: Context,
    private val games: List<RecommendResultBean.CardGameListBean>?,
    private val keyId: Int,
    private val title: String?,
    private val type: Int,
    private val callback: ClickCallback?,
) : PagerAdapter() {

    /**
     * A null list counts as no pages, so the pager never asks for an item and the non-null
     * assertion in instantiateItem is not reached.
     */
    override fun getCount(): Int = games?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val game = games!![position]
        val binding = ItemXyflBinding.inflate(LayoutInflater.from(context))
        binding.setCardGame(game)
        // Applies the binding at once so the page shows the game before it is added to the pager.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // A game id that is not a number opens the page with id 0; the tracker records the
            // card's title, key id, page position and type.
            GameInfoActivity.start(
                context, game.gameId.toIntOrNull() ?: 0,
                GrowingData.createCardData(keyId.toString(), title, type),
                TrackData.newHomeTracker().track("推荐").withName(title).withId(keyId.toString()).withIndex(position).withType(type.toString())
            )
            callback?.reportClick(type, keyId, title, "", "", 2, game.gameId, game.gameName)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /** The pages are rebuilt on notifyDataSetChanged, as the list is refilled in place. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
