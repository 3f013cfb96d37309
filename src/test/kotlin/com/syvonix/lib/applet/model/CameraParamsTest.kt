package com.syvonix.lib.applet.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CameraParamsTest {
    private val gson = Gson()

    @Test
    fun insertCameraJsonKeepsDefaultsAndMapsModeAndPosition() {
        val scan = gson.fromJson(
            """{"cameraId":3,"webviewId":7,"mode":"scanCode","devicePosition":"front","position":{"width":120.5}}""",
            CameraParams::class.java
        )
        assertTrue(scan.isScanCodeMode)
        assertEquals("front", scan.devicePositionCompat)
        assertEquals(120.5, scan.position.width!!, 0.0)
        assertNull(scan.position.height)
        // Keys left out keep their defaults.
        assertEquals("medium", scan.frameSize)
        assertEquals("medium", scan.resolution)
        assertFalse(scan.hide)

        val plain = gson.fromJson("""{"devicePosition":"side"}""", CameraParams::class.java)
        assertFalse(plain.isScanCodeMode)
        assertEquals("back", plain.devicePositionCompat)
        assertNull(plain.position.left)
    }
}
