/*
 * Tells whether the "updatetime" preference is over a day old; updateFlag is only held here.
 */
package tsch.stech.qtech.case_.settings

import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.PrefStore

object UpdateTimeStore {
    var updateFlag: Boolean = false

    fun isUpdateTimeExpired(): Boolean {
        // A missing key defaults to 0, so with no stored time the check always reports expired.
        val lastUpdateTime = PrefStore.getLongOrDefaultWithContext(BTApp.getContext(), "updatetime", 0L)
        val currentTimeMillis = System.currentTimeMillis()
        // more than one day since the stored update time
        return currentTimeMillis - lastUpdateTime > 86400000
    }
}
