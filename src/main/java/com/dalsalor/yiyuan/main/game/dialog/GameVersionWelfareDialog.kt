/*
 * Opens a bottom-anchored full-screen dialog with a fixed title, a close button that dismisses it,
 * and a vertical list of version welfare rows drawn by VersionWefareAdapter.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.DialogGameVersionWelfareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.game.adapter.VersionWefareAdapter

/**
 * 版本福利说明：各版本的福利对照表（首行为表头），由游戏简介弹窗打开。
 * 调用方只给出 context，没有表的内容，所以只显示表头。
 */
class GameVersionWelfareDialog(context: Context) :
    BaseFullScreenDialog<DialogGameVersionWelfareBinding>(context) {

    /**
     * Each dialog instance owns its own list, and the adapter is handed this same instance in
     * onCreate.
     */
    private val welfareList = arrayListOf(GameWefareDescBean("版本", "福利"))

    override fun createBinding(): DialogGameVersionWelfareBinding =
        DialogGameVersionWelfareBinding.inflate(layoutInflater)

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    /**
     * Views are set up only after super.onCreate has run, and the layout manager is set before the
     * adapter is attached.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = "版本福利"
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rvWelfare.layoutManager = LinearLayoutManager(context)
        binding.rvWelfare.adapter = VersionWefareAdapter(welfareList)
    }
}
