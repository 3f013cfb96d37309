package com.dalsalor.yiyuan.main.community.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityGroupAdapter
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Writing from the feed, the circle is picked from the A-Z list of every circle (each with its heat), under 正在玩, the circles of the games the user finished downloading; a typed name finds its circle, picked from the results; the editor then shows the picked circle. */
@RunWith(RobolectricTestRunner::class)
class SearchCommunityActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aPickedCircleShowsInTheEditor() {
        signIn()
        BTApp.getInstances().httpServer.reportDownloadStatus(BasePresenter.setGetParams(mapOf("pfgameId" to 1002, "downloadStatus" to 5))).blockingFirst()
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditPostActivity.start(feed, true)
        val editor = Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        editor.findViewById<View>(R.id.vg_select_community_hint).performClick()

        val asked = shadowOf(editor).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchCommunityActivity::class.java, asked).setup().get()
        waitFor { (search.findViewById<RecyclerView>(R.id.rv_community_group)?.adapter?.itemCount ?: 0) > 0 }
        val list = search.findViewById<RecyclerView>(R.id.rv_community_group)
        list.measure(1080 or 0x40000000, 4000 or 0x40000000)
        list.layout(0, 0, 1080, 4000)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it) as? CommunityGroupAdapter.MemberHolder }
        assertTrue(row.binding.tvHot.text.matches(Regex("\\d+热度")))
        assertEquals(listOf("正在玩(1人)", "龙骑战歌圈"), texts(list).take(2))
        // a typed name finds its circle among them, drawn in the results, and it is picked there
        search.findViewById<View>(R.id.vg_search_hint).performClick()
        search.findViewById<EditText>(R.id.et_search).setText("龙骑")
        val found = search.findViewById<RecyclerView>(R.id.rv_search_result)
        var hit: CommunityGroupAdapter.MemberHolder? = null
        waitFor { search.window.decorView.run { measure(1080 or 0x40000000, 1920 or 0x40000000); layout(0, 0, 1080, 1920) }; hit = found.findViewHolderForAdapterPosition(0) as? CommunityGroupAdapter.MemberHolder; hit != null }
        touch(hit!!.binding.root)

        val answer = shadowOf(search)
        shadowOf(editor).receiveResult(asked, answer.resultCode, answer.resultIntent)
        val shown = editor.findViewById<TextView>(R.id.community_name_text)
        waitFor { shown.text.toString() == "龙骑战歌圈" }
        assertEquals(View.GONE, editor.findViewById<View>(R.id.vg_select_community_hint).visibility)
    }
}
