/*
 * Renders one game row of a recommend card into an item binding: bind runs each section binder in
 * turn and then registers exposure tracking. The score line is a single spannable in which image
 * spans cover text placeholders, so appended lengths and span offsets must stay in step.
 * buildTrackData chooses tracking fields from the fragment that hosts the view, and both the
 * exposure path and the click path use it. Clicks are attached separately through
 * bindClickListener, which opens the game detail page and reports the click.
 */
package tsch.stech.qtech.for_.recommend.card

import android.graphics.Typeface
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.helper.GameListPostHelper
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.main.home.view.CustomTypefaceSpan
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norteria.yiyuan.R
import java.util.Locale
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.feature.download.tracker.view.ViewTracker
import app.support.core.feature.recommend.image.RoundedCornersTransform
import app.core.main.ui.home.card.ClickCallback
import app.support.core.ui.GameNameStyler
import tsch.stech.qtech.tab.CenteredImageSpan
import tsch.stech.qtech.util.DimenUtils
import app.core.main.utils.StringUtils

/**
 * 推荐卡片 - 单个游戏条目的数据渲染 ViewHolder
 */
class RecommendGameViewHolder(
    val binding: ItemRecommendGameListGameBinding,
    val gioListener: ClickCallback,
    val position: Int
) {

    fun getGameCover(): RoundImageView = binding.ivGameCover

    fun bind(data: CardGameListBean) {
        bindGameName(data)
        bindGameIcon(data)
        bindBadges(data)
        bindScore(data)
        bindOpenServerTime(data)
        bindActivityTags(data)
        bindChoicenessLabel(data)
        // Exposure is registered last, after every view is filled, and is skipped when the host
        // fragment is neither of the two handled in buildTrackData.
        trackExposure(data)
    }

    // ========== 游戏名称与图标 ===========

    fun bindGameName(bean: CardGameListBean) {
        binding.tvGameName.text = bean.gameNamePrefix
        GameNameStyler.applySuffix(binding.tvGameNameSuffix, bean.gameNameSuffix)
    }

    fun bindGameIcon(bean: CardGameListBean) {
        Glide.with(binding.ivGameCover)
            .load(bean.gameIcon)
            .placeholder(R.drawable.ic_loading)
            .transition(DrawableTransitionOptions().crossFade())
            .into(binding.ivGameCover)
    }

    // ========== 角标数据 ===========

    fun bindBadges(bean: CardGameListBean) {
        // Visibility is set on every bind, and each badge is hidden unless its flag is exactly 1,
        // so a reused row does not keep an earlier badge.
        binding.ivBadgeServer.visibility = if (bean.openServerFirst == 1) View.VISIBLE else View.GONE
        binding.ivBadgeOfficial.visibility = if (bean.isOfficial == 1) View.VISIBLE else View.GONE

        if (bean.isOfficial == 1) {
            Glide.with(binding.ivBadgeOfficial)
                .load(bean.labelSmallIcon)
                .transform(
                    RoundedCornersTransform(
                        ResExpFun.getDimenPixelSize(R.dimen.home_card_game_icon_radius),
                        0,
                        0,
                        0
                    )
                )
                .transition(DrawableTransitionOptions().crossFade())
                .into(binding.ivBadgeOfficial)
        }
    }

    // ========== 评分数据 ===========

    fun bindScore(bean: CardGameListBean) {
        val context = binding.root.context
        val spannable = SpannableStringBuilder()

        val appColor = ResExpFun.getColor(R.color.appColor)
        val colorSpan = ForegroundColorSpan(appColor)

        // A score of zero or below shows the placeholder text in the app color instead of an icon
        // and a number.
        if (bean.score <= 0.0f) {
            spannable.append("暂无评分")
            spannable.setSpan(colorSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // 前 6 个字符 "[icon]" 由评分图标替换
            spannable.append("[icon]${bean.score}")
            val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Offset 6 is the length of "[icon]", so the bold span covers only the number;
            // "[icon]4.5" bolds characters 6 to 9.
            spannable.setSpan(CustomTypefaceSpan(null, typeface, true), 6, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val gap = DimenUtils.dpToPx(1, context)
            // The score icon gets 1dp of right inset, which adds a gap between the icon and the
            // number.
            spannable.setSpan(createScoreSpan(gap), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The app color is applied only to the number, because characters 0 to 6 are drawn by
            // the score image span.
            spannable.setSpan(colorSpan, 6, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // "[separator]" 共 11 个字符，由圆点图标替换
        if (bean.tagList.isNotEmpty()) {
            val text = " [separator] ${bean.tagList.first()}"
            spannable.append(text)
            // dotStart skips the leading space: appending " [separator] RPG" (16 chars) to a
            // 9-char line gives a length of 25 and a dotStart of 10, so the dot covers 10 to 21
            // and leaves a space on each side.
            val dotStart = spannable.length - text.length + 1
            spannable.setSpan(createDotSpan(), dotStart, dotStart + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The player count is left out whenever the open-server label is shown.
        if (StringUtils.isNotEmpty(bean.playersNum.toString()) && !bean.showOpenServerTime()) {
            val playersText = formatPlayers(bean.playersNum.toString())
            if (playersText.isNotEmpty()) {
                val text = " [separator] $playersText"
                spannable.append(text)
                val dotStart = spannable.length - text.length + 1
                spannable.setSpan(createDotSpan(), dotStart, dotStart + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.tvScore.text = spannable
    }

    fun formatPlayers(numStr: String): String {
        val num = numStr.toInt()
        return when {
            num in 1..9999 -> "${numStr}人在玩"
            // Counts from 10000 up are shown in units of ten thousand with one decimal, using an
            // English locale so the decimal mark is a dot; 12345 gives "1.2w人在玩". Zero or negative
            // counts give an empty string, which the caller skips.
            num >= 10000 -> "${"%.1f".format(Locale.ENGLISH, num / 10000.0)}w人在玩"
            else -> ""
        }
    }

    fun createDotSpan(): ImageSpan? {
        val context = binding.root.context
        // Returns null if the drawable can't be loaded; otherwise the oval is sized as a square of
        // home_point_size and wrapped in a centered span.
        return ContextCompat.getDrawable(context, R.drawable.shape_oval_989aa8)?.let {
            val size = ResExpFun.getDimenPixelSize(R.dimen.home_point_size, context)
            it.setBounds(0, 0, size, size)
            CenteredImageSpan(it)
        }
    }

    fun createScoreSpan(gap: Int): ImageSpan? {
        return ContextCompat.getDrawable(binding.root.context, R.drawable.new_ic_score)?.let {
            val size = DimenUtils.dpToPx(binding.root.context, 12)
            it.setBounds(0, 0, size, size)
            // The inset widens the bounds by gap on the right, so a 1dp gap makes the 12dp icon
            // take 13dp of line width.
            CenteredImageSpan(InsetDrawable(it, 0, 0, gap, 0).apply { setBounds(0, 0, size + gap, size) })
        }
    }

    // ========== 开服时间数据 ===========

    fun bindOpenServerTime(bean: CardGameListBean) {
        // Visibility is reset on every bind, so a reused row hides the label for entries without
        // an open-server time; the text is updated only when the label is shown.
        binding.tvNewServer.visibility = if (bean.showOpenServerTime()) View.VISIBLE else View.GONE
        if (bean.showOpenServerTime()) {
            binding.tvNewServer.text = bean.openServerTimeStr
        }
    }

    // ========== 活动标签数据 ===========

    fun bindActivityTags(bean: CardGameListBean) {
        // A null tag list is treated as empty, which hides the layout.
        val tagList = bean.activityTagList ?: emptyList()
        binding.layoutActivityTag.visibility = if (tagList.isNotEmpty()) View.VISIBLE else View.GONE
        if (tagList.isNotEmpty()) {
            NewTagBindingAdapter.INSTANCE.fillTags(binding.layoutActivityTag, tagList, bean.hasChoicenessTagIcon())
        }
    }

    // ========== 精选标签数据 ===========

    fun bindChoicenessLabel(bean: CardGameListBean) {
        binding.viewLabel.visibility = if (bean.hasChoicenessTagIcon()) View.VISIBLE else View.GONE
        binding.viewLabel.setUrlImage(bean.choicenessTagIcon)
    }

    // ========== 点击事件数据 ===========

    fun bindClickListener(view: View, data: CardGameListBean) {
        // The handler gets this holder, so it reuses the holder's binding context, position and
        // callback.
        view.setOnClickListener { onCardClick(this, data, it) }
    }

    // ========== 埋点数据 ===========

    fun trackExposure(data: CardGameListBean) {
        // A null result from buildTrackData means no exposure is bound for this row.
        val trackData = buildTrackData(binding.root, data, position) ?: return
        ViewTracker.bind(
            binding.root,
            trackData,
            null,
            "${data.gameId}",
            data.gameName,
            data.gameOs
        )
    }

    fun buildTrackData(view: View, data: CardGameListBean, index: Int): TrackData? {
        // The host fragment's class picks the tracker: an indexed tracker for ChoiceGameFragment,
        // and a home tracker carrying card and tab fields for RecommendFragment.
        val fragmentClass = FragmentResolver.findFragmentClass(view)
        return when (fragmentClass) {
            ChoiceGameFragment::class.java -> {
                TrackData.getInstance().newTracker()
                    .withIndex(index)
            }
            RecommendFragment::class.java -> {
                // Tab title and id are read from view tags; the safe casts turn any tag that is
                // not a String into null.
                val tabTitle = ViewTagHelper.getString(view, "load_source_1_name")
                val tabId = ViewTagHelper.getString(view, "load_source_1_id")
                TrackData.newHomeTracker().track("推荐")
                    .withName(data.cardName)
                    .withId("${data.cardId}")
                    .withIndex(index)
                    .withType("${data.cardType}")
                    .withTabTitle(tabTitle as? String)
                    .withTabId(tabId as? String)
            }
            else -> null
        }
    }

    companion object {
        /**
         * Opens the game detail page first, then reports the click to the callback and posts it; a
         * gameId that does not parse as an integer is passed to the launch as 0.
         */
        private fun onCardClick(holder: RecommendGameViewHolder, bean: CardGameListBean, view: View) {
            GameInfoActivity.launch(
                holder.binding.root.context,
                bean.gameId.toIntOrNull() ?: 0,
                GrowingData.createCardData(bean.cardId.toString(), bean.cardName, bean.cardType),
                holder.buildTrackData(holder.binding.root, bean, holder.position)
            )

            holder.gioListener.reportClick(bean.cardType, bean.cardId, bean.cardName, "", "", 2, bean.gameId.toString(), bean.gameName)
            GameListPostHelper.postClick(GameListPostHelper.GameListType.GAME_LIST, bean.gameId.toString())
        }
    }
}
