package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.await
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A topic page's detail: its title and its game cards, read as games (the cards' deserializer is on the app's services). */
@RunWith(RobolectricTestRunner::class)
class TopicContentTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aTopicsCardsArriveAsItsGames() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = GameCollectTopicVM()
        vm.bindTopicId(page, "1")
        vm.fetchTopicDetail(page, "1")
        val contents = vm.contentData.await()!!
        assertEquals(listOf("星海远征", "仙途问道", "幻境传说"), contents.data.map { (it.data as DataBean).gameName })
        assertEquals("角色扮演专题", vm.observeGameCollectResult.value!!.data.title)
    }
}
