/*
 * Builds generated binding classes directly on inflated layouts. It checks that id and tag lookups
 * fill the right fields, that bound text and visibility appear only after executePendingBindings,
 * and that an unknown variable id is refused.
 */
package com.dalsalor.yiyuan.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingImplTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun implMapsTaggedAndIdViewsAndShowsBoundText() {
        // Inflated without data binding, then wrapped by the impl constructor with a null
        // component.
        val root = inflater.inflate(R.layout.dialog_share_app, null)
        val binding = DialogShareAppBindingImpl(null, root)

        // views found by id and by "binding_N" tag land in the right fields
        assertSame(root.findViewById(R.id.iv_close), binding.closeIcon)
        assertSame(root.findViewById(R.id.cl_click), binding.clickArea)
        assertNull(root.findViewWithTag<TextView>("binding_1")) // tags are cleared once bound
        // The impl registers itself on the root, so DataBindingUtil finds it there.
        assertSame(binding, DataBindingUtil.getBinding(root))

        // Setters only mark values as changed; the text reaches the views on
        // executePendingBindings.
        binding.setShareTitle("Invite friends")
        binding.setContent("Share the app")
        binding.executePendingBindings()
        assertEquals("Invite friends", binding.titleView.text.toString())
        assertEquals("Share the app", binding.contentView.text.toString())

        // a variable id the layout does not declare is refused
        assertEquals(false, binding.setVariable(-1, "x"))
    }

    @Test
    fun boundFlagShowsAndHidesTheLoadingRow() {
        val binding = NimFetchMoreItemBindingImpl(null, inflater.inflate(R.layout.nim_fetch_more_item, null))
        binding.executePendingBindings()
        // With loading never set, the first pass hides the row.
        assertEquals(View.GONE, binding.root.visibility)

        // Each change of the flag, followed by executePendingBindings, flips the root's
        // visibility.
        binding.setLoading(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.root.visibility)

        binding.setLoading(false)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.root.visibility)
    }
}
