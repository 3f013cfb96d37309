/*
 * Lists game server notices, each row holding a nested RecyclerView built from the row's JSON
 * templateMsg. convertItem binds the bean and rebuilds the nested list through initGameServerItem.
 * Taps on clickArea or on any nested row go to the same itemClick callback with the outer bean.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.isValid
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.GameServerItemContent
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemGameServerBinding
import com.dalsalor.yiyuan.utils.GsonUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.reflect.TypeToken

class MessageGameServerAdapter(
    data: ArrayList<NewMessageDetailBean>,
    var columnCount: Int,
    private var itemClick: (NewMessageDetailBean) -> Unit
) : MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemGameServerBinding>>(data),
    LoadMoreModule {


    @SuppressLint("ClickableViewAccessibility")
    private fun initGameServerItem(holder: MVVMBaseViewHolder<ItemGameServerBinding>, bean: NewMessageDetailBean) {

        // Clearing the old adapter first keeps a recycled row from showing the previous bean's
        // content when this templateMsg is not valid or does not parse.
        holder.mBinding.recyclerView.adapter = null
        val templeMsg = bean.templateMsg
        if (templeMsg.isValid()) {
            // templateMsg is parsed as a JSON array of GameServerItemContent. A null result
            // returns early and leaves the nested list empty.
            val list: ArrayList<GameServerItemContent> = GsonUtils.fromJsonType(templeMsg, object : TypeToken<ArrayList<GameServerItemContent>?>() {}) ?: return
            holder.mBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // A new content adapter is created on every bind. Its item clicks ignore the
                // position and report the outer bean.
                adapter = MessageGameServerContentAdapter(list).apply {
                    setOnItemClickListener { adt, view, position ->
                        itemClick.invoke(bean)
                    }
                }
                // The holder's RecyclerView survives recycling, so this count check adds the
                // spacing decoration once instead of stacking another one on each bind.
                if (itemDecorationCount == 0) {
                    // 除第一项外，每项顶部留 7dp 间距
                    addItemDecoration(object : RecyclerView.ItemDecoration() {

                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            val position = parent.getChildAdapterPosition(view)

                            // With three nested rows, positions 1 and 2 get a 7dp top offset and
                            // position 0 gets none, so spacing appears only between rows.
                            if (position != 0) {
                                outRect.set(0, DimenUtils.dpToPx(7), 0, 0)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemGameServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemGameServerBinding>, item: NewMessageDetailBean) {
        holder.mBinding.item = item
        initGameServerItem(holder, item)
        holder.mBinding.clickArea.setOnClickListener { itemClick.invoke(item) }
        holder.mBinding.executePendingBindings()
    }
}
