/*
 * Routes page requests for inputs and text areas, given as JSON strings, to per-id InputEditor and
 * TextAreaEditor objects. It also forwards keyboard-height and orientation changes to the editor
 * that owns the current edit text. Show and attach calls parse the inputId from the JSON, create
 * the editor under that id on first use, and return the edit text the editor produces. Update
 * calls only reach editors that already exist. The inputId and type of the edit text installed by
 * setCurrentEditText decide which map getCurrentInput reads. onResume registers with the keyboard
 * height provider; onPause and onDestroy unregister.
 */
package com.syvonix.lib.applet.page.input

import android.util.LongSparseArray
import applet.editor.page.view.input.text.impl.InputEditor
import applet.editor.page.view.input.text.impl.TextAreaEditor
import applet.editor.page.view.input.text.impl.TextEditorController
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.KeyboardUtils

class TextEditorManager(
    private val activity: FinAppHomeActivity,
    private val pageCore: PageCore,
    private val inputsLayout: PageTopView,
    private val textAreasLayout: PageBottomView
) : TextEditorController {

    /**
     * Built with the two-argument constructor, so inputId is -1 and type is uninitialized. isReady
     * stays false until setCurrentEditText installs another edit text.
     */
    private var editText: TextEditorEditText = TextEditorEditText(activity)
    /**
     * Both maps are keyed by inputId, created on first access, and nothing in this class ever
     * removes entries from them.
     */
    private val inputsLazy = lazy { LongSparseArray<InputEditor>() }
    private val inputs by inputsLazy
    private val textAreasLazy = lazy { LongSparseArray<TextAreaEditor>() }
    private val textAreas by textAreasLazy

    companion object {
        private const val TAG = "TextEditorManager"
    }

    fun getCurrentInput(): InputView {
        // Reading type throws while it is uninitialized. The id is then looked up in the map that
        // matches the type.
        return if (editText.type == TextEditorEditText.InputType.INPUT) {
            inputs.get(getCurrentInputId())
        } else {
            textAreas.get(getCurrentInputId())
        }
    }

    override fun getInputsLayout(): PageTopView {
        return inputsLayout
    }

    override fun getTextAreasLayout(): PageBottomView {
        return textAreasLayout
    }

    override fun getCurrentInputId(): Long {
        return editText.inputId
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, appHeight: Int, isLandscape: Boolean) {
        FLog.d(TAG, "onKeyboardHeightChanged $keyboardHeight, $appHeight, $isLandscape")
        // Only the keyboard height is passed on; appHeight and isLandscape are only logged.
        withCurrentInput {
            updateKeyboardHeight(keyboardHeight)
        }
    }

    override fun onOrientationChanged(width: Int, height: Int) {
        FLog.d(TAG, "onOrientationChanged $width, $height")
        withCurrentInput {
            updateOrientation(width, height)
        }
    }

    // Runs the action only once the edit text has an input id and a type.
    fun withCurrentInput(action: InputView.() -> Unit) {
        if (editText.isReady()) {
            action(getCurrentInput())
        }
    }

    override fun refreshCurrentTextArea() {
        val textArea = getCurrentInput() as? TextAreaEditor
        textArea?.refresh()
    }

    override fun showInput(data: String?, reqId: String?): TextEditorEditText? {
        val currentInput = getOrCreateInput(data) ?: return null
        // getOrCreateInput returns null for null or empty data, so data is non-null by this point.
        return currentInput.show(TextEditorEditText.InputType.INPUT, data!!, reqId)
    }

    override fun attachInput(data: String?): TextEditorEditText? {
        val currentInput = getOrCreateInput(data) ?: return null
        return currentInput.attach(TextEditorEditText.InputType.INPUT, data!!)
    }

    override fun updateInput(data: String?, reqId: String?) {
        // A parse failure gives null and the update is dropped without logging. An id with no
        // created editor is also ignored.
        val updateInputParams = try {
            gSon.fromJson(data, UpdateInputParams::class.java)
        } catch (e: Exception) {
            null
        }
        if (updateInputParams != null) {
            val id = updateInputParams.inputId
            val input = inputs.get(id)
            if (input != null) {
                input.update(data, reqId)
            }
        }
    }

    override fun onUpdateInput(data: String?, reqId: String?) {
        updateInput(data, reqId)
    }

    override fun onUpdateTextArea(data: String?, reqId: String?) {
        updateTextArea(data, reqId)
    }

    /**
     * Returns null for empty data, unparsable JSON or a missing inputId. Otherwise it returns one
     * editor per id, so two show calls with inputId 5 reach the same InputEditor.
     */
    fun getOrCreateInput(data: String?): InputEditor? {
        if (data.isNullOrEmpty()) return null
        val showKeyboardParams = try {
            gSon.fromJson(data, ShowKeyboardParams::class.java)
        } catch (ignored: Exception) {
            null
        }
        if (showKeyboardParams != null) {
            val id = showKeyboardParams.inputId
            if (id != null) {
                // New input editors are placed in the top inputs layout. Text areas go into the
                // bottom layout.
                val input = inputs.get(id) ?: InputEditor(activity, pageCore, getInputsLayout()).also {
                    inputs.put(id, it)
                }
                return input
            }
        }
        return null
    }

    fun getOrCreateTextArea(data: String?): TextAreaEditor? {
        if (data.isNullOrEmpty()) return null
        val showTextAreaParams = try {
            gSon.fromJson(data, ShowTextAreaParams::class.java)
        } catch (ignored: Exception) {
            null
        }
        if (showTextAreaParams != null) {
            val id = showTextAreaParams.inputId
            if (id != null) {
                val textArea = textAreas.get(id) ?: TextAreaEditor(activity, pageCore, getTextAreasLayout()).also {
                    textAreas.put(id, it)
                }
                return textArea
            }
        }
        return null
    }

    override fun showTextArea(data: String?, reqId: String?): TextEditorEditText? {
        val currentInput = getOrCreateTextArea(data) ?: return null
        return currentInput.show(TextEditorEditText.InputType.TEXTAREA, data!!, reqId)
    }

    override fun attachTextArea(data: String?): TextEditorEditText? {
        val currentInput = getOrCreateTextArea(data) ?: return null
        return currentInput.attach(TextEditorEditText.InputType.TEXTAREA, data!!)
    }

    override fun updateTextArea(data: String?, reqId: String?) {
        if (data.isNullOrEmpty()) return
        val updateTextAreaParams = try {
            gSon.fromJson(data, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            // Unlike in updateInput, a parse error here prints its stack trace.
            e.printStackTrace()
            null
        }

        if (updateTextAreaParams != null) {
            val id = updateTextAreaParams.inputId
            val textAreaInput = textAreas.get(id)
            if (textAreaInput != null) {
                textAreaInput.update(data, reqId)
            }
        }
    }

    override fun getCurrentSelection(): Pair<Int, Int>? {
        return getCurrentInput().getSelection()
    }

    override fun hideKeyboard() {
        // Hide requests are ignored while the edit text is in PRE_SHOW.
        if (editText.isPreShow()) {
            return
        }
        // customKeyboard chooses between the page's own keyboard and the system soft input.
        if (editText.customKeyboard) {
            pageCore.idKeyboard.hide()
        } else {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    override fun setCurrentEditText(editText: TextEditorEditText) {
        this.editText = editText
    }

    override fun onDestroy() {
        pageCore.keyboardHeightProvider.removeObserver(this)
    }

    override fun onPause() {
        // Pausing unregisters the keyboard observer the same way destroying does, and onResume
        // adds it back.
        onDestroy()
    }

    override fun onResume() {
        pageCore.keyboardHeightProvider.addObserver(this)
    }

}
