/*
 * Suspending GameInfoActivity extension; the counter and both view updates all run on
 * Dispatchers.Main.
 */
package com.dalsalor.yiyuan.main.game.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟 2 秒后在主线程切换下载提示并增加下载人数
 *
 */
internal suspend fun GameInfoActivity.looperPosition() {
    delay(2000)
    withContext(Dispatchers.Main) {
        binding.layoutDownload.layoutDownloadTips.tipsView.showNextTip()
        // Adds 1 to 3: random 0.7 gives 2.1, truncated to 2, plus 1.
        downloadTotal += 1 + (Math.random() * 3).toInt()
        binding.layoutDownload.layoutDownloadTips.tvDownloadCount.text = "x$downloadTotal"
    }
}
