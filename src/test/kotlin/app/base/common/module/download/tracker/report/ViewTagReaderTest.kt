/*
 * Builds a page, list and row view tree, binds fragment parameters to the page and the list with
 * FragmentBinder, then reads them back from the row. The row sees values bound on its ancestors.
 * Where two bindings set the same key, the binding nearer the row wins. A view with no bound
 * ancestor reads null.
 */
package app.base.common.module.download.tracker.report

import android.view.View
import android.widget.FrameLayout
import app.base.core.stat.page.bind.fragment.FragmentBinder
import app.base.core.stat.page.bind.fragment.FragmentResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewTagReaderTest {

    @Test
    fun aRowReadsTheSourceItsPageBoundAndTheNearestBindingWins() {
        val context = RuntimeEnvironment.getApplication()
        val page = FrameLayout(context)
        val list = FrameLayout(context)
        val row = View(context)
        page.addView(list)
        list.addView(row)

        // The tab name "推荐" and id "7" bound here are what the row later reads as
        // load_source_1_name and load_source_1_id.
        FragmentBinder.bind(page, FragmentResolver.resolve(String::class.java, "推荐", "7"))
        // Bound on the list, one level nearer the row than the page.
        FragmentBinder.bind(list, FragmentResolver.buildParams("topic", "3", "1"))
        assertEquals("推荐", ViewTagReader.read(row, "load_source_1_name"))
        assertEquals(String::class.java, FragmentResolver.findFragmentClass(row))
        assertEquals("topic", ViewTagReader.read(row, FragmentResolver.KEY_TITLE))

        // a second binding on the list adds to the first and shadows the page's tab
        FragmentBinder.bind(list, FragmentResolver.resolve(Int::class.java, "最新", "8"))
        // The list's second binding sets the id to 8, which shadows the page's 7 because the list
        // is nearer.
        assertEquals("8", ViewTagReader.read(row, "load_source_1_id"))
        // The title from the list's first binding survives, so a second bind on a view adds keys
        // rather than replacing them.
        assertEquals("topic", ViewTagReader.read(row, FragmentResolver.KEY_TITLE))

        // A fresh view has no parent and no binding, so the lookup finds nothing.
        assertNull(ViewTagReader.read(View(context), "load_source_1_name"))
    }
}
