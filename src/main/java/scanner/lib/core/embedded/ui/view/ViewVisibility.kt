package scanner.lib.core.embedded.ui.view

import android.view.View

/** True while the view's own visibility is VISIBLE (a parent's is not looked at). */
val View.visible: Boolean
    get() = visibility == View.VISIBLE
