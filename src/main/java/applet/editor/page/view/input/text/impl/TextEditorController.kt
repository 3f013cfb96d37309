package applet.editor.page.view.input.text.impl

import com.syvonix.lib.applet.page.input.KeyboardHeightObserver
import com.syvonix.lib.applet.page.input.PageBottomView
import com.syvonix.lib.applet.page.input.PageTopView
import com.syvonix.lib.applet.page.input.TextEditorEditText

/**
 * What a page's native text editors are driven through: inputs sit in the page's top layout,
 * textareas in its bottom layout; one of them is current.
 */
interface TextEditorController : KeyboardHeightObserver {

    fun getInputsLayout(): PageTopView

    fun getTextAreasLayout(): PageBottomView

    fun getCurrentInputId(): Long

    fun refreshCurrentTextArea()

    fun showInput(data: String?, reqId: String?): TextEditorEditText?

    fun attachInput(data: String?): TextEditorEditText?

    fun updateInput(data: String?, reqId: String?)

    fun onUpdateInput(data: String?, reqId: String?)

    fun onUpdateTextArea(data: String?, reqId: String?)

    fun showTextArea(data: String?, reqId: String?): TextEditorEditText?

    fun attachTextArea(data: String?): TextEditorEditText?

    fun updateTextArea(data: String?, reqId: String?)

    fun getCurrentSelection(): Pair<Int, Int>?

    fun hideKeyboard()

    fun setCurrentEditText(editText: TextEditorEditText)

    fun onDestroy()

    fun onPause()

    fun onResume()
}
