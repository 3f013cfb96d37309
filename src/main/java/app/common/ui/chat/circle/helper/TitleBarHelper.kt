package app.common.ui.chat.circle.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The game circle's title bar: back, one tab per page of the pager, the online count, and a
 * header that fades in as the current page scrolls (progress 0 = over a background image,
 * 1 = plain bar).
 */
class TitleBarHelper(
    private val activity: Activity,
    private val binding: GamersCircleTitleLayoutBinding,
    private val viewModel: GamersCircleTitleViewMode
) {

    fun setup() {
        binding.setViewModel(viewModel)
        binding.backIcon.setOnClickListener { activity.finish() }
    }

    fun bindPager(pager: ViewPager2, tabs: List<Pair<String, Fragment>>) {
        TabLayoutMediator(binding.tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabs[position].first
        }.attach()
    }

    fun onPageChanged(page: Int) {
        val tab = binding.tabLayout.getTabAt(page) ?: return
        if (!tab.isSelected) tab.select()
    }

    fun setScrollProgress(progress: Float) {
        val p = progress.coerceIn(0f, 1f)
        binding.headerLayout.alpha = p
        binding.bottomDivider.alpha = p
    }

    fun setActiveCount(count: Int) {
        viewModel.onlineText.set("${count}人在线")
    }
}
