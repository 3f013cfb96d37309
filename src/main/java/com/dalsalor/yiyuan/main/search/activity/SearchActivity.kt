/*
 * Runs a game search screen: text in the search field drives paged requests through
 * SearchViewModel, and results come back through LiveData observers that merge them into two
 * activity-owned lists shown by adapters inside a pull-to-refresh layout. Every text change, the
 * keyboard search action and pull-to-refresh call search(1), while load-more asks for the page
 * after the view model's current page. An empty field does not send a request; it brings back the
 * rotating hot-key marquee and the ShowPreFragment container instead. searchKey remembers the last
 * keyword with its source, totalPages gates load-more, and searchId, made once per creation, tags
 * every search and click report.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel
import com.dalsalor.yiyuan.bean.base.PageDataList
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.custom.refresh.BanScrollLinearLayoutManager
import com.dalsalor.yiyuan.databinding.ActivitySearchBinding
import com.dalsalor.yiyuan.main.home.view.MarginSearchDecoration
import com.dalsalor.yiyuan.main.home.view.SearchDecoration
import com.dalsalor.yiyuan.main.search.adapter.HotSearchRecommendAdapter
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter
import com.dalsalor.yiyuan.main.search.fragment.ShowPreFragment
import com.dalsalor.yiyuan.main.search.viewmodel.ReportClickViewModel
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.StatusBarUtil
import app.shared.core.util.keyboard.KeyboardUtils
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.TextSpans
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Implements SearchAdapter.GameClickReporter so the result adapter can send item clicks back
 * through report().
 */
class SearchActivity : BaseActivity(), SearchAdapter.GameClickReporter {
    companion object {
        /**
         * These source codes travel as the second half of searchKey: DEFAULT for a cleared field
         * or a marquee fill, HOT for a pick from the hot list, INPUT when the typed keyword
         * differs from the saved one.
         */
        const val SOURCE_DEFAULT = 1
        const val SOURCE_HOT = 2
        const val SOURCE_INPUT = 3

        fun start(activity: Activity?) {
            Intent(activity, SearchActivity::class.java).run {
                activity?.startActivity(this)
            }
        }
    }

    /**
     * Assigned in initFragment; until then report() drops clicks through the safe call.
     */
    var reportViewModel: ReportClickViewModel? = null

    val viewBinding: ActivitySearchBinding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }
    val searchViewModel by viewModels<SearchViewModel>()

    var searchAdapter: SearchAdapter? = null // 搜索结果
    var hotSearchAdapter: HotSearchRecommendAdapter? = null // 默认的热门搜索
    /**
     * Both lists are handed by reference to the adapters, so every clear or addAll here must be
     * followed by a notify call for the views to match.
     */
    var newSearchList: ArrayList<NewSearchBean> = arrayListOf() // 热门搜索结果
    var searchList: ArrayList<SearchBean> = arrayListOf() // 搜索结果
    var hotKeyList: List<HotKeyBean>? = null

    /**
     * 搜索结果相关.
     */
    var searchKey: Pair<String, Int> = Pair("", SOURCE_DEFAULT)
    /**
     * Taken from the last successful response; load-more and the end-of-list footer compare page
     * numbers against it.
     */
    var totalPages: Int = 1
    var searchId: String = ""

    var showPreFragment: ShowPreFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        StatusBarUtil.setStatusBarColor(this, 0)
        StatusBarUtil.setLightStatusBar(this, true)

        // Digits are concatenated, not added: millis "123456" with a random 42 (range 0..255)
        // gives "12345642".
        searchId = System.currentTimeMillis().toString() + (Math.random() * 255).roundToInt().toString()
        setContentView(viewBinding.root)

        // Observers are registered before the fragment exists; showPreFragment stays null until
        // initFragment, and the safe calls on it skip any refresh in between.
        initView()

        initFragment()
    }

    override fun onResume() {
        super.onResume()
        //延迟显示键盘
        lifecycleScope.launch {
            delay(200)
            KeyboardUtils.showSoftKeyboard(viewBinding.search)
        }
    }

    /**
     * Event bus handler on the main thread that closes this screen when the matching tag is
     * posted; the message text is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "goto_homepage_first_recommend")
    private fun finishAndFirstClassifyTab(msg: String) {
        finish()
    }

    fun saveSearchKey(name: String, source: Int) {
        searchKey = Pair(name, source)
    }

    /**
     * Used both for empty input and for empty or failed results: the ShowPreFragment container
     * replaces the result list.
     */
    fun showErrorView() {
        viewBinding.showp.isVisible = true
        viewBinding.smartRefresh.isVisible = false
    }

    fun initRefreshLayout() {
        viewBinding.smartRefresh.setRefreshHeader(ClassicsHeader(this))
        viewBinding.smartRefresh.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
        viewBinding.smartRefresh.setRefreshFooter(ClassicsFooter(this))
        // A pull-down always restarts at page 1, which clears the lists inside search.
        viewBinding.smartRefresh.setOnRefreshListener {
            KeyboardUtils.hideSoftKeyboard(this@SearchActivity)
            search(1)
        }
        // Example: currentPage 2 with totalPages 3 requests page 3; at currentPage 3 the load-more
        // animation is finished and load-more is switched off.
        viewBinding.smartRefresh.setOnLoadMoreListener {
            val page = searchViewModel.currentPage
            if (page < totalPages) {
                KeyboardUtils.hideSoftKeyboard(this@SearchActivity)
                setRefreshState(false, true)
                search(page + 1)
            } else {
                setRefreshState(true, false)
            }
        }
    }

    /**
     * The marquee replaces the hint, and hotKeyList is kept so onSearchClick can map the marquee
     * position back to a bean; an item click only brings up the keyboard and does not fill the
     * field.
     */
    fun hotKeyObserver(): Observer<List<HotKeyBean>> {
        return Observer {
            viewBinding.search.hint = ""
            this.hotKeyList = it
            viewBinding.mv.startWithList(it.map { hotKeyBean ->
                hotKeyBean.name
            } as List<CharSequence>)
            //子View点击事件监听
            if (it.isNotEmpty()) {
                viewBinding.mv.setOnItemClickListener { position, textView ->
                    KeyboardUtils.showSoftKeyboard(viewBinding.search)
                }
            }
        }
    }

    /**
     * The triple carries the response, the page that was requested and the keyword with its
     * source. totalPages and the refresh state are updated before the blank-field check, so a
     * response arriving after the field was cleared still stops the spinners but renders nothing.
     */
    fun searchResultObserver(): Observer<Triple<BasePageDataListModel<SearchBean, NewSearchBean>, Int, Pair<String, Int>>> {
        return Observer {
            if (!it.first.hasDataPageInit()) { // 接口异常返回
                showEmptyState()
                setRefreshState(true, false)
                StringUtils2.showToast(it.first.message) // 展示失败接口异常
                return@Observer
            }
            totalPages = it.first.dataPage.totalPages
            // Example: currentPage 1 with totalPages 4 leaves load-more enabled.
            setRefreshState(true, searchViewModel.currentPage < totalPages)
            val content = viewBinding.search.text.toString()
            if (content.isBlank()) {
                return@Observer
            }
            if (it.first.requestSuccess()) {
                getDate(it.first.dataPage, it.second, it.third)
            } else {
                StringUtils2.showToast(it.first.message) // 展示失败接口异常
            }
        }
    }

    /**
     * 初始化控件
     */
    fun initView() {
        initTopBar()
        initRecyclerViews()
        initRefreshLayout()
        // The toastMessage stream carries a game name picked from the hot list. setSearchText
        // saves it as SOURCE_HOT before setting the text, and the text watcher then searches with
        // that source kept. The report receives the negated searchEmpty flag, which is null if the
        // flag was never set.
        searchViewModel.searchNewResult.observe(this, searchResultObserver())
        searchViewModel.hotKeys.observe(this, hotKeyObserver())
        searchViewModel.toastMessage.observe(this) { gamename ->
            setSearchText(gamename, SOURCE_HOT)
            EventReporter.reportHotSearch(gamename, searchViewModel.searchEmpty.get()?.not())
        }
        searchViewModel.loadHotKeys(0)
    }

    fun initRecyclerViews() {
        // The result list stays hidden until showResultView runs for a non-empty result.
        viewBinding.smartRefresh.isVisible = false

        val firstItemSpacing = DimenUtils.dpToPx(9, this)
        val itemSpacing = DimenUtils.dpToPx(10, this)
        val searchItemSpacing = DimenUtils.dpToPx(15, this)

        // 默认推荐的热门搜索
        hotSearchAdapter = HotSearchRecommendAdapter(this, newSearchList)
        // Stable ids are enabled before the adapter is attached; RecyclerView rejects this call
        // once the adapter has registered observers.
        hotSearchAdapter?.setHasStableIds(true)
        val hotSearchManager = BanScrollLinearLayoutManager(this)
        viewBinding.recommendView.recyclerView.layoutManager = hotSearchManager
        viewBinding.recommendView.recyclerView.adapter = hotSearchAdapter
        viewBinding.recommendView.recyclerView.addItemDecoration(
            SearchDecoration(
                0,
                itemSpacing,
                itemSpacing
            )
        )

        // 搜索结果
        searchAdapter = SearchAdapter(this, searchList)
        searchAdapter?.setHasStableIds(true)
        val searchManager = BanScrollLinearLayoutManager(this)
        viewBinding.recommendView.hotSameBody.hotSameList.layoutManager = searchManager
        viewBinding.recommendView.hotSameBody.hotSameList.adapter = searchAdapter
        viewBinding.recommendView.hotSameBody.hotSameList.addItemDecoration(
            MarginSearchDecoration(
                firstItemSpacing,
                searchItemSpacing
            )
        )
    }

    fun initFragment() {
        // After recreation the fragment is found again by container id and reused, so a second
        // copy is not added on top of it.
        reportViewModel = ViewModelProvider(this).get(ReportClickViewModel::class.java)
        showPreFragment = supportFragmentManager.findFragmentById(R.id.showp) as? ShowPreFragment
        if (showPreFragment == null) {
            showPreFragment = ShowPreFragment.create()
            supportFragmentManager.beginTransaction().add(R.id.showp, showPreFragment!!).commit()
        }
    }

    /**
     * isRefresh ends both the refresh and the load-more animations, and enableLoadmore is applied
     * independently of it.
     */
    fun setRefreshState(isRefresh: Boolean, enableLoadmore: Boolean) {
        if (isRefresh) {
            viewBinding.smartRefresh.finishRefresh(true)
            viewBinding.smartRefresh.finishLoadMore(true)
        }
        if (enableLoadmore) {
            viewBinding.smartRefresh.setEnableLoadMore(true)
        } else {
            viewBinding.smartRefresh.setEnableLoadMore(false)
        }
    }

    /**
     * The key is saved before setText because setText fires afterTextChanged, and so search(1),
     * right away; search keeps the saved source only when the keyword matches. Example: picking
     * "abc" as SOURCE_HOT searches with source 2.
     */
    fun setSearchText(gamename: String, source: Int) {
        saveSearchKey(gamename, source)
        viewBinding.search.setText(gamename)
        viewBinding.search.setSelection(gamename.length)
    }

    /**
     * The empty-or-results decision is made after showSearchResults has merged the page, so it
     * looks at the combined lists, not just this response.
     */
    fun getDate(data: PageDataList<SearchBean, NewSearchBean>, pageNo: Int, gamenameKey: Pair<String, Int>) {
        showSearchResults(pageNo, data, gamenameKey)
        if (newSearchList.isEmpty() && searchList.isEmpty()) {
            showEmptyState()
        } else {
            EventReporter.trackAndLog(
                "serech_result_browse",
                "搜索-搜索结果页-搜索结果页浏览数"
            )
            showResultView()
        }
    }

    fun initTopBar() {
        (viewBinding.llRoot.layoutParams as? LinearLayout.LayoutParams)?.run {
            // Places the bar below the status bar plus 7 dp.
            topMargin = BTApp.getStatusBarHeight(this@SearchActivity) + DimenUtils.dpToPx(7)
        }
        viewBinding.ivBack.setOnClickListener {
            EventReporter.trackAndLog(
                "search_return_click_count",
                "搜索-搜索页-点击返回按钮"
            )
            finish()
        }
        // There is no debounce: each edit, including programmatic setText, starts a page-1
        // request.
        viewBinding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                search(1)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Returns true for every action id, so non-search actions are consumed as well.
        viewBinding.search.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftKeyboard(viewBinding.search)
                search(1)
            }
            true
        }
        EventReporter.trackAndLog(
            "search_pageview_count",
            "搜索-搜索页浏览数"
        )
        // Clearing goes through the text watcher into the empty-keyword branch of search, which
        // brings the marquee back.
        viewBinding.del.setOnClickListener {
            // 删除输入
            setSearchText("", SOURCE_DEFAULT)
        }
        viewBinding.tvSearch.setOnClickListener {
            onSearchClick()
        }
    }

    override fun report(gameId: Int) {
        reportViewModel?.reportClick(gameId, searchId)
    }

    /**
     * 发起搜索请求
     * [page] 搜索页数
     */
    fun search(page: Int) {
        // 搜索
        val keywords = viewBinding.search.text.toString().trim()

        // Both adapters receive the keyword, blank or not, before any early return.
        hotSearchAdapter?.setKeyword(keywords)
        searchAdapter?.setKeyword(keywords)

        // Only a new search clears the lists or switches to the empty view; later pages append to
        // what is already there.
        if (page == 1) {
            updateSearchState(keywords.isNotBlank())
        }

        // No request is sent for an empty field; the marquee returns, searchEmpty and
        // AppState.searchActive are set to false, and the fragment reloads its hot data.
        if (TextUtils.isEmpty(keywords)) {
            showMarquee()
            searchViewModel.searchEmpty.set(false)
            AppState.searchActive = false
            showPreFragment?.refreshHotData()
            return
        }

        // Example: saved ("abc", 2) and typed "abcd" gives ("abcd", 3); typing "abc" again now
        // gives ("abc", 3), because the saved key has changed.
        val newSearchKey = Pair(keywords, if (searchKey.first == keywords) searchKey.second else SOURCE_INPUT)

        saveSearchKey(keywords, newSearchKey.second)

        hideMarquee()

        viewBinding.del.visibility = View.VISIBLE

        // The result arrives later through the searchNewResult observer registered in initView.
        searchViewModel.search(newSearchKey, page, searchId)
    }

    // 隐藏跑马灯
    fun hideMarquee() {
        viewBinding.mv.isVisible = false
        // The marquee is stopped only when it has more than one message and is flipping, matching
        // showMarquee, which starts it only in that case.
        if (viewBinding.mv.messages.size > 1 && viewBinding.mv.isFlipping) {
            viewBinding.mv.stopFlipping() // 停止
        }
    }

    // 搜索框依赖显示/隐藏
    fun updateSearchState(hasContent: Boolean) {
        // With content, both lists are emptied and the adapters refreshed with hot set to 0 before
        // the request; without content, the delete button is hidden and the fragment view shown.
        if (hasContent) {
            clearResults()
            updateFooter()
            refreshAdapters(0)
        } else {
            viewBinding.del.visibility = View.INVISIBLE
            showErrorView()
            setRefreshState(true, true)
        }
    }

    /**
     * The three guards let this through only when the marquee has messages and child views and the
     * field is empty. The marquee position then indexes hotKeyList, and the filled text triggers a
     * search as SOURCE_DEFAULT. The tracking event fires whenever the guards pass.
     */
    fun onSearchClick() {
        if (viewBinding.mv.messages.isEmpty()) {
            return
        }
        val hasInputStr = viewBinding.search.text.toString().trim().isNotEmpty()
        if (hasInputStr) {
            return
        }
        if (viewBinding.mv.childCount <= 0) {
            return
        }
        viewBinding.mv.position.takeIf { it >= 0 }?.run {
            KeyboardUtils.hideSoftKeyboard(viewBinding.mv)
            hotKeyList?.get(this)?.run {
                //将搜索建议填入输入框
                setSearchText(name, SOURCE_DEFAULT)
            }
        }
        EventReporter.trackAndLog(
            "search_click_count",
            "搜索-搜索页-点击搜索按钮"
        )
    }

    fun showResultView() {
        viewBinding.showp.isVisible = false
        viewBinding.smartRefresh.isVisible = true
    }

    fun showSearchResults(page: Int, data: PageDataList<SearchBean, NewSearchBean>, key: Pair<String, Int>) {
        // Hot mode is isHot() equal to 1; it decides the empty view, the recommend keyword and the
        // adapter selection.
        val hot = data.isHot() == 1
        viewBinding.recommendView.setShowEmpty(hot)
        // 文字标题显示
        viewBinding.recommendView.moreText.text = TextSpans.createClickableText(
            String.format(getString(R.string.search_recomm_game_tips), key.first),
            ResExpFun.getColor(R.color.color_FF5E5F66),
            ResExpFun.getString2(R.string.string_request_new_game_1),
            ResExpFun.getColor(R.color.appColor)
        ) {
            EventReporter.reportApplyNewGameClick("搜索结果页")
            if (LoginHelper.requireLogin(this@SearchActivity)) {
                WebActivity.jump(
                    this@SearchActivity,
                    "https://share.app.example/apply/for/new/game",
                    null,
                    true,
                    false,
                    false,
                    null
                )
            }
        }
        viewBinding.recommendView.moreText.append(
            TextSpans.createImageSpanText(this, R.drawable.goto_write_new_game_info) {
                EventReporter.reportApplyNewGameClick("搜索结果页")
                if (LoginHelper.requireLogin(this@SearchActivity)) {
                    WebActivity.jump(
                        this@SearchActivity,
                        "https://share.app.example/apply/for/new/game",
                        null,
                        true,
                        false,
                        false,
                        null
                    )
                }
            }
        )
        viewBinding.recommendView.moreText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.recommendView.moreText.setHighlightColor(resources.getColor(android.R.color.transparent))
        // The result report fires once per new search, flagged empty only when both dataList and
        // result are empty.
        if (page == 1) {
            clearResults()
            EventReporter.reportSearchResult(
                data.dataList.isEmpty() && data.result.isEmpty(),
                key.first,
                key.second,
                data.isHot()
            )
        }
        //加载和没有更多数据显示
        viewBinding.recommendView.noMoreBottom.setText(getString(R.string.search_footer_tips))
        // Example: page 3 with totalPages 3 shows the no-more footer.
        viewBinding.recommendView.noMoreBottom.setVisible(page >= data.totalPages)
        // dataList is taken only from page 1 and only into a list that was just cleared, so later
        // pages never add to newSearchList.
        if (page == 1) {
            if (newSearchList.isEmpty()) {
                newSearchList.addAll(data.dataList)
            }
        }
        // 搜索结果
        // startPos holds the list size before the append, so only the new rows are announced.
        // With 20 rows and 10 new ones, rows 20..29 are inserted.
        val startPos = searchList.size
        if (data.result.isNotEmpty()) {
            searchList.addAll(data.result)
            // The recommend keyword is shown only in hot mode and only when results arrived;
            // otherwise it is set blank.
            val s = if (data.isHot() == 1) data.recommend else ""
            viewBinding.recommendView.hotSameBody.setKeyword(s)
        }
        updateFooter()
        //刷新adapter
        if (page == 1) {
            // Page 1 redraws everything with the hot flag. Later pages announce only the appended
            // rows, or redraw fully when none were added.
            refreshAdapters(data.isHot())
        } else {
            searchAdapter?.setSearchType(0)
            val count = searchList.size - startPos
            if (count > 0) {
                searchAdapter?.notifyItemRangeInserted(startPos, count)
            } else {
                searchAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun clearResults() {
        newSearchList.clear()
        searchList.clear()
    }

    /**
     * searchEmpty and AppState.searchActive are set to true here, the opposite of the empty-input
     * branch in search.
     */
    fun showEmptyState() {
        showErrorView()
        searchViewModel.searchEmpty.set(true)
        AppState.searchActive = true
        showPreFragment?.refreshHotData()
    }

    fun updateFooter() {
        // The loading-more indicator stays on while newSearchList is empty.
        viewBinding.recommendView.setLoadingMore(newSearchList.isEmpty())
        // 搜索游戏不为空才显示
        viewBinding.recommendView.hotSameBody.setShowHot(searchList.isNotEmpty())
    }

    /**
     * The hot flag selects the recommend adapter's mode, while the result adapter's search type
     * always resets to 0.
     */
    fun refreshAdapters(hot: Int) {
        hotSearchAdapter?.setSelected(hot)
        hotSearchAdapter?.notifyDataSetChanged()
        searchAdapter?.setSearchType(0)
        searchAdapter?.notifyDataSetChanged()
    }

    fun showMarquee() {
        viewBinding.mv.isVisible = true
        // A single message is shown without flipping.
        if (viewBinding.mv.messages.size > 1) {
            viewBinding.mv.startFlipping()
        }
    }

    /**
     * Empty overrides required by BaseActivity; setup happens in onCreate instead.
     */
    override fun initData() {}

    override fun initViewProperty() {}
}
