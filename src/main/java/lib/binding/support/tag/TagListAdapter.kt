package lib.binding.support.tag

import android.view.View
import com.dalsalor.common.view.OrderDirectionLayout
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter

/**
 * Binding adapter for a game's tag row. A positive [maxCount] keeps that many labels, otherwise the
 * row fills with every tag; [singleRow] keeps the labels on one line.
 */
object TagListAdapter {
    @JvmStatic
    fun setTags(layout: View, tags: List<GameTagListBean>?, maxCount: Any?, singleRow: Boolean) {
        val count = (maxCount as? Int) ?: 0
        when (layout) {
            is OrderLayout -> if (count > 0) NewTagBindingAdapter.INSTANCE.addTags(layout, tags, count)
                else NewTagBindingAdapter.INSTANCE.fillTags(layout, tags, singleRow)
            is OrderDirectionLayout -> NewTagBindingAdapter.INSTANCE.fillTags(layout, tags, singleRow)
        }
    }
}
