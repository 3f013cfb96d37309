package backend

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.FloatViewUtil
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Opens Main as for a user who came by a spread: the splash kept [init] from the start's init answer. */
fun openMainAfterSpread(init: InitModel): ActivityController<MainActivity> {
    InitDataManager.setInitModel(init)
    BTApp.isInitSucc = true
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Drops the init answer a test kept and the spread game's float, as the app starts. */
internal fun resetSpread() {
    if (!BTApp.isInitSucc) return
    BTApp.isInitSucc = false
    InitDataManager.setInitModel(InitModel())
    FloatViewUtil.manager.dismiss()
}
