package lib.core.common.view

import android.view.View
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/** The time of the view's last accepted click (the tag app.core.common.visibility keeps it under). */
var View.lastClickTime: Long
    get() = getClickTime()
    set(value) {
        setClickTime(value)
    }
