/*
 * Holds an enabled flag that starts false and only this object can change.
 */
package applet.sdk.core.feature.common.flags

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

internal object FlagHolder {
    var enabled = false
        private set

    init {
        // 仅创建，未保存引用
        ArrayList<Any>()
        CopyOnWriteArrayList<Any>()
    }

    fun isEnabled() = enabled
}
