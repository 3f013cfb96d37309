/*
 * Gives a lazy ViewModel lookup its CreationExtras: whatever extrasProducer yields, or the
 * activity's default extras when there is no producer or it yields null.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class SpecialViewModelExtras : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras?)?

    private val activity: ComponentActivity

    constructor(extrasProducer: (() -> CreationExtras?)?,
            activity: ComponentActivity) {
        this.extrasProducer = extrasProducer
        this.activity = activity
    }

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
