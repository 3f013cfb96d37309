/*
 * Shows a paged list of games for one tag, opened through Launcher.start with a title and a tag
 * id. Pages are requested from GameInfoTagGameListVM. Its LiveData observer merges each result
 * into the games list, which the adapter holds directly. The recycler's load listener asks for the
 * next page until the view model's pageNo reaches totalPages.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ActGameInfoTagBinding
import com.dalsalor.yiyuan.main.game.adapter.TagGameListAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoTagGameListVM
import com.dalsalor.yiyuan.main.home.view.SortGameDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.StatusBarUtil

class GameInfoTagActivity: BaseActivity() {
    /**
     * The store, factory and extras lambdas run only when gameListViewModel is first read.
     */
    private val viewModelLazy = ViewModelLazy(GameInfoTagGameListVM::class, { viewModelStore }, { defaultViewModelProviderFactory }, {defaultViewModelCreationExtras})
    private val gameListViewModel: GameInfoTagGameListVM
        get() = viewModelLazy.value
    
    private var binding: ActGameInfoTagBinding? = null
    private var adapter: TagGameListAdapter? = null
    private var tagId = ""
    private var tagTitle = ""
    /**
     * Shared with the adapter by reference, so it is changed in place and the adapter is only
     * notified.
     */
    private val games = ArrayList<CategoryGameBean>()
    private var totalPages = 1

    companion object Launcher {
        fun start(context: Context, title: String, tagId: String) {
            context.startActivity(Intent(context, GameInfoTagActivity::class.java)
                    .putExtra("TAG_TITLE", title)
                    .putExtra("TAG_ID", tagId))
        }
    }
    override fun initData() {
        gameListViewModel.data.observe(this, dataObserver)
        loadPage(1)
    }

    /**
     * The page number comes from the view model rather than from the response. Page 1 replaces the
     * list and redraws everything. A later page appends its games, so 20 existing games plus 10
     * new ones give notifyItemRangeInserted(20, 10).
     */
    private val dataObserver = Observer<BaseDataModel<PageData<CategoryGameBean>>> { dataModel ->
        val pageData = dataModel.data
        if (pageData != null) {
            totalPages = pageData.totalPages
            val newGames = pageData.result
            val currentPage = gameListViewModel.pageNo
            val isNoMore = currentPage >= totalPages
            adapter?.setNoMore(isNoMore)
            if (currentPage == 1) {
                games.clear()
            }
            val startPosition = games.size
            val itemCount = newGames.size
            if (newGames.isNotEmpty()) {
                games.addAll(newGames)
            }
            if (currentPage == 1) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(startPosition, itemCount)
            }
        }
        // Runs even when data is null, so an empty response still resets the load state and ends
        // the recycler's loading.
        updateLoadState()
        binding?.recyclerView?.finishLoading()
    }

    override fun initViewProperty() {
        StatusBarUtil.setTranslucent(this, true)
        // Missing extras become empty strings, so the screen still opens with an empty tag id.
        tagId = intent.getStringExtra("TAG_ID") ?: ""
        tagTitle = intent.getStringExtra("TAG_TITLE") ?: ""
        binding?.ivBack?.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            finish()
        }
        binding?.tvTitle?.text = tagTitle
        val gameAdapter = TagGameListAdapter(games, tagId, tagTitle, this)
        adapter = gameAdapter
        binding?.recyclerView?.run {
            setAdapter(gameAdapter)
            layoutManager = LinearLayoutManager(this@GameInfoTagActivity)
            addItemDecoration(SortGameDecoration(DimenUtils.dpToPx(this@GameInfoTagActivity, 8)))
            setMode(1)
            setOnLoadListener {
                // With pageNo 2 and totalPages 3 this loads page 3. At pageNo 3 it only sets the
                // load state to 0.
                val nextPage = gameListViewModel.pageNo + 1
                if (nextPage <= totalPages) {
                    this@GameInfoTagActivity.adapter?.setLoadState(PersonalCollectAdapter.LoadState2.loading)
                    loadPage(nextPage)
                } else {
                    this@GameInfoTagActivity.adapter?.setLoadState(0)
                }
            }
        }
    }

    private fun updateLoadState() {
        if (games.isEmpty()) {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.empty)
        } else {
            adapter?.setLoadState(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate runs, so it is already non-null for anything
        // the base class does there.
        val inflate = ActGameInfoTagBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(inflate.root)
        super.onCreate(savedInstanceState)
    }

    private fun loadPage(pageNo: Int) {
        gameListViewModel.getGameList(tagId, pageNo, this)
    }

    /**
     * The message text is ignored. Loading ends, and the empty state shows if no games have been
     * loaded yet.
     */
    override fun showErrorMsg(errorMsg: String?) {
        binding?.recyclerView?.finishLoading()
        updateLoadState()
    }
}
