package com.dalsalor.yiyuan.main.gift.viewmodel

import app.core.main.http.ApiFactory
import backend.BackendStandIn
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.manager.UserManager
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** My gifts list the codes the signed-in user claimed, and only theirs. */
@RunWith(RobolectricTestRunner::class)
class MyGiftListViewModelTest {

    @Before
    fun setUp() {
        BackendStandIn.start(0)
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        BackendStandIn.stop()
    }

    private fun call(path: String) =
        JsonParser.parseString(URL(BackendStandIn.appApiUrl() + path).readText()).asJsonObject

    private fun signIn(user: String, password: String): String {
        val token = call("user/applogin/username/new?username=$user&password=$password")
            .getAsJsonObject("data").get("token").asString
        UserManager.getInstance().saveLoginData(LoginData().apply { this.token = token })
        return token
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aClaimedGiftShowsInTheClaimersListOnly() {
        val token = signIn("player1", "pass1234")
        assertEquals(0, call("gift/getGift/new?giftId=10011&token=$token").get("code").asInt)

        val vm = MyGiftListViewModel()
        vm.loadGiftData(1, 0)
        waitFor { vm.data.value != null }
        assertEquals(1, vm.data.value!!.result.size)

        signIn("player2", "pass5678")
        val other = MyGiftListViewModel()
        other.loadGiftData(1, 0)
        waitFor { other.data.value != null }
        assertEquals(0, other.data.value!!.result.size)
    }
}
