package app.common.ui.chat.circle.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode

/** The game circle's title bar: the title follows the shown tab, the online count and the scroll fade. */
class TitleBarHelper(
    private val activity: Activity,
    private val titleBinding: ViewBinding,
    private val viewModel: GamersCircleTitleViewMode,
) {
    private var tabs: List<Pair<String, Fragment>> = emptyList()

    fun setup() {
        setScrollProgress(0f)
    }

    fun bindPager(pager: ViewPager2, tabs: List<Pair<String, Fragment>>) {
        this.tabs = tabs.toList()
        onPageChanged(pager.currentItem)
    }

    fun onPageChanged(page: Int) {
        tabs.getOrNull(page)?.let { viewModel.titleText.set(it.first) }
    }

    /** [progress] 0 at the top of the page, 1 once scrolled past the header: the bar's background fades in. */
    fun setScrollProgress(progress: Float) {
        titleBinding.root.background?.mutate()?.alpha = (progress.coerceIn(0f, 1f) * 255).toInt()
    }

    fun setActiveCount(count: Int) {
        viewModel.onlineText.set("${count}人在线")
    }
}
