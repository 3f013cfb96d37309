package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.common.callback.ActionCallback
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My gifts: a claimed code is listed with its game's icon; its swipe menu puts it in the recycle bin, which then lists it. */
@RunWith(RobolectricTestRunner::class)
class MyGiftListActivityTest {

    @get:Rule val backend = BackendRule()

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] (or its nearest parent that takes clicks). */
    private fun tap(root: View, text: String) {
        var v = find(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun aClaimedCodeIsListedAndRecycled() {
        signIn()
        val claimed = BTApp.getInstances().httpServer
            .receiveGift_encode(BasePresenter.buildPostParams(mapOf("giftId" to "10011"))).blockingFirst()
        BTApp.isConnect = true // the network is up, as the main screen's monitor finds it
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyGiftListActivity.jump(from)
        val list = Robolectric.buildActivity(MyGiftListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = list.window.decorView
        waitFor { "礼包码：" + claimed.getGiftVo.code in texts(root) }
        // the row shows its game's icon (as the stand-in serves it, not the placeholder)
        waitFor { root.findViewById<ImageView>(R.id.iv_gift_icon).drawable is BitmapDrawable }

        tap(root, "放入回收站")
        waitFor { "礼包码：" + claimed.getGiftVo.code !in texts(root) }

        list.findViewById<View>(R.id.ll_title_right1).performClick() // the title's recycle-bin button
        val bin = Robolectric.buildActivity(MyGiftListRecycleActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { "礼包码：" + claimed.getGiftVo.code in texts(bin.window.decorView) }
    }

    @Test
    fun theRecycleBinClosesOnBackAndLeavesTheWebCallbackToMyGifts() {
        signIn()
        BTApp.isConnect = true
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        var called = 0
        MyGiftListActivity.h5Jump(from, object : ActionCallback { override fun onAction() { called++ } })
        val list = Robolectric.buildActivity(MyGiftListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.ll_title_right1).performClick()
        val bin = Robolectric.buildActivity(MyGiftListRecycleActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        bin.onBackPressed()
        assertTrue("the recycle bin stays open", bin.isFinishing)
        assertEquals(0, called)
        list.onBackPressed() // the list opened from the web page runs its callback
        assertEquals(1, called)
    }
}
