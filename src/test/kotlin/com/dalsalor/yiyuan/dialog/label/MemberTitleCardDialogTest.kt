/*
 * Signs in and shows MemberTitleCardDialog for user 20002 over a bare AppCompatActivity. The
 * card's data binding is taken from the dialog's content view, and the test checks the author's
 * name and the follow label. Clicking infoLayout must turn that label into the already-followed
 * string.
 */
package com.dalsalor.yiyuan.dialog.label

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBindingImpl
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** An author's title card, as a post's author head opens it: their name, and the follow button follows them. */
@RunWith(RobolectricTestRunner::class)
class MemberTitleCardDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun showsTheAuthorAndFollowsThem() {
        signIn()
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MemberTitleCardDialog.show(page, "20002", null, null, 1)
        // The card appears only after the backend answers, so the test polls for it.
        waitFor { ShadowDialog.getLatestDialog() is MemberTitleCardDialog }
        // The first child of the dialog's content view is the root that carries the binding; !!
        // fails if it has none.
        val card = DataBindingUtil.getBinding<DialogMemberTitleCardBindingImpl>(
            ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // executePendingBindings applies pending bound values to the views now; otherwise the
        // texts could still be stale.
        card.executePendingBindings()
        assertEquals("龙骑小队长", card.nameText.text.toString())
        // The label is compared with the string resource, so it follows whatever text
        // R.string.follow holds.
        assertEquals(page.getString(R.string.follow), card.mboundView7.text.toString())

        card.infoLayout.performClick()
        // Pending bindings are applied on each poll, so the view's text catches up with the follow
        // state once it changes.
        waitFor { card.executePendingBindings(); card.mboundView7.text.toString() == page.getString(R.string.already_followed) }
    }
}
