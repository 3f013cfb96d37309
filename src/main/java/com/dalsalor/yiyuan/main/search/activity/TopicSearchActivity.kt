/*
 * Lets the user search posts inside one circle, showing paged results in a RecyclerView with
 * pull-to-refresh, load-more, and collect and praise actions on each row. Typing, the search
 * button, the keyboard search action, refresh and load-more all set page and call loadTopics.
 * loadTopics clears the list for page 1 and asks TopicSearchVM.searchTopic for results. Results
 * come back through LiveData into searchObserver and bindResults, which append rows and add an end
 * marker after the last page. topicList and page are shared by every path, and initView must run
 * before initListener because the listeners need mAdapter.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.databinding.ActivityCommunityTopicSearchBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.search.adapter.TopicSearchAdapter
import com.dalsalor.yiyuan.main.search.viewmodel.TopicSearchVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.yiyuan.R

import tsch.stech.qtech.util.ListUtils
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.visibility.singleClick
import tsch.stech.sq.analytics.EventReporter

class TopicSearchActivity : BaseActivity(), TextView.OnEditorActionListener {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityCommunityTopicSearchBinding.inflate(layoutInflater) }
    /**
     * Assigned in initView. loadTopics and the observers use it, so calling them before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TopicSearchAdapter

    private var circleName: String = ""
    private var communityId: String = ""
    private var gameId: String = ""
    private var circleId: String = ""
    /**
     * Replaced in onCreate by the SEARCH_TYPE extra and passed unchanged to every searchTopic
     * call.
     */
    private var searchType = "0"
    private val viewModel by viewModels<TopicSearchVM>()

    companion object {
        const val CIRCLE_NAME = "circleName"
        const val COMMUNITY_ID = "communityID"
        const val CIRCLE_ID = "circleId"
        const val GAME_ID = "gameId"
        const val SEARCH_TYPE = "type"
        // Puts all five values as extras, which onCreate reads with !!. When activity is null the
        // intent is built but nothing is started.
        fun start(
            activity: Activity?,
            circleName: String,
            type: String,
            communityID: String,
            circleId: String,
            gameId: String
        ) {
            val intent = Intent(activity, TopicSearchActivity::class.java)
            intent.putExtra(CIRCLE_NAME, circleName)
            intent.putExtra(GAME_ID, gameId)
            intent.putExtra(COMMUNITY_ID, communityID)
            intent.putExtra(CIRCLE_ID, circleId)
            intent.putExtra(SEARCH_TYPE, type)
            activity?.startActivity(intent)
        }
    }

    /**
     * Carries the row's title and comment id into the detail screen opened from onItemClick.
     */
    private fun buildTrackData(searchBean: TopicSearchBean): TrackData {
        return TrackData.newTracker()
            .withTabTitle(searchBean.title)
            .withId(searchBean.commentId.toString())
    }

    /**
     * The same list instance is handed to the adapter in initView, so every change must be
     * followed by a notify call. Its last element may be the isOver marker from createOverBean.
     */
    private val topicList = ArrayList<TopicSearchBean>()
    /**
     * One-based page to request next. It is reset to 1 for each new keyword or refresh and
     * incremented by load-more.
     */
    var page = 1
    //搜索列表view回调
    private val itemListener = object : TopicSearchAdapter.ItemListener {
        override fun onItemClick(searchBean: TopicSearchBean) {
            EventReporter.reportSearchResultTopicClick(communityId, circleId, gameId, searchBean.commentId.toString())
            val trackData = buildTrackData(searchBean)
            CommunityDetailActivity.openByUrl(
                this@TopicSearchActivity,
                searchBean.commentId.toString(),
                trackData
            )
        }

        override fun onCollectClick(
            position: Int,
            tvNumber: TextView,
            imgCollect: ImageView,
            collect: String
        ) {
            // collect is the string supplied by the adapter: "0" is reported as an unfavorite
            // click and any other value as a collect click. The same string goes to collectComment
            // and returns through collectObserver.
            if (collect == "0") {
                EventReporter.reportTopicUnfavoriteClick(communityId, circleId, gameId, topicList[position].commentId.toString())
            }else{
                EventReporter.reportCommunitySearchTopicCollectClick(communityId, circleId, gameId, topicList[position].commentId.toString())
            }
            // The analytics event above is sent before this check, so the click is counted even
            // when no request is made. The request is sent only when requireLogin returns true.
            if (LoginHelper.requireLogin(this@TopicSearchActivity)) {
                if (!ListUtils.isNullOrEmpty(topicList)) {
                    viewModel.collectComment(topicList[position].commentId, collect)
                }
            }
        }

        override fun onPraiseClick(position: Int, tvNumber: TextView, imgPraise: ImageView) {
            // The row's current praiseSelf picks the like or unlike event. praiseComment gets only
            // the id, and the new state arrives later in praiseObserver.
            if (topicList[position].praiseSelf == "0"){
                EventReporter.reportCommunitySearchTopicLikeClick(communityId, circleId, gameId, topicList[position].commentId.toString())
            }else{
                EventReporter.reportCommunitySearchTopicUnlikeClick(communityId, circleId, gameId, topicList[position].commentId.toString())
            }
            if (LoginHelper.requireLogin(this@TopicSearchActivity)) {
                if (!ListUtils.isNullOrEmpty(topicList)) {
                    viewModel.praiseComment(topicList[position].commentId)
                }
            }
        }

        // Reports a reply click and a result click, then opens the post's web page for this
        // comment id.
        override fun onReplyClick(commentId: Int) {
            EventReporter.reportTopicReplyClick(communityId, circleId, gameId, commentId.toString())
            EventReporter.reportSearchResultTopicClick(communityId, circleId, gameId, commentId.toString())
            WebActivity.jump(this@TopicSearchActivity, "https://share.app.example/game/community/post/detail/$commentId")
        }
    }

    //下拉刷新回调
    var mOnRefreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            // A refresh restarts at the first page and passes "0", so it is tracked as input
            // rather than as a search click.
            page = 1
            loadTopics("0")
        }

    fun initListener() {
        // The page is advanced before loading. bindResults stops appending once the end marker is
        // present.
        binding.rvTopic.setOnLoadListener {
            page++
            loadTopics("0")
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivClear.setOnClickListener {
            EventReporter.reportSearchKeywordDeleteClick(communityId, circleId, gameId, binding.etSearch.text.toString())
            // Clearing the text fires afterTextChanged, which calls loadTopics with an empty
            // keyword and empties the list without a request.
            binding.etSearch.editableText.clear()
        }
        // Ignored while a refresh is in progress. With empty text, no request is made and an empty
        // search click is reported with count "0".
        binding.tvSearch.singleClick(800L) {
            if (!binding.refreshLayout.isRefreshing) {
                if (!TextUtils.isEmpty(binding.etSearch.text)) {
                    page = 1
                    loadTopics("1")
                } else {
                    EventReporter.reportCommunitySearchClick(communityId, circleId, gameId, "",  "0",  "2")
                }
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit reloads page 1 with "0", so results update as the user types. The search
            // button later re-requests the same keyword with "1".
            override fun afterTextChanged(s: Editable?) {
                page = 1
                loadTopics("0")
            }
        })
    }

    fun initView() {
        binding.etSearch.hint = "在${circleName}内查找帖子..."
        binding.rvTopic.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = TopicSearchAdapter(this, topicList)
        binding.rvTopic.adapter = mAdapter
        mAdapter.setItemListener(itemListener)
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.white))
        binding.refreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorAccent)
        // 24dp converted to pixels; for example, a density of 3.0 gives 72. It is used as the end
        // offset of the refresh spinner.
        val vol = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()
        binding.refreshLayout.setProgressViewOffset(false, 0, vol)
        binding.refreshLayout.setOnRefreshListener(mOnRefreshListener)
        // All three observers are tied to this activity's lifecycle.
        viewModel.getSearchResult().observe(this, searchObserver())
        viewModel.getPraiseResult().observe(this, praiseObserver())
        viewModel.getCollectResult().observe(this, collectObserver())
        binding.etSearch.requestFocus()
        binding.etSearch.setOnEditorActionListener(this)
    }

    /**
     * Marks the end of results. bindResults appends it after the last page and checks for it to
     * stop further appends.
     */
    private fun createOverBean(): TopicSearchBean {
        val searchBean = TopicSearchBean()
        searchBean.isOver = true
        return searchBean
    }

    private fun setEmptyViewVisible(isShow: Boolean) {
        binding.llEmpty.visibility =
            if (isShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun searchObserver(): Observer<Pair<PageData<TopicSearchBean>, ArrayList<String>?>> {
        return Observer {
            // Results that arrive after the box was cleared are dropped, so the cleared list stays
            // empty.
            if (binding.etSearch.text.toString().isBlank()) {
                return@Observer
            }
            val topicSearch: PageData<TopicSearchBean>? = it.first
            // A null params list drops the result. Otherwise it needs at least three entries: the
            // page, the search-click flag (read here as type), and the keyword.
            val params = it.second ?: return@Observer
            val page = params[0]
            val type = params[1]
            val _keyWord = params[2]
            bindResults(topicSearch, page, type, _keyWord)
        }
    }

    private fun collectObserver(): Observer<Pair<BaseDataModel<GameCommentCollectBean>, String?>> {
        return Observer {
            // Code 0 updates the matching row, code 1 shows a rate-limit toast, and any other code
            // shows the server message.
            when (it.first.code) {
                0 -> {
                    // Finds the first row whose commentId equals the returned articleId and
                    // updates it in place, redrawing only that row. A null second value keeps the
                    // old collectStatus.
                    topicList.filterIsInstance<TopicSearchBean>().firstOrNull { b ->
                        b.commentId == it.first.data.articleId
                    }?.apply {
                        collectStatus = it.second ?: collectStatus
                        collectTotal = it.first.data.collectTotal
                        mAdapter.notifyItemChanged(topicList.indexOf(this))
                    }
                }

                1 -> {
                    showToast("手速太快啦")
                }

                else -> {
                    showToast(it.first.message)
                }
            }
        }
    }

    private fun praiseObserver(): Observer<BaseDataModel<LinkBeanInfo>> {
        return Observer {
            if (it.isSuccess) {
                // Matches rows the same way as collectObserver. praiseSelf is set from the
                // returned type and likeCount from likeShow.
                topicList.filterIsInstance<TopicSearchBean>().firstOrNull { b ->
                    b.commentId == it.data.articleId
                }?.apply {
                    praiseSelf = it.data.type.toString()
                    likeCount = it.data.likeShow
                    mAdapter.notifyItemChanged(topicList.indexOf(this))
                }
            }
            else{
                StringUtils2.showMessage(it.message)
            }
        }
    }

    /**
     * isSearchClick is "1" only for the search button and the keyboard search action. An empty
     * trimmed keyword hides the clear icon, empties the list, stops both loading indicators and
     * returns without a request.
     */
    private fun loadTopics(isSearchClick: String) {
        val keyWord = binding.etSearch.text.toString().trim()
        setEmptyViewVisible(false)
        mAdapter.setKeyword(keyWord)
        if (TextUtils.isEmpty(keyWord)) {
            binding.ivClear.visibility = View.INVISIBLE
            topicList.clear()
            mAdapter.notifyDataSetChanged()
            binding.rvTopic.finishLoading()
            binding.refreshLayout.isRefreshing = false
            return
        } else {
            binding.ivClear.visibility = View.VISIBLE
        }
        // On page 1 the old results are cleared right away, before the response arrives.
        if (page == 1) {
            topicList.clear()
            mAdapter.notifyDataSetChanged()
            binding.rvTopic.finishLoading()
            binding.refreshLayout.isRefreshing = false
        }
        viewModel.searchTopic(keyWord, page, searchType, gameId, communityId, isSearchClick, keyWord, this)
    }

    /**
     * page and isSearchClick arrive as strings from the view model's params list, not from the
     * page field.
     */
    private fun bindResults(data: PageData<TopicSearchBean>?, page: String, isSearchClick: String, _keyWord: String) {
        val list: List<TopicSearchBean>? = data?.result
        // Clearing again here removes any end marker left by an earlier keyword, so it cannot
        // block the new results.
        if (page == "1") {
            topicList.clear()
        }
        // When the list already ends with the marker, nothing is appended. An explicit search
        // still reports its click with the total count.
        if (topicList.isNotEmpty() && topicList.last().isOver) {
            if (isSearchClick == "1") {
                EventReporter.reportCommunitySearchClick(communityId, circleId, gameId, _keyWord,  data?.totalCount.toString(),  "1")
            }
            binding.rvTopic.finishLoading()
            binding.refreshLayout.isRefreshing = false
            return
        } else {
            topicList.addAll(list.orEmpty())
        }
        // Compares strings. For example, totalPages 3 and page "3" append the marker. With null
        // data the left side is "null", which never matches a page number, so no marker is added.
        if (data?.totalPages.toString() == page) {
            topicList.add(createOverBean())
        }
        // The size includes the end marker if one was just added.
        if (topicList.size == 0) {
            setEmptyViewVisible(true)
            trackLoadResult(true,isSearchClick,page,data,_keyWord)
        }else{
            trackLoadResult(false,isSearchClick,page,data,_keyWord)
        }
        binding.rvTopic.finishLoading()
        binding.refreshLayout.isRefreshing = false
        mAdapter.notifyDataSetChanged()
    }

    /**
     * result true means the list is empty. A search click always reports a click event, other
     * loads report an input count only for page 1, and later pages report nothing.
     */
    private fun trackLoadResult(
        result: Boolean,
        isSearchClick: String,
        page: String,
        data: PageData<TopicSearchBean>?,
        _keyWord: String
    ) {
        if (result) {
            //空状态
            if(isSearchClick == "1"){
                EventReporter.reportCommunitySearchClick(communityId, circleId, gameId, _keyWord,  "0",  "2")
            }else if(page == "1"){
                EventReporter.reportCommunitySearchInputCount(communityId, circleId, gameId, _keyWord,  "0",  "2")
            }
        } else {
            //结果
            if(isSearchClick == "1"){
                EventReporter.reportCommunitySearchClick(communityId, circleId, gameId, _keyWord,  data?.totalCount.toString(),  "1")
            }else if(page == "1"){
                EventReporter.reportCommunitySearchInputCount(communityId, circleId, gameId, _keyWord,  data?.totalCount.toString(),  "1")
            }
        }
    }

    /**
     * Left empty; setup is done in onCreate through initView and initListener.
     */
    override fun initData() {
    }

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each !! throws if the extra is missing. start always supplies all five.
        circleName = intent.getStringExtra(CIRCLE_NAME)!!
        communityId = intent.getStringExtra(COMMUNITY_ID)!!
        circleId = intent.getStringExtra(CIRCLE_ID)!!
        gameId = intent.getStringExtra(GAME_ID)!!
        searchType = intent.getStringExtra(SEARCH_TYPE)!!
        // initView creates mAdapter, which the listeners and the text watcher added in
        // initListener depend on.
        initView()
        initListener()
    }

    /**
     * Behaves like the search button but does not check the refresh state, and it hides the
     * keyboard. The search action is consumed by returning true, and any other action returns
     * false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if(!TextUtils.isEmpty(binding.etSearch.text)){
                page = 1
                loadTopics("1")
                hintKeyboard()
            } else{
                EventReporter.reportCommunitySearchClick(communityId, circleId, gameId, "", "0",  "2")
            }
            return true
        }
        return false
    }

    /**
     * Hides the soft keyboard using the focused view's window token, or null when nothing has
     * focus.
     */
    fun hintKeyboard(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (imm.isActive) {
            imm.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Exposure is reported on every resume, including returning from a detail screen.
        EventReporter.reportCommunitySearchPageExposure(communityId, circleId, gameId)
    }
}
