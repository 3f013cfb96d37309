package com.dalsalor.yiyuan.main.download.tracker.helper

import org.junit.Assert.assertEquals
import org.junit.Test

class TrackStackHelperTest {

    // The trace WebActivity stores on a download track: app frames only (no JUnit, no helper),
    // outermost first, file names without extension.
    @Test
    fun traceKeepsOnlyAppFramesOutermostFirst() {
        val trace = Outer.call()
        assertEquals("TrackStackHelperTest->TrackStackHelperTest", trace)
    }

    private object Outer {
        fun call(): String = TrackStackHelper.buildTrace()
    }
}
