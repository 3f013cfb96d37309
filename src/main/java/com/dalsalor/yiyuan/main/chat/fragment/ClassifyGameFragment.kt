/*
 * Shows one tab of classified game content in a RecyclerView, picking the list by the
 * classify_type argument set in newInstance. onCreateView inflates the binding. observeData then
 * watches ClassifyVM.classifyData, rebuilding the adapter for the matching type, and initListener
 * adds scroll and ClassifyEvent observers that report the visible item range to the adapter.
 * Adapter clicks can reserve a game, open its detail screen with tracking data, or hand a game to
 * the discussion flow. Reservation results come back through the view model and are passed to the
 * adapter together with the clicked position.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.FragmentClassifyBinding
import com.dalsalor.yiyuan.main.chat.adapter.GameClassifyAdapter
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.ToastUtil

class ClassifyGameFragment : BTBaseFragment(){
    /**
     * Fragment-scoped view model. reserveGame is called on it, and its reserveGameResult feeds
     * selectedPositionObserver.
     */
    private val viewModel by viewModels<GameDetailInfoVM>()
    /**
     * Stays null until bindClassifyData finds a matching type, so the helpers reach it only
     * through safe calls.
     */
    private var adapter: GameClassifyAdapter? = null
    /**
     * Assigned in onCreateView; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentClassifyBinding
    /**
     * Position of the item whose subscribe was last clicked. It is paired with the reservation
     * result in updateSelectedPosition.
     */
    private var currentPosition: Int = 0

    private val selectedPositionObserver = Observer<Int> { selectedPos ->
        updateSelectedPosition(selectedPos)
    }

    /**
     * Delays each gioEvent value by 500 ms on the main thread before reporting the visible range.
     */
    private val scrollObserver = Observer<Int> { selectedPos ->
        TaskUtils.postDelayedMain( { scrollToPosition(selectedPos)},500)
    }

    companion object{
        /**
         * Both initListener and bindClassifyData read classify_type back through requireArguments,
         * which throws if no arguments were set.
         */
        fun newInstance(type: String) :ClassifyGameFragment{
            val fragment = ClassifyGameFragment()
            val bundle = Bundle()
            bundle.putString("classify_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun updateSelectedPosition(selectedPos: Int) {
        adapter?.updateReserve(currentPosition, selectedPos)
    }

    private fun scrollToPosition(selectedPos: Int) {
        refreshVisibleItems(selectedPos)
    }

    private fun initListener() {
        try {
            val type = requireArguments().getString("classify_type")
            // The scroll listener is registered only on API 23 and above; older devices get only
            // the gioEvent observer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 注册监听器
                mBinding.recyclerView.addOnScrollListener(object :
                    RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Parsed on every scroll-state change. A null type returns without
                        // reporting; otherwise a type such as "1" becomes selectedPos 1.
                        val position = type?.toInt() ?: return
                        refreshVisibleItems(position)
                    }
                })
            }
        } catch (e: Exception) {
            AppLogUtil.log("----ClassifyGameFragment-----", "转换错误 =$e")
        }
        // Sits outside the try, so the gioEvent observer is attached even when reading arguments
        // failed. It follows the view lifecycle.
        ClassifyEvent.instance.gioEvent.observe(viewLifecycleOwner, scrollObserver)
    }

    private fun refreshVisibleItems(selectedPos: Int) {
        // The cast throws if the RecyclerView has no LinearLayoutManager.
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        // Both positions are RecyclerView.NO_POSITION (-1) when nothing is visible, and the
        // adapter receives them unchanged.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        adapter?.reportVisibleRange(
            firstVisibleItemPosition,
            lastVisibleItemPosition,
            selectedPos
        )
    }



    private val clickListener = object : ClassifyGameClickListener{
        override fun subscribe(gameId: Int, position: Int) {
            // Recorded before reserving, so the later reserveGameResult can be paired with this
            // position.
            currentPosition = position
            // toastEvent is declared below, but it is initialized by the time any click runs.
            viewModel.reserveGame(toastEvent, gameId)
        }

        override fun jumpGameDetails(gameId: Int, position: Int) {
            // The detail screen receives the current room id and name both in the growing data and
            // in the tracking data, along with the clicked position.
            val trackData = buildTrackData(position)
            GameInfoActivity.start(
                requireContext(),
                gameId,
                GrowingData.createNimGameData(
                    NimManager.getInstance().roomId,
                    NimManager.getInstance().roomName,
                    17
                ),
                trackData
            )
        }

        override fun discuss(bean: GameInfoBean) {
            // The game is stored in ClassifyEvent before the destroy_game_recommend_activity event
            // is posted on the main thread.
            ClassifyEvent.instance.setDiscussData(bean)
            TaskUtils.postToMain {
                EventBus.getDefault().post(true, "destroy_game_recommend_activity")
            }
        }

    }
    /**
     * Shows reservation feedback text as a toast; showToast drops null strings.
     */
    private val toastEvent = ErrorCallback<String>{
        showToast(it)
    }

    private fun buildTrackData(selectedPos:Int): TrackData {
        val trackData = TrackData.getInstance()
            .reset()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
            .withIndex(selectedPos)
        return trackData
    }

    private fun showToast(it: String?) {
        it?.let {
            ToastUtil.show(requireContext(), it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before observeData, because its observers and initListener use
        // mBinding.
        mBinding = FragmentClassifyBinding.inflate(inflater, container, false )
        observeData(mBinding)
        return mBinding.root
    }

    private fun observeData(binding: FragmentClassifyBinding){
        // Each emission builds a new adapter and layout manager for this tab, replacing the
        // previous ones.
        ClassifyVM.classifyData.observe(viewLifecycleOwner){
            bindClassifyData(binding, it)
        }
        // Runs once per view creation, after the data observer is registered.
        initListener()
    }

    /**
     * 绑定数据
     */
    private fun bindClassifyData(binding: FragmentClassifyBinding, classifyData: ClassifyModel) {
        // Outside the try, so a missing argument bundle propagates to the caller instead of being
        // logged.
        val tabData = requireArguments().getString("classify_type")
        try {
            for (classify in classifyData.dataList) {
                // Matches by prefix. For example, a tab type "10" also matches classify type "1",
                // and when several entries match, the last one bound keeps its adapter.
                if (tabData?.startsWith(classify.type) == true){
                    when (classify.type) {
                        "0" -> {
                            //游戏推荐
                            binding.tvTips.text = getText(R.string.game_recommend_game_tips)
                            // The tip shows only when goodGameNewStatus is 1, and then hides
                            // itself after 3000 ms.
                            showTips(binding, classifyData.goodGameNewStatus==1)
                            // Only the recommend tab observes reservation results. LiveData
                            // ignores re-registering the same observer with the same owner, so
                            // repeated emissions add no duplicates.
                            getDetailViewModel().reserveGameResult
                                ?.observe(viewLifecycleOwner, selectedPositionObserver)
                            adapter = GameClassifyAdapter(requireActivity() ,classify.gameGameList)
                            adapter!!.setClickListener(clickListener)

                            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

                            binding.recyclerView.adapter = adapter
                        }
                        "1" -> {
                            //热门活动
                            binding.tvTips.text = getText(R.string.game_recommend_actives_tips)
                            showTips( binding, classifyData.hotActivityNewStatus == 1)
                            // The activities tab uses the same adapter class and click listener
                            // but never observes reservation results.
                            adapter = GameClassifyAdapter(requireActivity(), classify.hotActivityList)
                            adapter!!.setClickListener(clickListener)
                            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                            binding.recyclerView.adapter = adapter
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, so the list keeps whatever was set before the exception.
            AppLogUtil.log("----ClassifyGameFragment-----", "错误 =$e")
        }
    }

    private fun showTips(binding: FragmentClassifyBinding, isShow: Boolean){
        if (isShow){
            binding.tvTips.visibility=View.VISIBLE
            // The hide captures this binding and runs after 3000 ms even if new data arrived in
            // the meantime.
            TaskUtils.postDelayedMain({hideTips(binding)},3000)
        }else{
            binding.tvTips.visibility=View.GONE
        }
    }

    private fun hideTips(binding: FragmentClassifyBinding ){
        binding.tvTips.visibility=View.GONE
    }

    /**
     * Returns the same fragment-scoped view model as the field.
     */
    private fun getDetailViewModel(): GameDetailInfoVM {
        return viewModel
    }




}
