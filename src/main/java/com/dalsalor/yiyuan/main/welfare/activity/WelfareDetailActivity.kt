/*
 * Reads the welfare id from the intent, asks WelfareDetailViewModel for that welfare's detail, and
 * shows each list it emits on contentFlow in a WelfareDetailAdapter. The collector starts in
 * lifecycleScope before the request is sent. The apply button and the top-level openWelfareApply
 * start the application form by class name with the welfare id.
 */
package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailParams
import com.dalsalor.yiyuan.databinding.ActivityWelfareDetailBinding
import com.dalsalor.yiyuan.main.welfare2.detail.WelfareDetailViewModel
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.WelfareDetailAdapter
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.decoration.WelfareDetailDecoration
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch

/**
 * A welfare activity's detail (welfareDetail through WelfareDetailViewModel): the view model's rows
 * (the game, the activity time, the award tiers or rebate awards, pictures, rules, how and when it
 * is given) in WelfareDetailAdapter; "apply" opens the rebate application for it.
 */
class WelfareDetailActivity : BaseActivity() {

    lateinit var binding: ActivityWelfareDetailBinding
    lateinit var viewModel: WelfareDetailViewModel
    var welfareId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelfareDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[WelfareDetailViewModel::class.java]
        // A missing extra gives 0, which is still sent to the request.
        welfareId = intent.getIntExtra(WELFARE_ID, 0)
        binding.tvApply.setText(R.string.welfare_apply)
        // welfareId is read when the button is tapped, so the value read from the intent is the
        // one passed.
        binding.tvApply.setOnClickListener { openWelfareApply(this, welfareId) }
        val adapter = WelfareDetailAdapter()
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.addItemDecoration(WelfareDetailDecoration())
        binding.rvContent.adapter = adapter
        // Collection stops when the activity is destroyed, as lifecycleScope is cancelled then;
        // each emitted list replaces the adapter's content through submitList.
        lifecycleScope.launch { viewModel.contentFlow.collect { adapter.submitList(it) } }
        // The id goes to the request as a string; for example, 12 becomes "12".
        viewModel.getWelfareDetail(WelfareDetailParams(welfareId.toString()))
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    companion object {
        const val WELFARE_ID = "welfareId"
        const val GAME_NAME = "gameName"
        const val GAME_ID = "gameId"

        @JvmStatic
        fun jump(context: Context, welfareId: Int, gameName: String?, gameId: Int) {
            val intent = Intent(context, WelfareDetailActivity::class.java)
            intent.putExtra(WELFARE_ID, welfareId)
            intent.putExtra(GAME_NAME, gameName ?: "")
            intent.putExtra(GAME_ID, gameId)
            // A context that is not an Activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/** The rebate application form (welfare2 WelfareApplyActivity), opened by name with its extras. */
internal fun openWelfareApply(context: android.content.Context, welfareId: Int) {
    // Targets the form by its class name string, so renaming that class breaks this only at run
    // time.
    val intent = android.content.Intent().setClassName(context, "com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity")
    intent.putExtra("key_welfare_id", welfareId)
    // The reapply account is always passed empty from here.
    intent.putExtra("key_reapply_account", "")
    // Unlike jump, this adds no NEW_TASK flag; both callers here pass an Activity, which needs
    // none.
    context.startActivity(intent)
}
