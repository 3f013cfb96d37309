/*
 * Renders one tag section as a title plus one styled TextView per tag inside an OrderLayout. Every
 * bind rebuilds all tag views from the section's list and wires each one to the click callback
 * with its own tag.
 */
package com.dalsalor.yiyuan.dialog.classify.viewHolder

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyTypeTagsBean
import com.dalsalor.yiyuan.databinding.LayoutClassifyTagBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun.getColor
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils
class ClassifyAllTagViewHolder(
    private val context: Context,
    private val binding: LayoutClassifyTagBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun addTagViews(
        classifyOrderLayout: OrderLayout,
        list: ArrayList<GameTagBean>,
        tagClickCallback: ((bean: GameTagBean) -> Unit)?
    ) {
        // Clearing first stops a recycled holder from showing the previous section's tags next to
        // the new ones.
        classifyOrderLayout.removeAllViews()
        list.forEachIndexed { _, bean ->
            val textView = createTagView(context, bean)
            classifyOrderLayout.addView(textView)
            // Each listener captures its own bean, so a tap reports the tag that view was built
            // for.
            textView?.setOnClickListener {
                tagClickCallback?.invoke(bean)
            }
        }
    }

    fun bind(dataBean: ClassifyTypeTagsBean, tagClickCallback: ((bean: GameTagBean) -> Unit)?) {
        binding.titleText.text = dataBean.tagTypeName
        addTagViews(binding.classifyTags, dataBean.dataList, tagClickCallback)
    }

    /**
     * The style is fixed when the view is made: 16dp horizontal and 7dp vertical padding, and 11sp
     * text with font padding off. isSelected is read only here, so a change to it shows only after
     * the section is bound again. Selected tags get the app accent color and a different
     * background from unselected ones.
     */
    private fun createTagView(context: Context, bean: GameTagBean): TextView {
        return TextView(context).apply {
            val padding = DimenUtils.dpToPx(context, 16)
            val paddingV = DimenUtils.dpToPx(context, 7)
            setPadding(padding, paddingV, padding, paddingV)
            gravity = Gravity.CENTER
            includeFontPadding = false
            textSize = 11.0f

            text = bean.tagName
            if (bean.isSelected) {
                setTextColor(getColor(R.color.appColor))
                setBackgroundResource(R.drawable.bg_ebfaff_r100)
            } else {
                setTextColor(getColor(R.color.color_FF5E5F66))
                setBackgroundResource(R.drawable.bg_f7f7fc_r100)
            }
        }
    }
}
