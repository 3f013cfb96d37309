package com.dalsalor.yiyuan.main.community.activity

import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A daily post written in a circle and published opens as its own detail page, showing what was written. */
@RunWith(RobolectricTestRunner::class)
class EditPostActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aPublishedPostOpensWithWhatWasWritten() {
        signIn()
        val circle = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the circle's post button starts it
        EditPostActivity.start(circle, false, "1001", "1", "1", modules = listOf(CommunityModule(moduleId = 7L, moduleName = "日常")))
        val editor = Robolectric.buildActivity(EditPostActivity::class.java, shadowOf(circle).nextStartedActivity).setup().get()
        waitFor { editor.findViewById<EditText>(R.id.et_title) != null }
        editor.findViewById<EditText>(R.id.et_title).setText("新人报到")
        editor.findViewById<EditText>(R.id.et_content).setText("大家好，我是新来的")
        editor.findViewById<ImageView>(R.id.refresh_button).performClick()

        waitFor { editor.isFinishing }
        val opened = shadowOf(editor).nextStartedActivity
        assertEquals(CommunityDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java, opened).setup().get()
        val root = detail.window.decorView
        waitFor { root.measure(1080 or 0x40000000, 4000 or 0x40000000); root.layout(0, 0, 1080, 4000); texts(root).containsAll(listOf("新人报到", "大家好，我是新来的")) }
    }
}
