package com.dalsalor.yiyuan.main.welfare2.apply_record_list

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.databinding.ActivityWelfareApplyRecordListBinding
import com.dalsalor.yiyuan.main.welfare2.apply_record_list.adapter.WelfareApplyRecordListFragmentAdapter
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import tabtitle.TabTitleStrategy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows apply records as tabbed ViewPager2 pages. The tab list comes from the view model's
 * tabsFlow and is passed to the fragment adapter, which also supplies the tab titles.
 */
class WelfareApplyRecordListActivity : BaseBindingActivity<ActivityWelfareApplyRecordListBinding>() {

    /**
     * 申请记录ViewModel
     */
    private val viewModel by viewModels<WelfareRecordListViewModel>()

    /**
     * Fragment适配器
     */
    private val fragmentAdapter by lazy {
        WelfareApplyRecordListFragmentAdapter(this)
    }

    override fun createBinding(): ActivityWelfareApplyRecordListBinding = ActivityWelfareApplyRecordListBinding.inflate(layoutInflater)

    override fun initData() {
        lifecycleScope.launch {
            yyRepeatOnLifecycle(lifecycle, Lifecycle.State.STARTED) {
                // collectLatest cancels the block still running for an older value when a newer
                // one arrives, so only the latest loading state is applied.
                viewModel.loadingFlow.collectLatest {
                    binding.viewLoading.setState(it)
                }
            }
        }

        lifecycleScope.launch {
            yyRepeatOnLifecycle(lifecycle, Lifecycle.State.STARTED) {
                viewModel.tabsFlow.collectLatest { newTabs ->
                    fragmentAdapter.submitList(newTabs)
                }
            }
        }

    }

    fun initListener(){
        // The loading view's callback reloads the tabs through the same initTabs call that
        // onResume uses.
        binding.viewLoading.setCallback {
            viewModel.initTabs()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // getOrNull returns null when the position is past the end of the current tab
                // list, for example after the list shrinks; the red point is then left as it is.
                val tab = viewModel.tabsFlow.value.getOrNull(position) ?: return
                viewModel.updateTabRedPoint(tab.tabId)

            }
        })


    }

    override fun initViewProperty() {
        binding.viewPager.adapter = fragmentAdapter
        // Keeps up to five pages on each side of the current one alive, so their fragments are not
        // recreated while swiping.
        binding.viewPager.offscreenPageLimit = 5
        // The pager's adapter is set on the line above because TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleStrategy(fragmentAdapter)).attach()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Tabs are reloaded on every resume, so coming back from another screen refreshes them.
        viewModel.initTabs()

    }



    companion object{

        @JvmStatic
        fun jump(context: Context){
            // No extras are passed, because the screen loads its own tabs when it resumes.
            context.startActivity(Intent(context, WelfareApplyRecordListActivity::class.java))
        }
    }
}
