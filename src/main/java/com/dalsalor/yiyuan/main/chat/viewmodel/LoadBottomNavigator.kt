/*
 * Chooses which bottom bar the chat room shows. It reads local download tasks on the IO dispatcher
 * while it fetches the group's bottom-bar items for tid. The type-0 game bar wins unless gameId
 * already belongs to a download task; otherwise the type-1 chat bar is used. The choice sets the
 * view model's visibility flag and, when one exists, its bottom-bar LiveData.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.common.db.db.DownloadDataBase
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** 加载底部导航 */
internal suspend fun CoroutineScope.loadBottomNavigator(self: ChartRoomViewModel, gameId: Int?, tid: String?) {
    // The download tasks are read before the network call starts, so the database read and the
    // request run at the same time.
    val deferredDownloadTasks = async(Dispatchers.IO) {
        DownloadDataBase.getInstance(BTApp.getContext()).downloadTaskDao.allDownloadTask
    }

    val httpServer = BTApp.getInstances().httpServerKt
    val params = HashMap<String?, Any?>(BasePresenter.setGetParams(
        arrayMapOf<String, String?>().apply { put("tid", tid) }
    ))
    val model = httpServer.getImGroupBottomBar(params)
    val downloadTasks = deferredDownloadTasks.await()

    // 提取底部导航
    val gameBottomNavigator = model.data?.firstOrNull { it?.type == 0 }
    val chatBottomNavigator = model.data?.firstOrNull { it?.type == 1 }

    // 匹配下载管理的gameId
    val gameIds = downloadTasks.map { it.gameId }

    // Example: if tasks exist for game ids 3 and 7, a gameId of 7 gets the chat bar and a gameId
    // of 5 gets the game bar. With no items of either type, the result is null.
    val bottomNavigator =
        if (gameBottomNavigator != null && !gameIds.contains(gameId)) gameBottomNavigator else chatBottomNavigator

    self.bottomNavigatorVisible.set(bottomNavigator != null)

    bottomNavigator?.let { self._bottomNavigatorData.value = it }
}
