/*
 * Renders the order types as a list of text rows. The selected entry is drawn in the app color and
 * the others in grey. A tap reports the row index to the owner through clickCallBack, which is
 * left to change the selection and refresh the list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.visibility.singleClick
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.databinding.ItemArticleTypeBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class ArticleTypeAdapter(
    private val data: List<OrderList>,
    private val clickCallBack: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The cast holds because onCreateViewHolder only ever creates ArticleTypeViewHolder.
        val itemHolder = holder as ArticleTypeViewHolder
        itemHolder.binding.textView.text = item.desc
        itemHolder.binding.textView.setTextColor(
            if (item.selected) ResExpFun.getColor(R.color.appColor) else ResExpFun.getColor(R.color.color_8A8A8F)
        )
        // Repeated taps within 800 ms are ignored
        itemHolder.binding.root.singleClick(800L) {
            // The lambda keeps the position from bind time. After items are inserted or removed
            // without a rebind, it reports that old index.
            clickCallBack(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemArticleTypeBinding.inflate(inflater, parent, false)
        return ArticleTypeViewHolder(binding)
    }
}
