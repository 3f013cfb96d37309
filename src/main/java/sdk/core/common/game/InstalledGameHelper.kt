package sdk.core.common.game

import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.util.AppUtils

/** The platform's games that are installed on this device: downloaded ones whose package is present. */
object InstalledGameHelper {

    @JvmStatic
    fun getInstance(): InstalledGameHelper = this

    /** The game ids of the download records whose package is installed, each once. */
    fun getInstalledIds(): ArrayList<Int> {
        val context = BTApp.getContext()
        val ids = ArrayList<Int>()
        for (task in DownloadManager2.getInstance(context).getTasks()) {
            if (task.gameId != 0 && !ids.contains(task.gameId) && AppUtils.isAppInstalled(context, task.packageName)) {
                ids.add(task.gameId)
            }
        }
        return ids
    }
}
