/*
 * Lists a game's gift welfare items in a bottom-anchored dialog. onCreate builds the title from
 * gameInfo and attaches GiftAdapter, which reads giftList directly and binds each row's
 * description, remaining share, button text and icon. Each receive button passes its bean to
 * callback. After handling it, the caller invokes refresh, so every row rebinds from the strings
 * the beans hold at that time.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.util.ext.loadImage
import app.ui.common.callback.GiftWelfareCallback
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.databinding.DialogGiftWelfareBinding
import com.dalsalor.yiyuan.databinding.ItemGiftWelfareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog

/**
 * 游戏福利弹窗：列出该游戏的福利（648 礼包、代金券），每项显示剩余比例和领取/去使用按钮，
 * 点按钮交给回调（领取、绑手机或打开详情由调用方决定）。
 */
class GiftWelfareDialog(
    context: Context,
    private val giftList: List<GiftWelfareBean>,
    private val callback: GiftWelfareCallback
) : BaseFullScreenDialog<DialogGiftWelfareBinding>(context) {

    /** 领取 648 福利的点击 */
    interface OnGift648ClickListener {
        fun onGet648Click(bean: GiftWelfareBean)
    }

    /**
     * This is read only in onCreate, which builds the title. It must therefore be set, by the
     * second constructor or directly, before the dialog is first shown.
     */
    var gameInfo: GameInfoResult.DataBean? = null

    /**
     * Also takes gameInfo, so the title can use the game's name.
     */
    constructor(
        context: Context,
        giftList: List<GiftWelfareBean>,
        gameInfo: GameInfoResult.DataBean?,
        callback: GiftWelfareCallback
    ) : this(context, giftList, callback) {
        this.gameInfo = gameInfo
    }

    override fun createBinding(): DialogGiftWelfareBinding = DialogGiftWelfareBinding.inflate(layoutInflater)

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: a game name N gives the title "N福利", and a null or empty name falls back to
        // "游戏福利".
        binding.tvTitle.text = gameInfo?.gameName?.takeIf { it.isNotEmpty() }?.let { "${it}福利" } ?: "游戏福利"
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rvGift.layoutManager = LinearLayoutManager(context)
        binding.rvGift.adapter = GiftAdapter()
    }

    /** 刷新领取状态（领取结果回来后） */
    fun refresh() {
        // Skipped while the dialog is not showing. notifyDataSetChanged rebinds every row, because
        // the adapter cannot tell which beans changed.
        if (isShowing) binding.rvGift.adapter?.notifyDataSetChanged()
    }

    private inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.Holder>() {
        inner class Holder(val item: ItemGiftWelfareBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemGiftWelfareBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = giftList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = giftList[position]
            holder.item.tvDesc.text = bean.desc
            holder.item.tvSurplus.text = bean.surplusString
            holder.item.tvReceive.text = bean.giftButtonString
            if (bean.icon.isNotEmpty()) holder.item.ivIcon.loadImage(bean.icon)
            // The lambda captures this position's bean, so each rebind attaches the current one.
            holder.item.tvReceive.setOnClickListener { callback.onWelfare(bean) }
        }
    }
}
