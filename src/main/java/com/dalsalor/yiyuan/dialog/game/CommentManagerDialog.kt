/*
 * Shows a full-screen dialog anchored to the bottom with a horizontal list of two comment actions,
 * edit and delete, plus a close button. The list items and the listener go to the adapter, which
 * handles what a tap does. The close button only dismisses the dialog.
 */
package com.dalsalor.yiyuan.dialog.game

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.listener.CommentManagerListener
import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.LayoutCommentManagerBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.game.adapter.CommentManagerAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.decoration.CommonShareDecoration
import com.norteria.yiyuan.R

class CommentManagerDialog(
    private val activity: AppCompatActivity,
    private var listener: CommentManagerListener
) : BaseFullScreenDialog<LayoutCommentManagerBinding>(activity) {


    /**
     * One decoration per dialog, added once in onCreate so item spacing is not doubled.
     */
    private val itemDecoration = CommonShareDecoration()


    override fun createBinding() = LayoutCommentManagerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            recyclerView.apply {
                // A horizontal layout with normal order, so the items appear left to right in list
                // order.
                layoutManager = LinearLayoutManager(this@CommentManagerDialog.activity, LinearLayoutManager.HORIZONTAL,false)
                addItemDecoration(itemDecoration)
                // The item list is rebuilt each time onCreate runs, reading labels from the
                // current context resources.
                adapter = CommentManagerAdapter(buildManagerItems(),listener)
            }
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun buildManagerItems(): ArrayList<CommentManagerBean> {
        val list = ArrayList<CommentManagerBean>()
        // Type 0 goes with the edit icon and label, and type 1 with delete. Their order here is
        // their display order.
        list.add(CommentManagerBean(type = 0,
            managerIcon = R.drawable.manager_edit_icon,
            managerString = context.getString(R.string.edit_tv_desc)))
        list.add(CommentManagerBean(type = 1,
            managerIcon = R.drawable.manager_del_icon,
            managerString = context.getString(R.string.string_delete)))
        return list
    }

    /**
     * Anchors the dialog window to the bottom edge.
     */
    override fun getWindowGravity() = Gravity.BOTTOM
}
