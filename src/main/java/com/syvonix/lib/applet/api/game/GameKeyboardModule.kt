/*
 * Shows a bottom-anchored text input bar over the game and reports what the user types back to the
 * game through `gameManager.publish` events. The three JS APIs in `apis` drive it: show builds or
 * reconfigures the bar, update replaces its text and hide tears it down. Whether the bar is open
 * is not stored in a flag. It is read from whether the lazily built `inputLayout` is attached to
 * the window's decor view. `showKeyboard` attaches the bar and registers the listeners, and
 * `hideKeyboard` undoes both; pausing, confirming without hold and keyboard-visibility callbacks
 * all route through `hideKeyboard`.
 */
package com.syvonix.lib.applet.api.game

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.page.KeyboardHoldingPage
import com.syvonix.lib.applet.utils.KeyboardUtils

import com.syvonix.lib.applet.api.game.KeyboardWatchDog
import lib.applet.core.base.jsapi.handler.ApiHandler
import app.jsapi.handler.JsonApiHandler
import lib.applet.core.base.jsapi.handler.StringApiHandler
import lib.applet.core.base.jsapi.handler.TypedApiHandler

import lib.applet.core.base.ext.dimension.dpToPx
import lib.applet.core.base.ext.dimension.dpToPxFloat

import org.json.JSONObject

internal class GameKeyboardModule(activity: FinAppHomeActivity) : GameModuleBase(activity) {

    @Keep
    data class ShowKeyboardParams(
        val defaultValue: String?,
        val multiple: Boolean,
        val maxLength: Int,
        val confirmHold: Boolean,
        val confirmType: String
    )

    /**
     * Created on first use; `showKeyboard` starts it on the container's root view and
     * `hideKeyboard` stops it.
     */
    private val keyboardWatchDog: KeyboardWatchDog by lazy {
        object : KeyboardWatchDog() {
            override fun onHeightChanged(height: Int) {
                // Bottom padding equal to the soft keyboard height lifts the input bar above the
                // keyboard; for example, a height of 600 px puts the bar 600 px up.
                inputLayout.setPadding(0, 0, 0, height)
                gameManager.publish("onKeyboardHeightChange", JSONObject().put("height", height).toString())
            }

            override fun onKeyboardHidden(height: Int) {
                // Closing the system keyboard also closes the input bar and sends the completion
                // events.
                hideKeyboard()
            }
        }
    }

    private val textWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Publishes only while the bar is attached, so text set on a detached bar sends no
                // input event.
                if (isKeyboardShown) {
                    gameManager.publish("onKeyboardInput", JSONObject().put("value", "$editable").toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Accessing this, including through `isKeyboardShown`, builds the whole view tree once;
     * `input` and `confirmButton` are looked up inside it by id.
     */
    private val inputLayout: FrameLayout by lazy { createInputLayout() }

    private val input: EditText by lazy {
        inputLayout.findViewById<EditText>(R.id.fin_game_input)
    }

    private val confirmButton: TextView by lazy {
        inputLayout.findViewById<TextView>(R.id.fin_game_input_confirm_button)
    }

    /**
     * Keys match the `confirmType` values mapped to IME actions in `showKeyboard`.
     */
    private val confirmButtonLabels = mapOf(
        "done" to R.string.fin_applet_game_input_button_done,
        "next" to R.string.fin_applet_game_input_button_next,
        "search" to R.string.fin_applet_game_input_button_search,
        "go" to R.string.fin_applet_game_input_button_go,
        "send" to R.string.fin_applet_game_input_button_send,
    )

    /**
     * Each handler catches every `Throwable` and reports it through `apiFail`, so a failure
     * reaches the caller's callback instead of propagating.
     */
    override val apis: Map<String, ApiHandler> = mapOf(
        "showGameKeyboard" to object : TypedApiHandler<ShowKeyboardParams>(ShowKeyboardParams::class.java) {
            override fun handle(
                    api: String,
                    params: ShowKeyboardParams,
                    callback: ICallback
            ) {
                try {
                    showKeyboard(params)
                    callback.onSuccess(apiOk(api))
                } catch (t: Throwable) {
                    t.printStackTrace()
                    callback.onFail(apiFail(api, t))
                }
            }
        },
        "updateGameKeyboard" to object : JsonApiHandler() {
            override fun onInvokeAsync(
                    api: String,
                    params: JSONObject,
                    callback: ICallback
            ) {
                try {
                    // `optString` yields an empty string when `value` is absent, which clears the
                    // field. Moving the selection to the text length puts the cursor at the end.
                    input.setText(params.optString("value"))
                    // set cursor position
                    input.setSelection(input.text.length)
                    callback.onSuccess(apiOk(api))
                } catch (t: Throwable) {
                    t.printStackTrace()
                    callback.onFail(apiFail(api, t))
                }
            }
        },
        "hideGameKeyboard" to object : StringApiHandler() {
            override fun handleRaw(
                    api: String,
                    params: String,
                    callback: ICallback
            ) {
                try {
                    hideKeyboard()
                    callback.onSuccess(apiOk(api))
                } catch (t: Throwable) {
                    t.printStackTrace()
                    callback.onFail(apiFail(api, t))
                }
            }
        }
    )

    /**
     * True only while `inputLayout` is a direct child of the decor view.
     */
    private val isKeyboardShown: Boolean
        get() = (activity.window.decorView as ViewGroup).indexOfChild(inputLayout) >= 0

    /**
     * Builds a full-width frame whose bottom-gravity row holds the text field and a hidden confirm
     * button; `-1` and `-2` are `MATCH_PARENT` and `WRAP_CONTENT`.
     */
    private fun createInputLayout(): FrameLayout {
        val frameLayout = FrameLayout(activity)

        val container = LinearLayout(activity).apply {
            id = R.id.fin_game_input_layout
            setBackgroundColor(context.resources.getColor(R.color.color_eaeaea))
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.BOTTOM
            isBaselineAligned = false
            setVerticalGravity(Gravity.BOTTOM)
            val edge = 16.dpToPx(context)
            val innerEdge = 8.dpToPx(context)
            setPadding(edge, innerEdge, innerEdge, innerEdge)
        }

        EditText(activity).apply {
            id = R.id.fin_game_input
            val corner = 8.dpToPxFloat(context)
            background = GradientDrawable().apply {
                setColors(intArrayOf(Color.WHITE, Color.WHITE))
                cornerRadius = corner
            }
            val edge = 8.dpToPx(context)
            setPadding(edge, edge, edge, edge)
        }.also {
            // Weight 1 lets the field take all width the button does not use.
            container.addView(it, LinearLayout.LayoutParams(-1, -2).also { params -> params.weight = 1f })
        }

        TextView(activity).apply {
            id = R.id.fin_game_input_confirm_button
            val corner = 4.dpToPxFloat(context)
            val color = context.resources.getColor(R.color.color_4285f4)
            background = GradientDrawable().apply {
                setColors(intArrayOf(color, color))
                cornerRadius = corner
            }
            val edge = 16.dpToPx(context)
            val innerEdge = 8.dpToPx(context)
            setPadding(edge, innerEdge, edge, innerEdge)
            setTextColor(Color.WHITE)
            // Starts hidden; `showKeyboard` shows it only for multi-line input.
            visibility = View.GONE
        }.also {
            container.addView(it, LinearLayout.LayoutParams(-2, -2).also { params ->
                params.leftMargin = 8.dpToPx(activity)
                params.bottomMargin = 4.dpToPx(activity)
            })
        }

        frameLayout.addView(container, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))

        return frameLayout
    }

    /**
     * Detaches the bar when the activity pauses so it is not left open over a paused game.
     */
    override fun onPause() {
        super.onPause()
        if (isKeyboardShown) {
            hideKeyboard()
        }
    }

    private fun showKeyboard(params: ShowKeyboardParams) {

        val currentPage = gameManager.currentPage()
        if (currentPage is KeyboardHoldingPage) {
            currentPage.keyboardHolder().setHoldKeyboard(true)
        }
        // Runs on every call, even when the bar is already shown, so the watchdog is started
        // before the early return below.
        keyboardWatchDog.watch(activity.finAppletContainer.rootView())

        // init input view
        input.apply {
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

            // Maps `confirmType` to an IME action and ORs it into the no-extract flag; `send`
            // gives `IME_ACTION_SEND`, and any unlisted value, such as `ok`, falls back to
            // `IME_ACTION_DONE`.
            when (params.confirmType) {
                "search" -> EditorInfo.IME_ACTION_SEARCH
                "next" -> EditorInfo.IME_ACTION_NEXT
                "go" -> EditorInfo.IME_ACTION_GO
                "send" -> EditorInfo.IME_ACTION_SEND
                else -> EditorInfo.IME_ACTION_DONE
            }.also { imeOptions = imeOptions or it }

            inputType = InputType.TYPE_CLASS_TEXT
            if (params.multiple) setSingleLine(false) else setSingleLine(true)
            // Filters are set before `setText` and also apply to it, so a default longer than
            // `maxLength` is cut. A `maxLength` of 0 rejects every character.
            filters = arrayOf(InputFilter.LengthFilter(params.maxLength))
            maxLines = 3
            setText(params.defaultValue)
        }
        //init confirm button
        confirmButton.apply {
            // Unlisted confirm types fall back to the done label, matching the IME fallback above.
            confirmButtonLabels[params.confirmType]?.also {
                setText(it)
            } ?: run {
                setText(R.string.fin_applet_game_input_button_done)
            }
            visibility = if (params.multiple) View.VISIBLE else View.GONE
        }

        // set input listeners
        input.setOnEditorActionListener { _, _, _ ->
            if (!params.multiple) {
                // In single-line mode any editor action confirms and returns true to consume it;
                // multi-line returns false and relies on the visible button to confirm.
                confirmInput(params.confirmHold)
                // return value
                true
            } else {
                // return value
                false
            }
        }
        // Removing first keeps repeated show calls from registering the watcher twice, which would
        // publish each change twice.
        input.removeTextChangedListener(textWatcher)
        input.addTextChangedListener(textWatcher)

        confirmButton.setOnClickListener {
            confirmInput(params.confirmHold)
        }

        // A repeat call while the bar is open only reconfigures it; adding `inputLayout` to the
        // decor view a second time would fail because it already has a parent.
        if (isKeyboardShown) {
            return
        }
        gameManager.addKeyboardVisibilityListener(keyboardVisibilityListener)
        (activity.window.decorView as ViewGroup).addView(inputLayout)
        // Focuses the field and raises the system keyboard after the bar is attached.
        KeyboardUtils.showSoftInput(input)
    }

    /**
     * A `true` report from `gameManager` closes the bar.
     */
    private val keyboardVisibilityListener: (Boolean) -> Unit = { visibility ->
        if (visibility) {
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        // Stops the watchdog even when the bar is not attached, because `showKeyboard` starts it
        // before its early return.
        keyboardWatchDog.stop()
        if (!isKeyboardShown) {
            return
        }
        // The final text is read here, before `setText(null)` below clears it. The watcher is
        // removed first, so the clearing sends no `onKeyboardInput`.
        gameManager.publish("onKeyboardHeightChange", JSONObject().put("height", 0).toString())
        gameManager.publish("onKeyboardComplete", JSONObject().put("value", input.text.toString()).toString())
        gameManager.removeKeyboardVisibilityListener(keyboardVisibilityListener)
        input.removeTextChangedListener(textWatcher)
        input.clearFocus()
        input.setText(null)
        (activity.window.decorView as ViewGroup).removeView(inputLayout)
        KeyboardUtils.hideSoftInput(activity, input)
    }

    /**
     * Sends the current text, then closes the bar unless `hold` (the call's `confirmHold`) asks to
     * keep it open for more input.
     */
    private fun confirmInput(hold: Boolean) {
        gameManager.publish("onKeyboardConfirm", JSONObject().put("value", input.text.toString()).toString())
        if (!hold) {
            hideKeyboard()
        }
    }
}
