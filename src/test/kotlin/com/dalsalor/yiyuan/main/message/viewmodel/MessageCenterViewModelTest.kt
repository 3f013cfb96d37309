/*
 * Runs MessageCenterViewModel against the backend; each call's result is read from its LiveData
 * with await, which also takes a predicate for the value to wait for. The test loads the
 * categories, deletes the second one and expects the same object back, reloads to see it gone,
 * then marks all as read and reloads until every red point is zero.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import backend.BackendRule
import backend.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message centre's categories come from the backend; a deleted category comes back as the row to remove and stays gone; reading all clears the red points. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterViewModelTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun categoriesLoadAndDelete() {
        val vm = MessageCenterViewModel()
        vm.fetchMessageTypeList()
        val list = vm.data.await()!!
        assertTrue(list.isSuccess)
        assertEquals(listOf(0, 1, 2, 5), list.dataList.map { it.type })
        assertEquals("官方消息", list.dataList[0].name)
        assertEquals(2, list.dataList[0].redpoint)
        assertEquals(0, list.dataList[0].delete)

        val interactions = list.dataList[1]
        vm.deleteMessageType(interactions)
        val deleted = vm.deleteResult.await()!!
        assertTrue(deleted.isSuccess)
        assertSame(interactions, deleted.data)

        vm.fetchMessageTypeList()
        // The predicate lets await pass over the earlier four-type value, so the check sees the
        // reload's three remaining types.
        assertEquals(listOf(0, 2, 5), vm.data.await { it.dataList.size == 3 }!!.dataList.map { it.type }) // stays deleted

        vm.readAllMessages()
        assertTrue(vm.readAllResult.await()!!.isSuccess)
        vm.fetchMessageTypeList()
        assertEquals(listOf(0, 0, 0), vm.data.await { it.dataList.all { t -> t.redpoint == 0 } }!!.dataList.map { it.redpoint })
    }
}
