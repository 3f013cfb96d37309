package com.dalsalor.yiyuan.utils.oaid

import com.bun.miitmdid.interfaces.IPermissionCallbackListener
import com.dalsalor.yiyuan.utils.extension.resumeSafely
import kotlinx.coroutines.CancellableContinuation

/** The OAID permission answer: true when granted, false when denied or to be asked again. */
class PermissionListener(private val continuation: CancellableContinuation<Boolean>) : IPermissionCallbackListener {
    override fun onGranted(grPermission: Array<out String>?) {
        continuation.resumeSafely(true)
    }

    override fun onDenied(dePermissions: MutableList<String>?) {
        continuation.resumeSafely(false)
    }

    override fun onAskAgain(asPermissions: MutableList<String>?) {
        continuation.resumeSafely(false)
    }
}
