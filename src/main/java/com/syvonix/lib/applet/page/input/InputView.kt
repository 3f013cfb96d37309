package com.syvonix.lib.applet.page.input


/**
 * One native text editor of a page (an input or a textarea), shown over the page where the page
 * laid out its field. data is the JSON the page sent: inputId, value, placeholder, maxLength,
 * password, type, confirmType, confirmHold and style (left, top, width, height, fontSize, color in
 * CSS pixels).
 */
interface InputView {

    /** Shows the editor focused with the keyboard up; null when data names no inputId. */
    fun show(type: TextEditorEditText.InputType, data: String, reqId: String?): TextEditorEditText?

    /** Places the editor in the page without focusing it. */
    fun attach(type: TextEditorEditText.InputType, data: String): TextEditorEditText?

    /** Applies the fields data carries; the others stay. */
    fun update(data: String?, reqId: String?)

    /** Selection start and end in the editor's text. */
    fun getSelection(): Pair<Int, Int>?

    fun updateKeyboardHeight(keyboardHeight: Int)

    fun updateOrientation(width: Int, height: Int)
}
