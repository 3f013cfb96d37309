/*
 * Binds one leaderboard tag row from a GameInfoTagBean. Each colour in the bean is parsed with a
 * fixed fallback, the optional icon is loaded with Glide, and the arrow drawable is tinted to
 * match. Clicking the row opens GameInfoTagRankActivity for the tag, then reports the click with
 * the game id and name that the adapter passes to bind.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagRankActivity
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.ColorUtils2
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter

class GameInfoRankTagViewHolder(
    val binding: LayoutGameInfoRankTagBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameInfoTagBean, gameId: String, gameName: String) {
        binding.tagBean = bean
        // ColorUtils2 gets a fallback hex string next to each bean colour; the title and the arrow
        // share one fallback, and the background has its own.
        binding.rlBg.setBackgroundColor(
            ColorUtils2.parseColor(
                bean.backgroundColor,
                "FAEED2"
            )
        )
        // An empty icon hides the view with GONE, so the row gives up that space instead of
        // showing a blank image.
        if (StringUtils2.isNotEmpty(bean.icon)) {
            Glide.with(binding.root.context).load(bean.icon).into(binding.ivIcon)
            binding.ivIcon.visibility = View.VISIBLE
        } else {
            binding.ivIcon.visibility = View.GONE
        }

        binding.tvTitle.setTextColor(ColorUtils2.parseColor(bean.wordColor, "C37535"))

        val drawable = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.icon_arrow_svg
        )
        // getDrawable can return null, and the arrow then keeps whatever image it had. Wrapping
        // lets DrawableCompat apply the tint across API levels.
        drawable?.let {
            val wrapDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(
                wrapDrawable,
                ColorUtils2.parseColor(bean.arrowsColor, "C37535")
            )
            binding.ivArrow.setImageDrawable(wrapDrawable)
        }

        // The rank activity gets the tag's title, while the report sends its name field, which is
        // a separate property of the bean.
        binding.root.setOnClickListener {
            GameInfoTagRankActivity.start(
                binding.root.context,
                bean.title,
                bean.tagId
            )
            //上报
            EventReporter.reportLeaderboardClick(
                bean.name,
                gameId,
                gameName
            )
        }
    }
}
