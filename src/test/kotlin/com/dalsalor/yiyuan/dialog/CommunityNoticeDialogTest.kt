/*
 * Signs in, opens circle t1003 through the backend helpers, and looks for a CommunityNoticeDialog
 * among the room fragment's child fragments. It waits until the circle's notice title and text
 * have been rendered, then touches the close button. Finally it waits until the dialog no longer
 * shows and its fragment has been removed.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import backend.BackendRule
import backend.openCircle
import backend.signIn
import backend.texts
import backend.touch
import backend.waitFor
import backend.waitForFrames
import com.norteria.yiyuan.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entering a circle whose room carries a notice shows it over the chat; its close button closes it. */
@RunWith(RobolectricTestRunner::class)
class CommunityNoticeDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun enteringACircleShowsItsNotice() {
        signIn()
        val room = openCircle("t1003")
        // The notice is hosted by the room's child fragment manager, not by the activity's.
        waitFor { room.childFragmentManager.fragments.any { it is CommunityNoticeDialog } }
        val notice = room.childFragmentManager.fragments.first { it is CommunityNoticeDialog } as CommunityNoticeDialog
        // waitForFrames is used because the texts appear only after later frames have drawn the
        // notice.
        waitForFrames { texts(notice.requireView()).containsAll(listOf("仙途问道圈公告", "圈内禁止广告刷屏，违者禁言三天。")) }

        val close = notice.requireView().findViewById<View>(R.id.btn_close)
        // The touch is tried only once the button is shown and laid out with a non-zero width.
        waitForFrames { close.isShown && close.width > 0 }
        touch(close)
        // A dialog that is hidden but still attached as a fragment would not pass this check.
        waitFor { notice.dialog?.isShowing != true && !notice.isAdded }
    }
}
