/*
 * Mutable holder of a translation Property and two X positions; it has no logic.
 */
package app.lib.core.tab.recycler.slip

import android.util.Property
import android.view.View

/**
 * <pre>
 *     desc   : SlipAttr
 * </pre>
 */
class SlipAttr {
    var translationProperty: Property<View, Float>? = null

    var startX: Float = 0f

    var translationX: Float = 0f
}
