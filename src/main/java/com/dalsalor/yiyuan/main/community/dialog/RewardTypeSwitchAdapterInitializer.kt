/*
 * Creates a new RewardTypeSwitchAdapter on each invoke, as a no-argument factory function.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.main.community.adapter.RewardTypeSwitchAdapter

private object RewardTypeSwitchAdapterInitializer : Function0<RewardTypeSwitchAdapter> {
    override fun invoke() = RewardTypeSwitchAdapter()
}
