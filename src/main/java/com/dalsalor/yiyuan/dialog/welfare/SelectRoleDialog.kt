/*
 * Shows a list of RoleBean items anchored to the bottom, with a window animation, and returns the
 * tapped role through selectCallBack. onCreate sets the title and calls setupRecyclerView, which
 * builds the adapter, sizes the list by the number of roles, wires item clicks and attaches an
 * empty view. A tap marks only that role as selected, refreshes the list, dismisses the dialog and
 * then fires the callback.
 */
package com.dalsalor.yiyuan.dialog.welfare

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.databinding.DialogSelectRoleBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.welfare.adapter.RoleSelectAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import tsch.stech.qtech.util.DimenUtils

/**
 *功能描述：角色选择
 *文件名称：SelectRoleDialog SelectRoleDialog
 */
class SelectRoleDialog(context: Context, private val roleList:ArrayList<RoleBean>, private val selectCallBack: (RoleBean) -> Unit) : BaseFullScreenDialog<DialogSelectRoleBinding>(context) {

    /**
     * 角色adapter
     */
    private lateinit var roleSelectAdapter: RoleSelectAdapter


    override fun createBinding(): DialogSelectRoleBinding {
        return DialogSelectRoleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleLayout.tvTitle.text = "请选择角色"
        setupRecyclerView()
    }


    override fun getWindowGravity(): Int = Gravity.BOTTOM
    override fun hasWindowAnimation(): Boolean = true


    /**
     * 列表点击回调
     */
    private fun onRoleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // roleList is the caller's own list, so the select flags stay set after the dialog closes.
        // For example, tapping position 2 of 5 leaves only element 2 with select = true.
        roleList.forEachIndexed { index, roleBean ->
            if (position == index) {
                roleBean.select = true
                // This only skips the rest of the current iteration, like continue, so later items
                // are still cleared.
                return@forEachIndexed
            }
            roleBean.select = false
        }
        roleSelectAdapter.notifyDataSetChanged()
        dismiss()
        selectCallBack(roleList[position])
    }

    /**
     * 设置列表的高度
     */
    fun updateListHeight(height:Int){
        val layoutParams = binding.rvRole.layoutParams
        // The height argument is in dp and is converted to pixels before it is set.
        layoutParams.height = DimenUtils.dpToPx(height, context)
        binding.rvRole.layoutParams = layoutParams
    }


    /**
     * 无数据展示
     */
    fun showEmptyView() {
        val emptyView = EmptyView(context)
        emptyView.setMessage("暂无数据")
        emptyView.setContentHorMargin(DimenUtils.dip2px(context, 42))
        emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL)
        roleSelectAdapter.setEmptyView(emptyView)
    }


    /**
     * 插入RecyclerView并显示
     */
    fun setupRecyclerView() {
        roleSelectAdapter = RoleSelectAdapter(roleList)
        binding.rvRole.layoutManager = LinearLayoutManager(context)
        binding.rvRole.adapter = roleSelectAdapter
        // More than 7 roles sets the list to 470 dp and fewer than 4 sets it to 240 dp. With 4 to
        // 7 roles the layout keeps its own height.
        if (roleList.size>7){
            updateListHeight(470)
        }else if (roleList.size<4){
            updateListHeight(240)
        }
        roleSelectAdapter.setOnItemClickListener { adapter, view, position -> onRoleItemClick(adapter, view, position) }
        showEmptyView()
    }
}
