package applet.editor.page.view.input.text.impl

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.input.PageTopView

/**
 * A single-line input of the page; the keyboard's action key confirms it.
 */
class InputEditor(activity: FinAppHomeActivity, pageCore: PageCore, layout: PageTopView) :
    BaseTextEditor(activity, pageCore, layout) {

    init {
        editText.isSingleLine = true
    }

    override fun isMultiLine(): Boolean = false
}
