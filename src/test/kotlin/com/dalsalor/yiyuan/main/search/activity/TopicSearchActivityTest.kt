/*
 * Drives the circle post search in Robolectric against answers from the backend rule. Each screen
 * test calls TopicSearchActivity.start on a plain activity and then builds the search screen from
 * the intent that start recorded. Typing a word refills the list, a word with no match shows the
 * empty view, and a row binding can be checked apart from any activity. Touching the search button
 * and then a row's title starts the post detail screen for that post. Results arrive
 * asynchronously, so every check is polled with waitFor.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.bean.search.TopicAuthorBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The post search of a circle, opened as the circle's search button opens it, lists the circle's posts holding the typed word; a word none holds shows the empty view; a found post opens by touch. */
@RunWith(RobolectricTestRunner::class)
class TopicSearchActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aWordListsTheCirclesPostsHoldingIt() {
        // A bare AppCompatActivity serves as the caller, because start only needs something to
        // launch from, and Robolectric records what it starts.
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The search screen is not opened here; Robolectric only records start's intent on the
        // caller, and the next line reads it back.
        TopicSearchActivity.start(circle, "星海远征", "1", "1", "c1001", "1001")
        // Building the screen from nextStartedActivity keeps the extras that start put in the
        // intent, so the screen searches the circle the caller named.
        val search = Robolectric.buildActivity(TopicSearchActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        val list = search.findViewById<View>(R.id.rv_topic)
        // The activity was never made visible, so nothing else lays the list out, and a
        // RecyclerView creates its rows only during layout. Each call therefore measures the list
        // at exactly 1080 by 3000 pixels (0x40000000 is the exact measure-spec mode) and lays it
        // out before reading its texts.
        val shown = {
            list.measure(1080 or 0x40000000, 3000 or 0x40000000)
            list.layout(0, 0, 1080, 3000)
            texts(list)
        }
        // No button is touched, so the test relies on the screen searching as the text changes.
        search.findViewById<EditText>(R.id.et_search).setText("攻略")
        waitFor { "星海远征新手攻略" in shown() }

        search.findViewById<EditText>(R.id.et_search).setText("没有这个词")
        // Both conditions are needed: the empty view alone could show over stale rows, and a
        // missing title alone could mean the list is still loading.
        waitFor { search.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE && "星海远征新手攻略" !in shown() }
    }

    @Test
    fun aFoundPostBoundWithoutItsCoverStillShowsItsAuthor() {
        // The row is inflated from the application context with no parent and no activity, so only
        // the binding's own expressions decide what it shows.
        val row = ItemTopicSearchViewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        row.setTopic(TopicSearchBean(title = "星海远征新手攻略", author = TopicAuthorBean(nickName = "龙骑小队长")))
        row.setShowCover(false)
        // Data binding applies variable changes lazily, and executePendingBindings writes them
        // into the views now, before texts reads them.
        row.executePendingBindings()
        assertTrue("龙骑小队长" in texts(row.root))
    }

    @Test
    fun searchingByTouchListsTheMatchingPostAndATouchOpensIt() {
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TopicSearchActivity.start(circle, "龙骑战歌圈", "1", "2", "c1002", "1002")
        // Unlike the first test, visible() attaches the window here, so the list lays itself out
        // and touches reach real views.
        val search = Robolectric.buildActivity(TopicSearchActivity::class.java, shadowOf(circle).nextStartedActivity).setup().visible().get()
        search.findViewById<EditText>(R.id.et_search).setText("攻略")
        touch(search.findViewById(R.id.tv_search))
        val list = search.findViewById<RecyclerView>(R.id.rv_topic)
        // 龙骑战歌's one post holding the word (in its text), then the list's end
        waitFor { list.childCount == 2 && "龙骑战歌阵容推荐" in texts(list.getChildAt(0)) }
        touch(list.getChildAt(0).findViewById(R.id.topic_search_title))
        // nextStartedActivity returns the intent most recently started by the search screen, which
        // is the one opened by the touch on the title.
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(CommunityDetailActivity::class.java.name, opened.component?.className)
        // The id is read as a String extra under the key articleId, so a numeric extra would fail
        // this check.
        assertEquals("3002", opened.getStringExtra("articleId"))
    }
}
