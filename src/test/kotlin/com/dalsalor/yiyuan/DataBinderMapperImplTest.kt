package com.dalsalor.yiyuan

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBinding
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBindingImpl
import com.dalsalor.yiyuan.databinding.DialogShareAppBinding
import com.dalsalor.yiyuan.databinding.ItemForeshowVoucherBinding
import com.dalsalor.yiyuan.databinding.ItemGameAccontBinding
import com.dalsalor.yiyuan.databinding.LayoutTextureExplainDialogBinding
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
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

        // the foreshown voucher row and the explain dialog show what is set on them
        val voucher = DataBindingUtil.inflate<ItemForeshowVoucherBinding>(inflater, R.layout.item_foreshow_voucher, null, false)
        voucher.setVoucher(VoucherBase().apply { name = "新人券"; arriveMoney = 30 })
        voucher.executePendingBindings()
        assertEquals("新人券 满30可用", "${voucher.titleText.text} ${voucher.descText.text}")
        val explain = DataBindingUtil.inflate<LayoutTextureExplainDialogBinding>(inflater, R.layout.layout_texture_explain_dialog, null, false)
        explain.setContent("画质说明")
        explain.executePendingBindings()
        assertEquals(listOf("画质说明"), backend.texts(explain.root))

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

    /** Each layout's binding class (the layout's name in camel case) inflates it the way the screens do. */
    @Test
    fun everyBindingClassInflatesItsLayout() {
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val themed = LayoutInflater.from(context)
        val failed = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val cls = runCatching { Class.forName("com.dalsalor.yiyuan.databinding.$name") }.getOrNull() ?: return@mapNotNull null
            if (field.name == "nim_chart_top") return@mapNotNull null // its activity bar needs its host, GamersCircleActivity
            if (field.name == "act_search_community") return@mapNotNull null // its fragment containers need a FragmentActivity
            val parser = context.resources.getLayout(field.getInt(null))
            while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
            val merge = parser.name == "merge" // a <merge> layout goes into a parent
            val m = cls.methods.filter { it.name == "inflate" && it.parameterTypes[0] == LayoutInflater::class.java }
                .filter { !merge || android.view.ViewGroup::class.java in it.parameterTypes }
                .minByOrNull { it.parameterTypes.size } ?: return@mapNotNull null
            val args = m.parameterTypes.map {
                when (it) {
                    LayoutInflater::class.java -> themed
                    android.view.ViewGroup::class.java -> if (merge) android.widget.FrameLayout(context) else null
                    java.lang.Boolean.TYPE -> merge
                    else -> null
                }
            }
            runCatching { m.invoke(null, *args.toTypedArray()) }
                .exceptionOrNull()?.let { "${field.name}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
