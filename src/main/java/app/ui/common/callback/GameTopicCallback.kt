/*
 * Delivers a loaded GameTopicBean or, on failure, an error string.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.details.GameTopicBean

interface GameTopicCallback {
    fun onGameTopic(topicBean: GameTopicBean)
    fun onFail(errorString: String)
}
