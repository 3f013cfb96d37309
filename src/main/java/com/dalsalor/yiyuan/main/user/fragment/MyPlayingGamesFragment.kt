/*
 * Shows the games the user is currently trying out as pages in a ViewPager, with a horizontal
 * RecyclerView indicator underneath. On lazyLoad it sends the installed game ids to the view model
 * and observes its LiveData; each non-empty result is copied into playingGames, which is passed to
 * both adapters, and then pushed to the pager adapter. Two event-bus tags let other code request a
 * reload or a repeat report of the visible tab. onResume, the page listener and the events all
 * report a page shown through adapter.onPageShow.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.FragmentMyPlayingGamesBinding
import com.dalsalor.yiyuan.main.user.adapter.PlayGameIndicatorAdapter
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyPlayingGameViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.qtech.util.InstalledGameChecker

/**
 * @Description: 正在试玩的游戏列表
 */
class MyPlayingGamesFragment : BTBaseFragment() {

    private lateinit var binding: FragmentMyPlayingGamesBinding
    private val viewModel by viewModels<MyPlayingGameViewModel>()
    /**
     * Stays null until lazyLoad runs, so the ?. calls in onResume and the event handlers do
     * nothing before then.
     */
    private var adapter: PlayingGameAdapter? = null
    private val playingGames = arrayListOf<PlayingGameData>()
    /**
     * Written only by onPageSelected and read by reportTabData, so it starts at 0 until the user
     * changes page.
     */
    private var currentTab = 0
    private var indicatorAdapter: PlayGameIndicatorAdapter? = null

    companion object {
        fun newInstance(): MyPlayingGamesFragment = MyPlayingGamesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        binding = FragmentMyPlayingGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This re-reports page 0 on every resume, but only when the pager is on page 0.
        refreshFirstTab()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // 请求正在试玩的游戏列表
        val installedGameIds = InstalledGameChecker.getInstance().getInstalledIds()
        // The request is sent before the observer is attached; LiveData still hands the latest
        // value to the new observer, so the result is not lost.
        viewModel.loadGamesInfo(installedGameIds, errorCallback())

        viewModel.gameInfo
            .observe(viewLifecycleOwner, Observer {
                // 获取到正在试玩的游戏列表
                it?.let { result -> handleResult(result) }
            })
        adapter = PlayingGameAdapter(requireActivity(), playingGames)
        this.binding.viewPager.adapter = adapter

        indicatorAdapter = PlayGameIndicatorAdapter(playingGames)
        this.binding.playingGameIndicator.adapter = indicatorAdapter
        this.binding.playingGameIndicator.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        this.binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The offscreen page limit is set to 1 only once a scroll has settled.
                    this@MyPlayingGamesFragment.binding.viewPager.offscreenPageLimit = 1
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The page is reported first, then the indicator highlight moves, and currentTab
                // is updated last for later report_playing_game_tab events.
                adapter?.onPageShow(position)
                indicatorAdapter?.setSelectedPosition(position)
                currentTab = position
            }

        })
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_installed_game_list")
    private fun refreshGameList(msg : String){
        val installedGameIds = InstalledGameChecker.getInstance().getInstalledIds()
        viewModel.loadGamesInfo(installedGameIds, errorCallback())
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "report_playing_game_tab")
    private fun reportTabData(msg : String){
        // Reports whichever page onPageSelected last recorded.
        adapter?.onPageShow(currentTab)
    }

    private fun handleResult(result: MyPlayingGameResult) {
        // For example, 1 game shows the list and hides the indicator, 3 games show both, and 0
        // games shows the empty layout and hides the indicator.
        if (result.result.size > 0) {
            this.binding.playingGameLayout.visibility = View.VISIBLE
            this.binding.noPlayingGameLayout.visibility = View.GONE

            playingGames.clear()
            playingGames.addAll(result.result)
            updateList(result.result)

        } else {
            this.binding.playingGameLayout.visibility = View.GONE
            this.binding.noPlayingGameLayout.visibility = View.VISIBLE
        }
        // The indicator is shown only when there are at least two games to switch between.
        if (result.result.size <= 1){
            this.binding.playingGameIndicator.visibility = View.GONE
        }else{
            this.binding.playingGameIndicator.visibility = View.VISIBLE
        }
    }

    private fun errorCallback(): ErrorCallback<String> {
        // Each failed load passes its message straight to showErrorMsg.
        return ErrorCallback { msg ->
            showErrorMsg(msg)
        }
    }

    /**
     * The pager adapter receives the list directly, while the indicator only redraws from
     * playingGames, so callers must fill playingGames first, as handleResult does. Page 0 is
     * reported after every update.
     */
    fun updateList(list: ArrayList<PlayingGameData>) {
        adapter?.setData(list)
        indicatorAdapter?.notifyDataSetChanged()
        adapter?.onPageShow(0)
    }

    fun refreshFirstTab() {
        if (this.binding.viewPager.getCurrentItem() == 0) {
            adapter?.onPageShow(0)
        }
    }
}
