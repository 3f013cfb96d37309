/*
 * Binds a "my" module card. Each bind builds a new MyOptionAdapter from the bean's content list
 * and sets it on the inner list. A divider decoration is added only while the list has none, so a
 * recycled holder keeps exactly one.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.databinding.ItemMyModuleBinding
import com.dalsalor.yiyuan.main.home.adapter.MyOptionAdapter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.setScrollEnabled
import com.game.sdk.R
import app.core.common.util.ext.DimenUtils
class MyModuleViewHolder(var item: ItemMyModuleBinding) :
    RecyclerView.ViewHolder(item.root) {

    private var optionAdapter: MyOptionAdapter? = null

    /**
     * Each divider is inset 17 dp from both side edges of its row and drawn with a 1 px line.
     */
    val dividerMargin = DimenUtils.dpToPxApp(17)
    val dividerPaint = Paint().apply {
        color = ResExpFun.getColor(R.color.color_e5e5e5)
        strokeWidth = 1f
    }

    fun bindOptions(optionsBean: MyOptionsBean) {
        optionAdapter = MyOptionAdapter(optionsBean.getContentList())
        item.rv.setScrollEnabled()
        item.rv.adapter = optionAdapter
        if (item.rv.itemDecorationCount == 0) {
            item.rv.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val childCount = parent.childCount
                    if (childCount > 1) { // 确保至少有两个item
                        // Lines go along the top edge of each child from the second one on. So n
                        // visible rows get n-1 dividers and none sits above the first row.
                        for (i in 1 until childCount) {
                            val lastChild = parent.getChildAt(i)
                            lastChild?.let {
                                canvas.drawLine(
                                    it.left.toFloat() + dividerMargin,
                                    it.top.toFloat(),
                                    it.right.toFloat() - dividerMargin,
                                    it.top.toFloat(),
                                    dividerPaint
                                )
                            }
                        }
                    }
                }
            })
        }
        // Applies pending binding changes now rather than on the next frame.
        item.executePendingBindings()
    }
}
