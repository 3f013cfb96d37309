/*
 * Checks that SpecificFollowedObjPostActivity shows a circle that the signed-in user follows, and
 * that the activity builds its list fragment only once. The first test records the follow through
 * ChatCommunityViewModel and waits for the result before it builds the page. It then lays the page
 * out repeatedly until the circle's name is among its texts. The second test builds the page with
 * the MEMBERS type, recreates it and counts the FollowedObjectFragment instances.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Intent
import backend.BackendRule
import backend.await
import backend.idleUntil
import backend.signIn
import backend.texts
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.fragment.FollowedObjectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A circle followed as a circle page does shows on the followed-objects page (it has no caller: opened from its own entry). */
@RunWith(RobolectricTestRunner::class)
class SpecificFollowedObjPostActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theFollowedCircleIsListed() {
        signIn()
        val vm = ChatCommunityViewModel()
        // The follow must be recorded before the page loads, which is why focusResult is awaited
        // before the intent is built.
        vm.focusCommunity(1001, 1001, true)
        vm.focusResult.await()
        // The cast makes putExtra store the type through its Parcelable overload, which is the
        // form the activity reads under KEY_TYPE.
        val intent = Intent(BTApp.getContext(), SpecificFollowedObjPostActivity::class.java)
            .putExtra("KEY_TYPE", FollowedObjType.COMMUNITY as android.os.Parcelable)
        val activity = Robolectric.buildActivity(SpecificFollowedObjPostActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        assertTrue(idleUntil {
            // Each try measures with unspecified specs and lays out at 1080 by 1920 so that rows
            // bind. Without a layout, texts would find no row text.
            root.measure(0, 0); root.layout(0, 0, 1080, 1920)
            "星海远征圈" in texts(root)
        })
    }

    @Test
    fun aRecreatedPageKeepsOneList() {
        val intent = Intent(BTApp.getContext(), SpecificFollowedObjPostActivity::class.java)
            .putExtra("KEY_TYPE", FollowedObjType.MEMBERS as android.os.Parcelable)
        // recreate() destroys the activity and rebuilds it from saved state. A fragment restored
        // by the FragmentManager plus another one added again would make the count 2.
        val activity = Robolectric.buildActivity(SpecificFollowedObjPostActivity::class.java, intent).setup().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is FollowedObjectFragment })
    }
}
