/*
 * Fetches welfare descriptions and welfare icons for a game from the HTTP service and publishes
 * them to observers. Each fetch launches on AppScope. A thrown request or a failed response shows
 * a toast on the main thread. On success the matching companion list is replaced and then emitted
 * on its flow. The companion lists are shared by every instance, so they hold whatever the last
 * successful fetch from any instance returned.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.GameWelfareIconData
import com.dalsalor.yiyuan.bean.game.GameWelfareDescBean
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tsch.stech.sq.analytics.ToastUtil

class GameVersionInfoManager {
    /**
     * With no replay, a value emitted while nothing is collecting is lost, so observers must
     * subscribe before a fetch finishes.
     */
    private val mutableDescFlow = MutableSharedFlow<List<GameWelfareDescBean>>()
    private val mutableIconFlow = MutableSharedFlow<List<GameWelfareIconData>>()
    val descFlow: SharedFlow<List<GameWelfareDescBean>> = mutableDescFlow
    val iconFlow: SharedFlow<List<GameWelfareIconData>> = mutableIconFlow

    companion object {
        var welfareDescs = mutableListOf<GameWelfareDescBean>()
        var welfareIcons = mutableListOf<GameWelfareIconData>()
    }

    fun getVersionInfoData(gameId:Int) {
        AppScope.scope.launch {
            val map = hashMapOf(
                Pair("gameId", gameId)
            )

            // runCatching turns any exception from the request into null, which leads to the
            // system-error toast below.
            val model = BTApp.getInstances().httpServerKt.runCatching {
                getWelfareDescs(BasePresenter.setGetParams(map))
            }.getOrNull()
            if (model == null) {
                withContext(Dispatchers.Main) {
                    ToastUtil.show(ResExpFun.getString(com.norteria.yiyuan.R.string.system_error))
                }
                return@launch
            }

            val data = model.data
            // A response flagged as failed or carrying no data shows the server's message and
            // leaves the cached list unchanged.
            if (model.isFail || data == null) {
                withContext(Dispatchers.Main) {
                    ToastUtil.show(model.message)
                }
                return@launch
            }

            welfareDescs.clear()
            welfareDescs.addAll(data)
            mutableDescFlow.emit(welfareDescs)
        }
    }

    /**
     * Follows the same error handling and caching path as getVersionInfoData, but uses the icon
     * request, list and flow.
     */
    fun get648WelfareIcon(gameId: Int) {
        AppScope.scope.launch {
            val map = hashMapOf(
                Pair("gameId", gameId)
            )

            val model = BTApp.getInstances().httpServerKt.runCatching {
                getWelfareIcons(BasePresenter.setGetParams(map))
            }.getOrNull()
            if (model == null) {
                withContext(Dispatchers.Main) {
                    ToastUtil.show(ResExpFun.getString(com.norteria.yiyuan.R.string.system_error))
                }
                return@launch
            }

            val data = model.data
            if (model.isFail || data == null) {
                withContext(Dispatchers.Main) {
                    ToastUtil.show(model.message)
                }
                return@launch
            }

            welfareIcons.clear()
            welfareIcons.addAll(data)
            mutableIconFlow.emit(welfareIcons)
        }
    }
}
