/*
 * Defines the numbered modules that report sources belong to; ReportSource reads its module code
 * from here.
 */
package com.dalsalor.yiyuan.main.download.report.source

enum class ReportModule(private val module: Int) {
    IM(1),
    FORUM(2),
    STRATEGY(3);

    fun getModule(): Int = module
}
