/*
 * Bridges one native text field of a page to the applet's service. attach parses the page's JSON,
 * requires a non-negative inputId, applies the value, hint, limits, confirm key, input type and
 * style, then adds the field to the layout. show does the same and also makes the field current
 * and raises either the page's idcard keyboard or the system soft input. update and
 * updateOrientation reuse apply and place on the same field. The field's listeners report typing,
 * confirming and losing focus as JSON events that carry the inputId and value, and subclasses pick
 * single or multi-line through isMultiLine.
 */
package applet.editor.page.view.input.text.impl

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.input.InputView
import com.syvonix.lib.applet.page.input.PageCoreView
import com.syvonix.lib.applet.page.input.TextEditorEditText
import com.syvonix.lib.applet.utils.KeyboardUtils
import org.json.JSONObject

/**
 * An editor over one TextEditorEditText in a layout of the page. What the user types, confirms
 * and leaves goes to the applet's service as onKeyboardValueChange, onKeyboardConfirm and
 * onKeyboardComplete, each with the inputId, for the page of the editor.
 */
abstract class BaseTextEditor(
    protected val activity: FinAppHomeActivity,
    protected val pageCore: PageCore,
    private val layout: PageCoreView
) : InputView {

    /**
     * A single field is reused for every input this editor serves, and attach overwrites its
     * inputId, so it stands for one input at a time.
     */
    val editText: TextEditorEditText = TextEditorEditText(activity)

    /** The last style the page sent, kept for a new layout after an orientation change. */
    private var style: JSONObject? = null

    /** Set while the page's own value is written, so it is not echoed back as typed. */
    private var applying = false

    /**
     * Converts between the page's CSS pixels and device pixels: at density 2.0, a 600px keyboard
     * is reported as 300, and a style width of 150 becomes 300px.
     */
    private val density: Float
        get() = activity.resources.displayMetrics.density

    /**
     * The field stays hidden until attach or show makes it visible.
     */
    init {
        editText.visibility = View.GONE
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text written by apply, or changed before the field is ready, is not reported as
                // typing.
                if (!applying && editText.isReady()) {
                    send("onKeyboardValueChange", event().put("cursor", editText.selectionEnd))
                }
            }
        })
        // In a multi-line editor, the enter key arrives as IME_NULL; returning false lets it
        // insert a newline instead of confirming.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL && isMultiLine()) return@setOnEditorActionListener false
            send("onKeyboardConfirm", event())
            // With confirmHold the field keeps its focus and keyboard after confirming, so the
            // user can go on typing.
            if (!editText.confirmHold) {
                editText.clearFocus()
                KeyboardUtils.hideSoftInput(activity, editText)
            }
            true
        }
        // Losing focus while shown counts as finishing the edit; the complete state is set before
        // the event is sent.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && editText.isShow()) {
                editText.setStateComplete()
                send("onKeyboardComplete", event())
                onComplete()
            }
        }
    }

    protected abstract fun isMultiLine(): Boolean

    /** The editor has lost its focus: its editing is done. */
    protected open fun onComplete() {}

    /**
     * Returns null, and shows nothing, when attach rejects the data.
     */
    override fun show(type: TextEditorEditText.InputType, data: String, reqId: String?): TextEditorEditText? {
        val editor = attach(type, data) ?: return null
        editor.embedded = false
        editor.setStatePreShow()
        editor.visibility = View.VISIBLE
        pageCore.textEditorManager.setCurrentEditText(editor)
        // The custom idcard keyboard needs the focus requested explicitly, while the system input
        // is raised through KeyboardUtils.
        if (editor.customKeyboard) {
            editor.requestFocus()
            pageCore.idKeyboard.show(editor)
        } else {
            KeyboardUtils.showSoftInput(editor)
        }
        editor.setStateShow()
        return editor
    }

    /**
     * Example: {"value":"a"} has no inputId, so optLong gives -1 and the field is left as it was.
     */
    override fun attach(type: TextEditorEditText.InputType, data: String): TextEditorEditText? {
        val params = parse(data) ?: return null
        val inputId = params.optLong("inputId", -1)
        if (inputId < 0) return null
        editText.inputId = inputId
        editText.type = type
        editText.embedded = true
        editText.visibility = View.VISIBLE
        apply(params)
        // Added only on the first attach, since the same field is attached again for later inputs.
        if (editText.parent == null) layout.addView(editText)
        return editText
    }

    override fun update(data: String?, reqId: String?) {
        parse(data)?.let { apply(it) }
    }

    override fun getSelection(): Pair<Int, Int>? = editText.selectionStart to editText.selectionEnd

    override fun updateKeyboardHeight(keyboardHeight: Int) {
        send("onKeyboardHeightChange", event().put("height", (keyboardHeight / density).toInt()))
    }

    override fun updateOrientation(width: Int, height: Int) {
        style?.let { place(it) }
    }

    /**
     * Null, empty or malformed JSON all give null, so callers skip the update.
     */
    private fun parse(data: String?): JSONObject? =
        try {
            if (data.isNullOrEmpty()) null else JSONObject(data)
        } catch (e: Exception) {
            null
        }

    private fun apply(params: JSONObject) {
        // The flag covers only setText and setSelection, whose afterTextChanged would otherwise be
        // echoed back; the cursor is then placed at the end.
        applying = true
        if (params.has("value")) {
            editText.setText(params.optString("value"))
            editText.setSelection(editText.text?.length ?: 0)
        }
        applying = false
        if (params.has("placeholder")) editText.hint = params.optString("placeholder")
        // A maxLength that is not a number reads as -1.
        if (params.has("maxLength")) editText.maxLength = params.optInt("maxLength", -1)
        if (params.has("confirmHold")) editText.confirmHold = params.optBoolean("confirmHold")
        if (params.has("confirmType")) {
            editText.confirmType = params.optString("confirmType")
            // A confirmType that is not one of the four known values falls back to the Done key.
            editText.imeOptions = when (editText.confirmType) {
                "send" -> EditorInfo.IME_ACTION_SEND
                "search" -> EditorInfo.IME_ACTION_SEARCH
                "next" -> EditorInfo.IME_ACTION_NEXT
                "go" -> EditorInfo.IME_ACTION_GO
                else -> EditorInfo.IME_ACTION_DONE
            }
        }
        if (params.has("type") || params.has("password")) {
            // When only password is sent, the earlier type is kept, or "text" if there was none.
            editText.textEditorInputType = params.optString("type", editText.textEditorInputType ?: "text")
            editText.customKeyboard = editText.textEditorInputType == "idcard"
            editText.inputType = inputTypeOf(editText.textEditorInputType, params.optBoolean("password"))
        }
        params.optJSONObject("style")?.let {
            style = it
            place(it)
        }
    }

    /**
     * Examples: "digit" with password gives number class, decimal flag and number password; "text"
     * in a textarea without password gives text class with the multi-line flag.
     */
    private fun inputTypeOf(type: String?, password: Boolean): Int {
        val base = when (type) {
            "number", "idcard" -> InputType.TYPE_CLASS_NUMBER
            "digit" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT or
                    (if (isMultiLine()) InputType.TYPE_TEXT_FLAG_MULTI_LINE else 0)
        }
        return when {
            !password -> base
            (base and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER ->
                base or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            else -> base or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    /** left, top, width and height are CSS pixels of the page. */
    private fun place(style: JSONObject) {
        // A missing key reads as 0; a left of 10 at density 3 becomes a 30px margin.
        fun px(name: String) = (style.optDouble(name, 0.0) * density).toInt()
        // A missing width or height makes the field wrap its content.
        editText.layoutParams = FrameLayout.LayoutParams(
            if (style.has("width")) px("width") else FrameLayout.LayoutParams.WRAP_CONTENT,
            if (style.has("height")) px("height") else FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = px("left")
            topMargin = px("top")
        }
        if (style.has("fontSize")) {
            // The font size is taken as dp, so it scales with density like the other style values.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, style.optDouble("fontSize").toFloat())
        }
        // An empty or unparsable color leaves the current text color in place.
        style.optString("color").takeIf { it.isNotEmpty() }?.let {
            try {
                editText.setTextColor(Color.parseColor(it))
            } catch (ignored: IllegalArgumentException) {
            }
        }
    }

    /**
     * Each event carries the inputId and the current text, or an empty string when there is none.
     */
    private fun event(): JSONObject =
        JSONObject().put("inputId", editText.inputId).put("value", editText.text?.toString() ?: "")

    private fun send(event: String, params: JSONObject) {
        // Sent to the page whose view is current at the moment of sending.
        activity.subscribeHandler(event, params.toString(), pageCore.getCurrentViewId(), null)
    }
}
