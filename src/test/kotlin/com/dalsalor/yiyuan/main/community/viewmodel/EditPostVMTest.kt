package com.dalsalor.yiyuan.main.community.viewmodel

import android.text.SpannableString
import backend.BackendRule
import backend.await
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.html.Html
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A post written in a community shows in the community's post list; a draft saved there is read back. */
@RunWith(RobolectricTestRunner::class)
class EditPostVMTest {

    @get:Rule val backend = BackendRule()

    private fun openEditor(communityId: String?): EditPostVM {
        val vm = EditPostVM(RuntimeEnvironment.getApplication())
        vm.init(null, communityId, communityId, null, arrayListOf(CommunityModule(moduleId = 7L, moduleName = "日常")), false)
        vm.loading.await { it == false }
        return vm
    }

    @Test
    fun postShowsInItsCommunityList() {
        val vm = openEditor("3")
        assertEquals("3", vm.communityId)
        assertEquals(7L, vm.getSelectedModuleId())

        vm.commitComment(EditPostType.Daily, "新人报到", SpannableString("大家好\uD83D\uDE00"), null) // an emoji past U+FFFF too
        val (title, result) = vm.commentResult.await()!!
        assertEquals("新人报到", title)
        assertTrue(result.message, result.isSuccess)

        val list = ArticleVM()
        list.loadRecommendArticles(1)
        val page = list.articlesResult.await()!!
        val mine = page.dataPage.result.first()
        assertEquals("新人报到", mine.title)
        assertEquals("3", mine.communityId)
        assertTrue(mine.showContentStr, mine.showContentStr.contains("大家好\uD83D\uDE00"))
    }

    @Test
    fun draftIsSavedAndReadBack() {
        val vm = openEditor("5")
        runBlocking { vm.saveDraft(EditPostType.Daily.postDraftType, "未完", SpannableString("写了一半"), null, listOf("/tmp/a.jpg")) }

        val reopened = openEditor("5")
        val draft = reopened.draft.value!!.postDraft!!
        assertEquals("未完", draft.title)
        assertEquals("5", draft.communityId)
        assertEquals(7L, draft.moduleId)
        assertEquals(listOf("/tmp/a.jpg"), draft.picPathList)
        // the content is kept as HTML (non-ASCII as &#...; entities) and read back as the editor does
        assertEquals("写了一半", Html.parseHtml(draft.content).toString())
        // another community has no draft
        assertFalse(openEditor("6").draft.value != null)
    }

    @Test
    fun aPostTheServerRefusesKeepsTheDraft() {
        runBlocking { openEditor("5").saveDraft(EditPostType.Daily.postDraftType, "未完", SpannableString("写了一半"), null, null) }
        val vm = openEditor("5") // opened again, with the draft
        vm.commitComment(EditPostType.Daily, "", SpannableString(""), null) // the stand-in refuses a post with nothing in it
        assertTrue(vm.commentResult.await()!!.second.isFail)
        vm.loading.await { it == false }
        assertEquals("未完", openEditor("5").draft.value?.postDraft?.title)
    }

    @Test
    fun draftWithoutCommunityIsTheSharedOneAndLoadingNests() {
        // Writing before a community is picked keeps one shared draft (key -1), replaced on each save.
        val picking = openEditor(null)
        runBlocking { picking.saveDraft(1, "第一版", SpannableString("内容一"), null, null) }
        runBlocking { openEditor(null).saveDraft(1, "第二版", SpannableString("内容二"), null, null) }
        val shared = openEditor(null).draft.value!!.postDraft!!
        assertEquals(-1L, shared.key)
        assertEquals("第二版", shared.title)
        assertEquals(null, shared.communityId)

        // Nested loading shows once and hides only when the last one ends; extra hides stay hidden.
        picking.showLoading()
        picking.showLoading()
        picking.hideLoading()
        assertEquals(true, picking.loading.value)
        picking.hideLoading()
        picking.hideLoading()
        assertEquals(false, picking.loading.value)
        picking.showLoading()
        assertEquals(true, picking.loading.value)
    }
}
