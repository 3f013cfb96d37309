/*
 * Checks that the gift list view model returns codes for the signed-in user only. One player signs
 * in over HTTP, claims gift 10011 and must see one result on page 1. A second player then signs in
 * and must see none. call reads JSON from the app API URL that BackendRule serves. signIn saves
 * the returned token in UserManager, where the view model's own requests are expected to pick it
 * up.
 */
package com.dalsalor.yiyuan.main.gift.viewmodel

import backend.BackendRule
import backend.BackendStandIn
import backend.idleUntil
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.manager.UserManager
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My gifts list the codes the signed-in user claimed, and only theirs. */
@RunWith(RobolectricTestRunner::class)
class MyGiftListViewModelTest {

    @get:Rule val backend = BackendRule()

    /**
     * Sends a plain GET for path on the app API base URL and parses the body as a JSON object. A
     * body that is not an object makes asJsonObject throw.
     */
    private fun call(path: String) =
        JsonParser.parseString(URL(BackendStandIn.appApiUrl() + path).readText()).asJsonObject

    private fun signIn(user: String, password: String): String {
        val token = call("user/applogin/username/new?username=$user&password=$password")
            .getAsJsonObject("data").get("token").asString
        UserManager.getInstance().saveLoginData(LoginData().apply { this.token = token })
        return token
    }

    @Test
    fun aClaimedGiftShowsInTheClaimersListOnly() {
        val token = signIn("player1", "pass1234")
        assertEquals(0, call("gift/getGift/new?giftId=10011&token=$token").get("code").asInt)

        val vm = MyGiftListViewModel()
        vm.loadGiftData(1, 0)
        idleUntil { vm.data.value != null }
        assertEquals(1, vm.data.value!!.result.size)

        signIn("player2", "pass5678")
        val other = MyGiftListViewModel()
        other.loadGiftData(1, 0)
        idleUntil { other.data.value != null }
        assertEquals(0, other.data.value!!.result.size)
    }
}
