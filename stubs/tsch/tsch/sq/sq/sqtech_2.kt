// Stand-in for PanelSwitchHelper (com.effective.android.panel), under the obfuscated names the chat input uses: keyboard/panel state and its listeners.
package tsch.tsch.sq.sq

import androidx.fragment.app.Fragment
import tsch.tsch.sq.sq.ste.stech_2

/**
 * Which of keyboard, panel or nothing is open below the input bar. sq() is the keyboard state,
 * ixdevia() the panel state, qtech() closes whichever is open. The builder collects the
 * listeners: ixdevia keyboard changes, stech clicks on the content, qtech panel changes (ixdevia
 * keyboard, qech none, sqch panel), sq the content scroll measurer, try__3 the trigger
 * interceptor; ste builds.
 */
class sqtech_2 private constructor(private val builder: Builder) {

    private var state = STATE_NONE

    fun sq(): Boolean = state == STATE_KEYBOARD

    fun ixdevia(): Boolean = state == STATE_PANEL

    fun qtech() {
        if (state == STATE_NONE) return
        state = STATE_NONE
        builder.keyboardListeners.forEach { it.onChange?.invoke(false, 0) }
        builder.panelListeners.forEach { it.onNone?.invoke() }
    }

    /** A trigger view was clicked: the keyboard or a panel opens unless the interceptor keeps it. */
    fun onTriggerClick(triggerId: Int, panel: Boolean) {
        if (builder.interceptor?.sq(triggerId) == true) return
        builder.clickListeners.forEach { it.onClick?.invoke() }
        state = if (panel) STATE_PANEL else STATE_KEYBOARD
        builder.keyboardListeners.forEach { it.onChange?.invoke(!panel, 0) }
        builder.panelListeners.forEach { if (panel) it.onPanel?.invoke() else it.onKeyboard?.invoke() }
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
        fun ste(showKeyboard: Boolean): sqtech_2 = sqtech_2(this)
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
