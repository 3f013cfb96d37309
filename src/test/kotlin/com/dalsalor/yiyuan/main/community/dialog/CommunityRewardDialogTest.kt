package com.dalsalor.yiyuan.main.community.dialog

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import backend.BackendRule
import backend.await
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.activity.RewardRankingActivity
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A post tipped from its detail page takes the coins off the tipper and puts them on the post's reward ranking
 * (the ranking has no caller: opened from its own entry with the post's id).
 */
@RunWith(RobolectricTestRunner::class)
class CommunityRewardDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aTipListsTheTipperOnTheRanking() {
        signIn()
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java,
            Intent(BTApp.getContext(), CommunityDetailActivity::class.java).putExtra("articleId", "3001")).setup().get()
        val fragment = detail.supportFragmentManager.fragments.first { it is CommunityDetailFragment }
        val bean = ViewModelProvider(fragment)[CommunityDetailViewModel::class.java].detailData.await()!!
        var rewarded = false
        val dialog = CommunityRewardDialog(bean, null, null) { rewarded = true }
        dialog.show(fragment.childFragmentManager, "reward")
        waitFor { dialog.rewardTypeAdapter.itemCount == 3 && dialog.getBinding().rewardCount.text == "20" }
        dialog.rewardTypeAdapter.selectedPosition = 2 // 10 coins
        dialog.getBinding().editInput.setText("写得好")
        dialog.getBinding().submitButton.performClick()
        waitFor { rewarded }

        val ranking = Robolectric.buildActivity(RewardRankingActivity::class.java,
            Intent(BTApp.getContext(), RewardRankingActivity::class.java).putExtra("key_comment_id", "3001")).setup().get()
        val root = ranking.window.decorView
        waitFor { root.measure(1080 or 0x40000000, 1920 or 0x40000000); root.layout(0, 0, 1080, 1920); texts(root).containsAll(listOf("星海旅人", "+10")) }
    }
}
