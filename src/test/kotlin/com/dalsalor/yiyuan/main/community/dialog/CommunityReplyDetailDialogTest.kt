package com.dalsalor.yiyuan.main.community.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.norteria.yiyuan.R
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A reply with a reply under it shows that one as its floor on the post's page; tapping the floor opens the reply thread listing it. */
@RunWith(RobolectricTestRunner::class)
class CommunityReplyDetailDialogTest {

    @get:Rule val backend = BackendRule()

    private fun reply(to: String, text: String) = runBlocking {
        BTApp.getInstances().httpServerKt.addOrUpdateCommunity(BasePresenter.buildRequestBody(mapOf("relaArticleId" to to, "content" to text)))
    }.data.commentId

    @Test
    fun aReplysFloorOpensItsThread() {
        signIn()
        reply(reply("3001", "第二星域在哪？"), "地图右上角")

        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommunityDetailActivity.launch(feed, "3001")
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.rv_community)
        var floor: RecyclerView? = null
        waitFor {
            list.measure(1080 or 0x40000000, 6000 or 0x40000000)
            list.layout(0, 0, 1080, 6000)
            floor = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.rv_child_reply)?.takeIf { f -> f.visibility == View.VISIBLE } }
            floor?.let { f -> texts(f).any { "地图右上角" in it } } == true
        }
        floor!!.getChildAt(0).performClick()

        waitFor {
            val thread = detail.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<CommunityReplyDetailDialog>().firstOrNull()
            val root = thread?.dialog?.window?.decorView ?: return@waitFor false
            root.measure(1080 or 0x40000000, 2400 or 0x40000000)
            root.layout(0, 0, 1080, 2400)
            texts(root).let { t -> t.any { "第二星域在哪？" in it } && t.any { "地图右上角" in it } }
        }
    }
}
