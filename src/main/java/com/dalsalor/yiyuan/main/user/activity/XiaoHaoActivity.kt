/*
 * Lists the recyclable sub-accounts as text rows built in code and recycles one when its row is
 * tapped. onCreate attaches observers to the XHVM LiveData before it asks for anything, so the
 * first answers are not missed. data feeds showList. recycleResult shows a toast and then asks for
 * the list again. guideGame fills or hides the game block. The list and the game are requested
 * once, at creation.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import com.dalsalor.yiyuan.databinding.ActXiaohaoBinding
import com.dalsalor.yiyuan.main.user.viewmodel.XHVM
import tsch.stech.qtech.util.LoginHelper

/**
 * Sub-account (小号) recycling: the recyclable sub-accounts with the coins each brings; a tap
 * recycles it (gameuser/recycle) and the list reloads. The exchange game is shown above.
 */
class XiaoHaoActivity : BaseActivity() {

    lateinit var binding: ActXiaohaoBinding
    lateinit var viewModel: XHVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActXiaohaoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[XHVM::class.java]
        viewModel.data.observe(this) { showList(it) }
        // Whatever the recycle result says, its message is shown and the list is fetched again, so
        // a recycled row drops out once the server leaves it off.
        viewModel.recycleResult.observe(this) {
            showToast(it.message)
            viewModel.getRecycleList(this)
        }
        // A null game hides the whole block; otherwise its name and price fill it.
        viewModel.guideGame.observe(this) { game ->
            binding.gameRootLayout.visibility = if (game == null) View.GONE else View.VISIBLE
            if (game != null) {
                binding.gameNameText.text = game.gameName
                binding.gamePriceText.text = game.price
            }
        }
        viewModel.getRecycleList(this)
        viewModel.getTrumpetGame()
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    fun showList(bean: XHBean) {
        val items = bean.dataList ?: emptyList()
        // Clearing first keeps a reload from stacking the new rows under the old ones.
        binding.listLayout.removeAllViews()
        binding.emptyLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        for (item in items) {
            val row = TextView(this)
            row.setPadding(32, 24, 32, 24)
            // For example, gameName "A", nickName "B" and recyclePtb 50 give the row text "A  B
            // +50".
            row.text = "${item.gameName}  ${item.nickName}  +${item.recyclePtb}"
            row.setOnClickListener {
                viewModel.recycle(item.gameUserId, item.gameId, item.gameName, item.recyclePtb, this)
            }
            binding.listLayout.addView(row)
        }
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            // Nothing opens while requireLogin reports false.
            if (!LoginHelper.requireLogin(context)) return
            val intent = Intent(context, XiaoHaoActivity::class.java)
            // A context that is not an Activity has no task of its own, so the new-task flag is
            // needed to start from it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * start and launch are only other names for jump.
         */
        @JvmStatic
        fun start(activity: Activity) = jump(activity)

        @JvmStatic
        fun launch(activity: Activity) = jump(activity)
    }
}
