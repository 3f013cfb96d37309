/*
 * Bottom-anchored, non-cancelable grid of the user's chat bubbles. BubbleSettingAdapter gets
 * callBack and reports picks through it. The list size sets both the grid's column count and the
 * list height, and it is also logged as a view event. The only way out here is the close icon,
 * whose tap area is widened.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.databinding.DialogSetBubbleBinding
import com.dalsalor.yiyuan.main.user.adapter.BubbleSettingAdapter
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.ViewClickUtils
import tsch.stech.sq.analytics.EventReporter

class BubbleSettingDialog(
    context: Context,
    private var dataList: ArrayList<UserBubbleBean>,
    private var callBack: (UserBubbleBean) -> Unit
) : BaseFullScreenDialog<DialogSetBubbleBinding>(context) {
    /**
     * Set in setupRecyclerView during onCreate; updateList called before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BubbleSettingAdapter
    override fun createBinding(): DialogSetBubbleBinding {
        return DialogSetBubbleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Sizes are read from dataList as given at onCreate.
        updateListHeight(dataList.size)
        setupRecyclerView()
        EventReporter.reportChatBubbleView(dataList.size)
    }

    private fun setupEmptyView(){
        val emptyView = EmptyView(context)
        val actionTxt = BTApp.getInstances().getString(R.string.string_empty_bubble_tip)
        emptyView.setMessage(actionTxt)
        emptyView.setContentHorMargin(DimenUtils.dpToPx(context, 42))
        emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL)
        mAdapter.setEmptyView(emptyView)
    }

    private fun setListHeight(px: Int) {
        binding.recyclerView.layoutParams =
            binding.recyclerView.layoutParams.apply { height = px }
    }

    fun updateList(list: ArrayList<UserBubbleBean>) {
        // Only swaps the adapter's items; the column count and list height stay as computed in
        // onCreate.
        mAdapter.setList(list)
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun setupRecyclerView() {
        mAdapter = BubbleSettingAdapter(dataList, callBack)
        binding.recyclerView.apply {
            adapter = this@BubbleSettingDialog.mAdapter
            val grid = GridLayoutManager(context,getSpanCount(dataList.size))
            layoutManager = grid
        }

        // With cancel and outside taps disabled, this close icon is the dialog's own way out.
        ViewClickUtils.expandClickAreaLater(binding.ivClose, View.OnClickListener { dismiss() }, 7)

        // The empty view has to be set after mAdapter exists, because it attaches to the adapter.
        setupEmptyView()
    }

    private fun updateListHeight(size: Int) {
        // More than 6 items gives a fixed 454dp list and an empty list a fixed 258dp. For 1 to 6
        // items the layout's own height is kept. For example, 4 items keep it, and 7 get 454dp.
        if (size > 6) {
            setListHeight(DimenUtils.dpToPx(context,454))
        } else if (size == 0) {
            setListHeight(DimenUtils.dpToPx(context,258))
        }
    }
    private fun getSpanCount(dataSize:Int):Int{
        // 0 or 1 item gives one column, 2 give two, and 3 or more give three; for example, 5 items
        // fill two rows of three.
        return when(dataSize){
            0,1 ->1
            2 -> 2
            else -> 3
        }
    }
}
