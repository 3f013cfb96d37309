package applet.editor.page.view.input.text.impl

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.input.PageBottomView

/**
 * A multi-line textarea of the page; the enter key makes a new line.
 */
class TextAreaEditor(activity: FinAppHomeActivity, pageCore: PageCore, layout: PageBottomView) :
    BaseTextEditor(activity, pageCore, layout) {

    init {
        editText.isSingleLine = false
    }

    override fun isMultiLine(): Boolean = true

    /** Lays the textarea out again, as its text or the page around it changed. */
    fun refresh() {
        editText.requestLayout()
    }
}
