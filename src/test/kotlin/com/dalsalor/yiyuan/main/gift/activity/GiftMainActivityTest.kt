package com.dalsalor.yiyuan.main.gift.activity

import android.content.Intent
import android.widget.TextView
import backend.BackendRule
import backend.BackendStandIn
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.yiyuan.R
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Claiming a gift from its detail page: the page offers "claim", and once claimed it offers the code to copy. */
@RunWith(RobolectricTestRunner::class)
class GiftMainActivityTest {

    @get:Rule val backend = BackendRule()

    private fun open() = Robolectric.buildActivity(GiftMainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GiftMainActivity::class.java).putExtra(GiftMainActivity.GIFT_ID, 10011)).setup().get()

    @Test
    fun aClaimedGiftOffersItsCode() {
        signIn()
        val page = open()
        val claim = page.findViewById<TextView>(R.id.get)
        waitFor { claim.text.toString() == "领取" }
        assertEquals("去下载", page.findViewById<TextView>(R.id.btn_copy).text.toString())
        // the claim goes out once the gift's detail is in; the backend then holds the user's code
        val detail = BackendStandIn.appApiUrl() + "gift/getgiftdetail?id=10011&token=" + UserManager.getInstance().loginData!!.token
        waitFor { claim.performClick(); URL(detail).readText().contains("GIFT-10011-") }

        val copy = open().findViewById<TextView>(R.id.btn_copy)
        waitFor { copy.text.toString() == "复制" }
    }
}
