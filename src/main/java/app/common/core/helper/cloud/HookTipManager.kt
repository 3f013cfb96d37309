package app.common.core.helper.cloud

import com.dalsalor.yiyuan.bean.config.HookTipBean

/**
 * The cloud on-hook tip (setting suQiOnHookTimeVo) loaded at start-up, e.g. the free-trial button's
 * text; null until it has loaded.
 */
class HookTipManager private constructor() {

    private var hookTip: HookTipBean? = null

    fun setHookTip(tip: HookTipBean?) {
        hookTip = tip
    }

    fun getHookTip(): HookTipBean? = hookTip

    companion object {
        private val INSTANCE by lazy { HookTipManager() }

        @JvmStatic
        fun getInstance(): HookTipManager = INSTANCE
    }
}
