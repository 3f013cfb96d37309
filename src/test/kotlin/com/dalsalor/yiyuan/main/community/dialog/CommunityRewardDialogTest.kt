package com.dalsalor.yiyuan.main.community.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.activity.RewardRankingActivity
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailContentFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.norteria.yiyuan.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A post tipped through its page's reward button takes the coins off the tipper, shows the tipper under the button and
 * puts them on the post's reward ranking, which the tippers' line opens. A sheet open when the page is rebuilt closes.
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
        val page = detail.window.decorView
        val layout = { page.measure(1080 or 0x40000000, 4000 or 0x40000000); page.layout(0, 0, 1080, 4000) }
        var content: Fragment? = null
        waitFor { layout(); content = fragment.childFragmentManager.fragments.firstOrNull { it is CommunityDetailContentFragment }; content?.view != null }
        content!!.requireView().findViewById<View>(R.id.btn_reward_author).performClick()
        var dialog: CommunityRewardDialog? = null
        waitFor { dialog = content!!.childFragmentManager.fragments.firstOrNull { it is CommunityRewardDialog } as CommunityRewardDialog?; dialog != null }
        waitFor { dialog!!.rewardTypeAdapter.itemCount == 3 && dialog!!.getBinding().rewardCount.text == "20" }
        dialog!!.rewardTypeAdapter.selectedPosition = 2 // 10 coins
        dialog!!.getBinding().editInput.setText("写得好")
        val sheet = dialog!!.requireDialog().window!!.decorView
        sheet.measure(1080 or 0x40000000, 1920 or 0x40000000); sheet.layout(0, 0, 1080, 1920)
        touch(dialog!!.getBinding().submitButton) // the sheet's 打赏 button, where it is drawn
        // the tip went through: the post page lists its tipper under the button
        waitFor { layout(); texts(page).contains("1人打赏") }

        content!!.requireView().findViewById<View>(R.id.vg_reward_message).performClick()
        val ranking = Robolectric.buildActivity(RewardRankingActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val root = ranking.window.decorView
        waitFor { root.measure(1080 or 0x40000000, 1920 or 0x40000000); root.layout(0, 0, 1080, 1920); texts(root).containsAll(listOf("星海旅人", "+10")) }
    }

    @Test
    fun aRecreatedPostPageClosesTheRestoredSheet() {
        signIn()
        val post = Robolectric.buildActivity(CommunityDetailActivity::class.java,
            Intent(BTApp.getContext(), CommunityDetailActivity::class.java).putExtra("articleId", "3001")).setup()
        val sheets = { fm: FragmentManager -> fm.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CommunityRewardDialog>() }
        var content: Fragment? = null
        waitFor { content = post.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is CommunityDetailContentFragment }; content?.view != null }
        content!!.requireView().findViewById<View>(R.id.btn_reward_author).performClick()
        waitFor { sheets(post.get().supportFragmentManager).isNotEmpty() }
        // a rotation rebuilds the page with the sheet open: the restored sheet, its post and callback gone, closes
        post.recreate()
        waitFor { sheets(post.get().supportFragmentManager).isEmpty() }
    }
}
