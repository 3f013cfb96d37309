/*
 * Shows the reward ranking for one comment as a paged list with a load-state footer. Callers open
 * it through launch, which puts the comment id in the intent; onCreate reads that id and observes
 * the view model's paging stream, passing each emission to the adapter. Tapping a row is always
 * tracked, then opens that user's personal center.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.dalsalor.yiyuan.databinding.ActivityRewardRankingBinding
import com.dalsalor.yiyuan.main.community.adapter.RewardRankingAdapter
import com.dalsalor.yiyuan.main.community.adapter.RewardRankingFooterAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.RewardRankingVM
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import tsch.stech.qtech.util.StatusBarUtil

/**
 * 打赏排行榜页面
 */
class RewardRankingActivity: AppCompatActivity() {

    private val binding by lazy { ActivityRewardRankingBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<RewardRankingVM>()

    companion object {
        // Intent extra key; launch writes it and onCreate reads it back, so both must use this
        // constant.
        private const val COMMENT_ID = "key_comment_id"
        fun launch(activity: Activity, commentId: String) {
            activity.startActivity(Intent(activity, RewardRankingActivity::class.java)
                .putExtra(COMMENT_ID, commentId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommunityDetailGioHelper.trackRewardRankingShow()
        setContentView(binding.root)
        StatusBarUtil.setStatusBarLight(this, true)
        WindowCompat.setDecorFitsSystemWindows(window, true)

        binding.backBtn.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            finish()
        }

        val adapter = RewardRankingAdapter {
            CommunityDetailGioHelper.trackRewardRankingItemClick()
            // Clicks on officially authenticated entries or entries with a null openid still count
            // in tracking but navigate nowhere.
            if (it.isOfficiallyAuth()) return@RewardRankingAdapter
            val openId = it.openid?:return@RewardRankingAdapter
            PersonalCenterActivity.start(this, openId)
        }
        // The footer adapter renders the paging load state (loading, error) below the list items.
        binding.recyclerView.adapter =
            adapter.withLoadStateFooter(RewardRankingFooterAdapter())

        // Without the extra nothing is observed and the list stays empty.
        intent.getStringExtra(COMMENT_ID)?.let {
            viewModel.getRewardRanking(it).observe(this) { data ->
                adapter.submitData(lifecycle,data)
            }
        }
    }
}
