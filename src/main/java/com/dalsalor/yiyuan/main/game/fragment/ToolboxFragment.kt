/*
 * Lists a game's toolbox entries. Creating the view sets up the RecyclerView, observes
 * GameDetailInfoVM's toolbox LiveData and requests the game detail by the game_id argument. Each
 * emitted list is then submitted to ToolsBoxAdapter. A tapped tool is logged through GGSMD and
 * opens either CloudOnHookActivity or WebActivity. Each resume also hides the host
 * GameInfoActivity's pop view.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.GameToolBoxData
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.FragmentToolBoxBinding
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.ToolsBoxAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.SharedPrefUtils
import com.dalsalor.yiyuan.utils.extension.dp

class ToolboxFragment : BTBaseFragment() {
    private lateinit var binding: FragmentToolBoxBinding

    private val viewModel by viewModels<GameDetailInfoVM>()

    /**
     * Created on first access, which happens in setupRecyclerView during onCreateView, when
     * requireActivity already has an attached activity.
     */
    private val toolsBoxAdapter by lazy {
        ToolsBoxAdapter(requireActivity(), createToolClickListener())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned before initView because setupRecyclerView reads it.
        binding = FragmentToolBoxBinding.inflate(inflater,container,false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        resetPopView()
    }

    fun initView() {
        setupRecyclerView()
        observeData()
        requestGameDetail()
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        binding.toolsList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            addItemDecoration(LinearItemDecoration(19.dp, 14.dp, 14.dp))
            adapter = toolsBoxAdapter
        }
    }

    /**
     * 观察数据变化
     */
    private fun observeData() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again when onCreateView reruns initView.
        viewModel.getToolBoxLiveData().observe(viewLifecycleOwner) {
            toolsBoxAdapter.submitList(it)
        }
    }

    /**
     * 请求游戏详情
     */
    private fun requestGameDetail() {
        // requireArguments throws IllegalStateException when no arguments are set, and a Bundle
        // without game_id yields 0.
        viewModel.getGameDetail(null, requireArguments().getInt("game_id"))
    }

    /**
     * 重置弹窗
     */
    private fun resetPopView() {
        // Throws ClassCastException unless the host activity is a GameInfoActivity.
        val gameInfoActivity = requireActivity() as GameInfoActivity
        SharedPrefUtils.putBoolean(gameInfoActivity.currPopText, true)
        gameInfoActivity.hidePopView()
    }

    /**
     * 创建工具点击监听器
     */
    private fun createToolClickListener(): ToolsBoxAdapter.OnToolClickListener {
        return object : ToolsBoxAdapter.OnToolClickListener {
            override fun onToolClick(toolBox: GameToolBoxData) {
                val gameName = arguments?.getString("game_name")
                val gameId = arguments?.getInt("game_id")!!
                GGSMD.gf(
                    gameName,
                    gameId,
                    toolBox.title
                )

                // Cloud games log an extra box_phone_click event before opening
                // CloudOnHookActivity, while other tools open their jumpUrl in WebActivity.
                if (toolBox.isCloudGame) {
                    GGSMD.ff(
                        GGSMD.ToolsBoxEnum.box_phone_click,
                        gameName,
                        gameId
                    )
                    CloudOnHookActivity.start(requireActivity())
                } else {
                    WebActivity.jump(activity, toolBox.jumpUrl)
                }
            }
        }
    }

    companion object {
        /**
         * 创建Fragment实例
         */
        fun newInstance(gameName: String, gameId: Int): ToolboxFragment {
            // The keys game_name and game_id must match the ones read in requestGameDetail and in
            // the tool click listener.
            return ToolboxFragment().apply {
                arguments = Bundle().apply {
                    putString("game_name", gameName)
                    putInt("game_id", gameId)
                }
            }
        }
    }
}
