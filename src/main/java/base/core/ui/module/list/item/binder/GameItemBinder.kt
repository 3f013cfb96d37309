package base.core.ui.module.list.item.binder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * The parts a ranked game row shares across the classify and tag lists: its rank mark, the
 * recommend reason and up to two tags. Holders mix it in and may override a part.
 */
interface GameItemBinder {

    /** The first three rows show the rank icon and background; every row shows its 1-based number. */
    fun bindRankStyle(context: Context, position: Int, backgroundView: View, leftIcon: ImageView, rankText: TextView) {
        val topThree = position in 0..2
        backgroundView.isVisible = topThree
        leftIcon.isVisible = topThree
        rankText.text = (position + 1).toString()
    }

    fun bindRankIcon(context: Context, position: Int, backgroundView: View, leftIcon: ImageView, rankText: TextView) =
        bindRankStyle(context, position, backgroundView, leftIcon, rankText)

    fun bindRank(context: Context, position: Int, backgroundView: View, leftIcon: ImageView, rankText: TextView) =
        bindRankStyle(context, position, backgroundView, leftIcon, rankText)

    /** The recommend reason shows, with its icon, only when there is one. */
    fun bindSortDesc(
        context: Context,
        position: Int,
        recommendReason: String?,
        container: LinearLayout,
        iconView: ImageView,
        descText: TextView
    ) {
        val hasReason = !recommendReason.isNullOrBlank()
        container.isVisible = hasReason
        iconView.isVisible = hasReason
        descText.text = recommendReason ?: ""
    }

    /** A rank row's key point (why it ranks) shows, with its icon, only when there is one. */
    fun bindKeyPoint(context: Context, position: Int, keyPoint: String?, container: LinearLayout, iconView: View, descText: TextView) {
        val hasPoint = !keyPoint.isNullOrBlank()
        container.isVisible = hasPoint
        iconView.isVisible = hasPoint
        descText.text = keyPoint ?: ""
    }

    fun bindDescription(
        context: Context,
        position: Int,
        recommendReason: String?,
        container: LinearLayout,
        iconView: ImageView,
        descText: TextView
    ) = bindSortDesc(context, position, recommendReason, container, iconView, descText)

    /**
     * The game's first two tags: the first text shows with one tag, the separator and second text
     * only with two; with none the tag container is hidden.
     */
    fun bindTags(bean: CategoryGameBean, container: View, separator: View?, itemText1: TextView, itemText2: TextView) =
        bindTagViews(bean.tagList, container, separator, itemText1, itemText2)

    /** As [bindTags], from the tag names themselves. */
    fun bindTagViews(tagList: List<String>, container: View, separator: View?, itemText1: TextView, itemText2: TextView) {
        val tags = tagList.filter { it.isNotBlank() }
        container.isVisible = tags.isNotEmpty()
        itemText1.isVisible = tags.isNotEmpty()
        itemText1.text = tags.getOrNull(0) ?: ""
        itemText2.isVisible = tags.size > 1
        itemText2.text = tags.getOrNull(1) ?: ""
        separator?.isVisible = tags.size > 1
    }

    fun bindTagViews(bean: CategoryGameBean, container: View, separator: View?, itemText1: TextView, itemText2: TextView) =
        bindTags(bean, container, separator, itemText1, itemText2)

    /** Track data of a row in a classify tag list: its index, under the 分类 tab with the tag's id. */
    fun createTrackData(position: Int, tagId: String, tagName: String): TrackData =
        TrackData.FACTORY.create()
            .withIndex(position)
            .withTabTitle("分类")
            .withTabId(tagId)
            .withName(tagName)
            .withId(tagId)

    fun analyticEntity(position: Int, tagId: String, tagName: String): TrackData = createTrackData(position, tagId, tagName)
}
