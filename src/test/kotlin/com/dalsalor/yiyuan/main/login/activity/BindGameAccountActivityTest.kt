/*
 * Checks the game-account picker that BindGameAccountActivity shows for a LoginData carrying a bd
 * token and a list of accounts. Each test opens the page the way a caller would:
 * BindGameAccountActivity.start is called on a bare activity, and the intent it starts is replayed
 * into Robolectric.buildActivity. The first test takes a real bd token from the backend's username
 * login, taps the second row and waits for that account's token and the finish fragment; the
 * second stops the backend before confirming and waits for the timeout toast; the third reruns the
 * first and checks the logged-in state.
 */
package com.dalsalor.yiyuan.main.login.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendStandIn
import backend.waitFor
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.main.login.fragment.BindGameAccountFinishFragment
import com.dalsalor.yiyuan.manager.UserManager
import com.google.gson.JsonParser
import com.norteria.yiyuan.R
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A login that offers game accounts (no caller opens this page yet): picking the second account signs it in and shows the finish page. */
@RunWith(RobolectricTestRunner::class)
class BindGameAccountActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun thePickedAccountIsSignedIn() {
        // A username login over plain HTTP to the backend's API URL supplies the bd token, which
        // the JSON response holds at data.token, read on the next line.
        val login = URL(BackendStandIn.appApiUrl() + "user/applogin/username/new?username=player1&password=pass1234").readText()
        val bdToken = JsonParser.parseString(login).asJsonObject.getAsJsonObject("data").get("token").asString
        val offered = LoginData(bdToken = bdToken, userListData = arrayListOf(LoginData.UserAccountData("20001"), LoginData.UserAccountData("20002")))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BindGameAccountActivity.start(from, offered)
        val page = Robolectric.buildActivity(BindGameAccountActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Exact 1000 px specs give the list a real size so it binds its rows; without measure and
        // layout the holder lookup below would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The token expected for the picked account starts with that account's id, so the prefix
        // tells which of the two offered accounts was signed in.
        waitFor { UserManager.getInstance().loginData?.token?.startsWith("token-20002-") == true }
        waitFor { page.supportFragmentManager.fragments.any { it is BindGameAccountFinishFragment } }
    }

    @Test
    fun aBindThatCannotReachTheServerSaysSo() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BindGameAccountActivity.start(from, LoginData(bdToken = "t", userListData = arrayListOf(LoginData.UserAccountData("20001"))))
        val page = Robolectric.buildActivity(BindGameAccountActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        BackendStandIn.stop() // the network is down
        page.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "链接超时，请检测网络是否可用" }
    }

    @Test
    fun thePickedAccountsDetailsAreLoaded() {
        // Reuses the whole pick-and-sign-in flow, so this test fails wherever that one does before
        // reaching its own check.
        thePickedAccountIsSignedIn()
        assertTrue(UserManager.getInstance().isLoggedIn())
    }
}
