package com.dalsalor.yiyuan.main.home.fragment

internal class TabScrollTarget(private val fragment: RecommendMainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.tabLayout.smoothScrollTo(0, 0)
        // Select the first tab once the scroll back to the start has had time to run.
        fragment.binding.tabLayout.postDelayed({ fragment.binding.tabLayout.getTabAt(0)?.select() }, 300L)
        // Runs right away, before the delayed first-tab selection takes effect.
        fragment.restoreFloatingView()
    }
}
