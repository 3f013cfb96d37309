// Stand-in for PanelSwitchHelper (com.effective.android.panel): the input side of a content container (the view holding the keyboard focus).
package shared.panel.view.widget.content.container

import android.view.View

interface InputActionImpl {
    fun getInputView(): View
}
