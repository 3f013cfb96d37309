package com.dalsalor.yiyuan.utils.oaid

import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.dalsalor.yiyuan.utils.extension.resumeSafely
import kotlinx.coroutines.CancellableContinuation

/** Hands the OAID SDK's id supplier (null when the device does not support it) to the waiting call. */
class InitSdkListener(private val continuation: CancellableContinuation<IdSupplier?>) : IIdentifierListener {
    override fun onSupport(supplier: IdSupplier?) {
        continuation.resumeSafely(supplier)
    }
}
