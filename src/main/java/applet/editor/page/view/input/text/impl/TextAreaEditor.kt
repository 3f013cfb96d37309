package applet.editor.page.view.input.text.impl

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.input.PageBottomView
import com.syvonix.lib.applet.page.input.TextEditorEditText

/**
 * A multi-line textarea of the page; the enter key makes a new line, the page's confirm bar
 * confirms it.
 */
class TextAreaEditor(activity: FinAppHomeActivity, pageCore: PageCore, layout: PageBottomView) :
    BaseTextEditor(activity, pageCore, layout) {

    init {
        editText.isSingleLine = false
    }

    override fun isMultiLine(): Boolean = true

    /** While shown, the page's confirm bar stands over the keyboard. */
    override fun show(type: TextEditorEditText.InputType, data: String, reqId: String?): TextEditorEditText? =
        super.show(type, data, reqId)?.also { pageCore.textAreaConfirmBarController.show(0) }

    override fun updateKeyboardHeight(keyboardHeight: Int) {
        super.updateKeyboardHeight(keyboardHeight)
        if (editText.isShow()) pageCore.textAreaConfirmBarController.show(keyboardHeight)
    }

    override fun onComplete() = pageCore.textAreaConfirmBarController.hide()

    /** Lays the textarea out again, as its text or the page around it changed. */
    fun refresh() {
        editText.requestLayout()
    }
}
