package app.media.av.kit.core.camera

import camerasession.CameraController.Size

/** Gets each NV21 preview frame with the preview size. */
interface FrameCallback {
    fun onFrame(nv21Frame: ByteArray, size: Size)
}
