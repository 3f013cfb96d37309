/*
 * Screen that shows one classification-tag page in a ViewPager and passes the launch extras on to
 * it. initViewProperty inflates the binding and sizes the status-bar spacer. initData uses that
 * binding to set the adapter and report a page view, so initViewProperty must run first. A task
 * posted to the root view then finds the ClassifyTagFragment and gives it the source name and tag
 * id. The companion start methods build the intents that carry those extras.
 */
package com.dalsalor.yiyuan.main.classify

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivityClassifyBinding
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.home.adapter.ClassifyTagFragmentAdapter
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.sq.analytics.EventReporter

class ClassifyActivity : BaseActivity() {
    
    lateinit var binding: ActivityClassifyBinding
    
    val selectTagId by lazy {
        // getIntExtra yields -1002 when the extra is absent, so the value is null only if intent
        // is null. Through start(), which puts no tag, it is -1002.
        intent?.getIntExtra("key_tag_id", -1002)
    }
    
    /**
     * 来源类型名称
     */
    val sourceTypeName by lazy {
        // Empty when the extra is missing or was put as null.
        intent?.getStringExtra("source_type_name") ?: ""
    }

    override fun initViewProperty() {
        binding = ActivityClassifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置顶部状态栏高度，至少为10dp
        var statusBarHeight = StatusBarUtil.getStatusBarHeight()
        val tenDpInPixels = DimenUtils.dpToPx(this, 10)
        // For example, a reported height of 20 px against a 30 px minimum gives 30.
        if (statusBarHeight < tenDpInPixels) statusBarHeight = tenDpInPixels
        binding.titleLayout.applyTitleStyle()
        StatusBarUtil.setLightStatusBar(this, true)
        binding.topStatus.layoutParams.height = statusBarHeight
    }
    
    /**
     * 获取分类标签Fragment
     */
    fun getTagFragment(): ClassifyTagFragment? {
        return findTagFragment()
    }

    override fun initData() {
        setupViewPager()
        reportPageView()
    }

    // 页面初始化统计上报
    fun reportPageView() {
        EventReporter.reportClassifyPageView("分类", 1, sourceTypeName)
    }

    override fun setStatusBarWite(): Boolean = false
    
    /**
     * 查找TagFragment
     */
    fun findTagFragment(): ClassifyTagFragment? {
        // Returns null until setupViewPager has set this adapter.
        val adapter = binding.customViewPager.adapter ?: return null
        if (adapter !is ClassifyTagFragmentAdapter) return null
        
        val hasTagFrag = adapter.getFragmentClasses().contains(ClassifyTagFragment::class.java)
        if (!hasTagFrag) return null

        // The first attached ClassifyTagFragment, or null if the pager has not added it yet.
        return supportFragmentManager.fragments
            .filterIsInstance<ClassifyTagFragment>()
            .firstOrNull()
    }
    
    fun applySelection() {
        // 设置统计来源标识
        getTagFragment()?.setSourceType(sourceTypeName)

        // 只有在 selectTagId 有值的时候才选中对应标签
        selectTagId?.let {
            getTagFragment()?.selectTagById(it, true)
        }
    }
    
    /**
     * 设置ViewPager
     */
    fun setupViewPager() {
        binding.customViewPager.offscreenPageLimit = 1

        val fragmentClasses = listOf(ClassifyTagFragment::class.java)
        val titles = arrayListOf("分类页")

        val pagerAdapter = ClassifyTagFragmentAdapter(
            supportFragmentManager,
            fragmentClasses,
            titles
        )
        binding.customViewPager.adapter = pagerAdapter
        
        // 初始化选中项
        binding.root.post {
            applySelection()
        }
    }
    
    companion object {
        fun start(context: Context, sourceTypeName: String?) {
            Intent(context, ClassifyActivity::class.java).apply {
                // A non-Activity context has no task to start into, so Android requires NEW_TASK
                // here.
                if (context !is Activity) this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("source_type_name", sourceTypeName)
            }.also { context.startActivity(it) }
        }

        /**
         * Like start, but also passes a tag id for applySelection to select.
         */
        fun startWithTag(context: Context, tagId: Int, sourceName: String) {
            Intent(context, ClassifyActivity::class.java).apply {
                if (context !is Activity) this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("key_tag_id", tagId)
                putExtra("source_type_name", sourceName)
            }.also { context.startActivity(it) }
        }
    }
}
