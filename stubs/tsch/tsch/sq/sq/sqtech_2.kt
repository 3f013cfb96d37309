// Stand-in for PanelSwitchHelper (com.effective.android.panel), under the obfuscated names the chat input uses: keyboard/panel state and its listeners;
// each panel's trigger view (PanelView's panel_trigger) opens its panel, a second click turns to the keyboard.
package tsch.tsch.sq.sq

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.effective.android.panel.view.panel.PanelView
import tsch.tsch.sq.sq.ste.stech_2

/**
 * Which of keyboard, panel or nothing is open below the input bar. sq() is the keyboard state,
 * ixdevia() the panel state, qtech() closes whichever is open. The builder collects the
 * listeners: ixdevia keyboard changes, stech clicks on the content, qtech panel changes (ixdevia
 * keyboard, qech none, sqch panel), sq the content scroll measurer, try__3 the trigger
 * interceptor; ste builds and binds the triggers of the panels in the fragment's view.
 */
class sqtech_2 private constructor(private val builder: Builder) {

    private var state = STATE_NONE
    private var openPanel: PanelView? = null

    fun sq(): Boolean = state == STATE_KEYBOARD

    fun ixdevia(): Boolean = state == STATE_PANEL

    fun qtech() {
        if (state == STATE_NONE) return
        state = STATE_NONE
        show(null)
        builder.keyboardListeners.forEach { it.onChange?.invoke(false, 0) }
        builder.panelListeners.forEach { it.onNone?.invoke() }
    }

    /** A trigger view was clicked: its panel opens (the keyboard, when that panel is open) unless the interceptor keeps it. */
    fun onTriggerClick(triggerId: Int, panelView: PanelView) {
        if (builder.interceptor?.sq(triggerId) == true) return
        builder.clickListeners.forEach { it.onClick?.invoke() }
        val panel = !(state == STATE_PANEL && openPanel === panelView)
        state = if (panel) STATE_PANEL else STATE_KEYBOARD
        show(if (panel) panelView else null)
        builder.keyboardListeners.forEach { it.onChange?.invoke(!panel, 0) }
        builder.panelListeners.forEach { if (panel) it.onPanel?.invoke() else it.onKeyboard?.invoke() }
    }

    private fun show(panelView: PanelView?) {
        openPanel?.visibility = View.GONE
        openPanel = panelView
        panelView?.visibility = View.VISIBLE
    }

    private fun bindTriggers() {
        val root = builder.fragment.view ?: builder.fragment.activity?.findViewById(android.R.id.content) ?: return
        panels(root).forEach { panelView ->
            val id = panelView.bindingTriggerViewId
            root.findViewById<View>(id)?.setOnClickListener { onTriggerClick(id, panelView) }
        }
    }

    private fun panels(view: View): List<PanelView> = when (view) {
        is PanelView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { panels(view.getChildAt(it)) }
        else -> emptyList()
    }

    class Builder(val fragment: Fragment) {
        internal val keyboardListeners = mutableListOf<KeyboardListener>()
        internal val clickListeners = mutableListOf<ClickListener>()
        internal val panelListeners = mutableListOf<PanelListener>()
        internal val measurers = mutableListOf<ScrollMeasurer>()
        internal var interceptor: stech_2? = null

        fun ixdevia(block: KeyboardListener.() -> Unit) = apply { keyboardListeners += KeyboardListener().apply(block) }
        fun stech(block: ClickListener.() -> Unit) = apply { clickListeners += ClickListener().apply(block) }
        fun qtech(block: PanelListener.() -> Unit) = apply { panelListeners += PanelListener().apply(block) }
        fun sq(block: ScrollMeasurer.() -> Unit) = apply { measurers += ScrollMeasurer().apply(block) }
        fun try__3(interceptor: stech_2) = apply { this.interceptor = interceptor }

        @Suppress("UNUSED_PARAMETER")
        fun ste(showKeyboard: Boolean): sqtech_2 = sqtech_2(this).also { it.bindTriggers() }
    }

    class KeyboardListener {
        internal var onChange: ((Boolean, Int) -> Unit)? = null
        fun sq(block: (visible: Boolean, height: Int) -> Unit) { onChange = block }
    }

    class ClickListener {
        internal var onClick: (() -> Unit)? = null
        fun sq(block: () -> Unit) { onClick = block }
    }

    class PanelListener {
        internal var onKeyboard: (() -> Unit)? = null
        internal var onNone: (() -> Unit)? = null
        internal var onPanel: (() -> Unit)? = null
        fun ixdevia(block: () -> Unit) { onKeyboard = block }
        fun qech(block: () -> Unit) { onNone = block }
        fun sqch(block: () -> Unit) { onPanel = block }
    }

    class ScrollMeasurer {
        internal var distance: ((Int) -> Int)? = null
        internal var viewId: (() -> Int)? = null
        fun qtech(block: (defaultDistance: Int) -> Int) { distance = block }
        fun stech(block: () -> Int) { viewId = block }
    }

    companion object {
        private const val STATE_NONE = 0
        private const val STATE_KEYBOARD = 1
        private const val STATE_PANEL = 2

        @JvmStatic
        fun sq(fragment: Fragment): Builder = Builder(fragment)
    }
}
