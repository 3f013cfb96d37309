/*
 * Lets the user pick a community, from an indexed list or by searching, and returns it to the
 * caller as a SearchCommunityBean under KEY_DATA. The activity talks to its child fragments only
 * through the fragment manager's result API. It forwards the view model's community and index
 * lists, sends page state 1 when search opens and state 2 with the keyword on each text change,
 * and listens on two select keys. The hint and clear button toggle between browse and search
 * layouts, and a selection sets RESULT_OK and finishes.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.activity.viewModels
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.databinding.ActSearchCommunityBinding
import com.dalsalor.yiyuan.main.community.viewmodel.SearchCommunityVm
import tsch.stech.sq.analytics.EventReporter

/**
 * 搜索社区页面
 */
class SearchCommunityActivity : BaseActivity() {
    companion object {
        /**
         * 设置选中的社区的返回数据存储的key
         * @see SearchCommunityBean
         */
        const val KEY_DATA = "key_data"
    }

    /**
     * Inflated without a parent; onCreate makes its root the content view, and every later access
     * gets the same instance.
     */
    private val binding by lazy { ActSearchCommunityBinding.inflate(layoutInflater, null, false) }

    private val viewModel by viewModels<SearchCommunityVm>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initViewProperty() {

        //用户进入社区列表页
        EventReporter.reportCommunityListView()

        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        binding.btnClearSearch.setOnClickListener {
            onSearchSubmitClick(it)
        }
        binding.vgSearchHint.setOnClickListener {
            onSearchHintClick(it)
        }
        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, including the clear in onSearchSubmitClick when text was
            // present, so fragments then get state 2 with an empty keyword. The list sent is
            // whatever the view model holds at that moment, which is null before it loads.
            override fun afterTextChanged(s: Editable?) {
                supportFragmentManager.setFragmentResult(
                    "request_key_page_state", Bundle().apply {
                        putInt("bundle_key_page_state", 2)
                        putString("bundle_key_key_word", s?.toString())
                        putParcelableArrayList("bundle_key_data", viewModel.contentItemsLiveData.value)
                    }
                )
            }
        })
    }

    override fun initData() {

        //监听子Fragment传递过来的数据，获取到选择的社区
        val listener = FragmentResultListener { requestKey, result ->
            onSelectCommunityResult(requestKey, result)
        }
        // One listener serves both keys; bound to this activity's lifecycle, results arrive only
        // while it is at least started, and it is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "CommunityWithIndexFragment.request_key_select_community",
            this, listener
        )
        supportFragmentManager.setFragmentResultListener(
            "CommunitySearchResultFragment.request_key_select_community",
            this, listener
        )

        //获取到社区数据，传递给子Fragment使用
        viewModel.contentItemsLiveData.observe(this) {
            // A result set before any fragment listens is kept by the fragment manager until a
            // listener registers, and a newer result replaces it, so fragments that register later
            // still get the latest list.
            supportFragmentManager.setFragmentResult(
                "CommunityWithIndexFragment.request_key_on_get_community_group",
                Bundle().apply { putParcelableArrayList("bundle_key_data", it) }
            )
        }
        viewModel.indexItemsLiveData.observe(this){
            supportFragmentManager.setFragmentResult(
                "CommunityWithIndexFragment.request_key_on_get_community_index",
                Bundle().apply { putParcelableArrayList("bundle_key_data", it) }
            )
        }

        //刚进入页面加载数据
        viewModel.initData()
    }

    /**
     * 选择社区的返回值
     */
    private fun onSelectCommunityResult(requestKey: String, result: Bundle){
        // Both keys read the same bundle entry; any other key gives null, and null returns early,
        // leaving the page open with no result set.
        val data: SearchCommunityBean? = when(requestKey){
            "CommunityWithIndexFragment.request_key_select_community" -> {
                result.getParcelable("bundle_key_data")
            }
            "CommunitySearchResultFragment.request_key_select_community" -> {
                result.getParcelable("bundle_key_data")
            }
            else -> null
        }
        if (data==null){
            return
        }

        // The ids are turned into strings only for the analytics call; the bean itself goes
        // unchanged into the result.
        val gameId = data.gameId?.toString()
        val communityId = data.communityId?.toString()
        val circleId = data.circleId
        EventReporter.reportCommunityChooseForumClick(gameId, communityId, circleId)

        setResult(RESULT_OK, Intent().putExtra(KEY_DATA, data))
        finish()
    }

    private fun onBackClick(v: View?){
        finish()
    }

    private fun onSearchHintClick(v: View?){

        //搜索点击的事件
        EventReporter.reportCommunityPostSearchClick()

        // Enters search mode: focus and keyboard go to the edit box, the hint and index list hide,
        // the result list shows, and state 1 goes out with no keyword.
        binding.etSearch.requestFocus()
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.ime())
        binding.vgSearchHint.isVisible = false
        binding.vgSearchEdit.isVisible = true
        binding.vgCommunityWithIndex.isVisible = false
        binding.vgCommunitySearchResult.isVisible = true

        //发送搜索的状态所有Fragment都接收
        supportFragmentManager.setFragmentResult(
            "request_key_page_state", bundleOf(
                "bundle_key_page_state" to 1
            )
        )
    }
    private fun onSearchSubmitClick(v: View?){


        //删除搜索的资源点击
        EventReporter.reportDeleteSearch(binding.etSearch.text.toString())


        binding.etSearch.text.clear()
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
        binding.vgSearchHint.isVisible = true
        binding.vgSearchEdit.isVisible = false
        binding.vgCommunityWithIndex.isVisible = true
        binding.vgCommunitySearchResult.isVisible = false
    }
}
