package com.dalsalor.yiyuan

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBinding
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBindingImpl
import com.dalsalor.yiyuan.databinding.DialogShareAppBinding
import com.dalsalor.yiyuan.databinding.ItemGameAccontBinding
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun dataBindingUtilFindsEachLayoutsBindingThroughTheAppMapper() {
        // a layout with expressions: the bound variable shows on screen
        val share = DataBindingUtil.inflate<DialogShareAppBinding>(inflater, R.layout.dialog_share_app, null, false)
        share.setShareTitle("Invite friends")
        share.executePendingBindings()
        assertEquals("Invite friends", share.titleView.text.toString())

        // the binding's own inflate goes through the same mapper and maps the views by id
        val picker = DialogChoiceModePickerBinding.inflate(inflater)
        assertTrue(picker is DialogChoiceModePickerBindingImpl)
        assertSame(picker.root.findViewById<View>(R.id.confirm_button), picker.confirmButton)

        // a variable set by its BR id lands where the code reads it back
        val itemId = (0..400).first { DataBinderMapperImpl().convertBrIdToString(it) == "item" }
        val account = DataBindingUtil.inflate<ItemGameAccontBinding>(inflater, R.layout.item_game_accont, null, false)
        assertTrue(account.setVariable(itemId, "sub-account 1"))
        assertEquals("sub-account 1", account.item)
        assertEquals(false, account.setVariable(-1, "x"))

        // a view whose tag names another layout is refused
        val wrong = inflater.inflate(R.layout.dialog_share_app, null).apply { tag = "layout/act_vote_0" }
        assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, wrong, R.layout.dialog_share_app)
        }
    }
}
