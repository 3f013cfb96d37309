/*
 * Keeps the last two opened home-page templates and builds a call-path string from the current
 * thread's stack for tracking. addScreenTemplate moves the current template into previous before
 * storing the new one. buildTrace keeps only the app's own frames and joins their file names from
 * the outermost caller to the innermost.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

import com.dalsalor.yiyuan.bean.splash.ScreenTemplateInfo
import app.core.common.util.StringChecks

object TrackStackHelper {

    var previousTemplate: ScreenTemplateInfo? = null
    var currentTemplate: ScreenTemplateInfo? = null

    // 开屏广告带来的页面模板
    var screenTemplate: String = ""

    /**
     * 记录新打开的首页模板：当前模板退为上一个，新模板成为当前模板。
     */
    @JvmStatic
    fun addScreenTemplate(template: ScreenTemplateInfo) {
        // Assigning previous first matters: swapping these two lines would lose the old current
        // template.
        previousTemplate = currentTemplate
        currentTemplate = template
    }

    // 需要排除的类
    private val ownClassNames = arrayOf(TrackStackHelper::class.java.name)

    /**
     * 构建埋点路径链（仅保留本应用包下的调用栈，并格式化为链式结构）
     */
    /** The callers' name for [buildTrace]. */
    @JvmStatic
    fun build(): String = buildTrace()

    @JvmStatic
    fun buildTrace(): String {
        // The stack array starts at the innermost frame, so reversed puts the outermost caller
        // first. Frames of this object, of binding classes and without a file name are dropped,
        // and the extension is stripped. For example, frames in B.kt called from A.java give
        // "A->B".
        return Thread.currentThread().stackTrace
            .filter { it.className.startsWith("com.dalsalor.yiyuan") }
            .filterNot { it.className.startsWith("com.dalsalor.yiyuan.databinding") }
            .filter { it.className !in ownClassNames }
            .filter { StringChecks.isNotEmpty(it.fileName) }
            .reversed()
            .joinToString(separator = "->") {
                it.fileName.replace("\\.(kt|java)".toRegex(), "")
            }
    }
}
