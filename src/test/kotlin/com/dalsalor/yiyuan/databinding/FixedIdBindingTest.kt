/*
 * Inflates two layouts under the app theme and checks that the generated bindings return the same
 * view objects that findViewById finds. The top bar is checked through bind on a view that is
 * already inflated, and the community dialog through the binding's own inflate.
 */
package com.dalsalor.yiyuan.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.norteria.yiyuan.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Bindings that name their views and layouts by number find them: the numbers are kept by res/values/public.xml. */
@RunWith(RobolectricTestRunner::class)
class FixedIdBindingTest {

    /**
     * The application is wrapped in R.style.AppTheme so that theme attributes used by these
     * layouts resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindingsWithNumericIdsFindTheirViews() {
        // A null root makes inflate return the layout's own root view, which bind then searches
        // for its child views.
        val topBar = inflater.inflate(R.layout.gameinfo_top_bar, null)
        val bar = GameinfoTopBarBinding.bind(topBar)
        // assertSame checks that both are the very same object, not just equal views.
        assertSame(topBar.findViewById(R.id.back), bar.back)
        assertSame(topBar.findViewById(R.id.share), bar.share)

        // With a null parent and attachToParent false, the binding's root is the detached layout
        // root.
        val dialog = DialogCommunityBinding.inflate(inflater, null, false)
        assertSame(dialog.root.findViewById(R.id.webView), dialog.webView)
    }
}
