/*
 * Returns the activity's default ViewModelProvider.Factory, reading it from the activity on each
 * call instead of storing it.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// lambda callback class
class WelfareApplyActivityDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
