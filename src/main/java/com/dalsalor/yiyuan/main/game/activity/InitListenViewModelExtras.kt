/*
 * Lazily supplies CreationExtras for a ViewModel lookup, preferring the given producer and falling
 * back to the activity's defaults.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class InitListenViewModelExtras : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras?)?

    private val activity: ComponentActivity

    constructor(extrasProducer: (() -> CreationExtras?)?,
            activity: ComponentActivity) {
        this.extrasProducer = extrasProducer
        this.activity = activity
    }

    override fun invoke(): CreationExtras {
        // Defaults are used both when the producer is null and when it returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
