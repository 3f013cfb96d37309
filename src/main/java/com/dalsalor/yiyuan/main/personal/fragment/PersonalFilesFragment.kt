/*
 * Shows the files section of a personal profile page, with three horizontal lists for medals, the
 * most recently played game and joined group chats. The fragment fills them from LiveData that is
 * scoped to the host activity. onCreateView must run the steps in order: it reads the "openId"
 * argument, builds the adapters and their empty views, and then registers the observers. Observers
 * change the backing lists in place and notify the adapters. Each "more" button opens a share page
 * for the openId in WebActivity. When profile data is present, it also reports a click event
 * together with the host activity's self string.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.TypeMedalListBean
import com.dalsalor.yiyuan.bean.personal.JoinGroupObj
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult
import com.dalsalor.yiyuan.bean.personal.PersonalMedalBean
import com.dalsalor.yiyuan.bean.personal.PlayGamesObj
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBinding
import com.dalsalor.yiyuan.databinding.LayoutDataEmptyViewBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.PersonalLabelDecoration
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalFilesGroupAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalFilesPlayAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalMedalAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalDetailVM
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalFilesVM
import com.dalsalor.yiyuan.main.web.WebActivity
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class PersonalFilesFragment : BTBaseFragment() {

    /**
     * This list holds at most one entry, because updatePlayGames only ever adds the first element
     * of playGamesVos.
     */
    private val playGames = arrayListOf<PlayGamesObj>()
    private val medals = arrayListOf<PersonalMedalBean>()
    private val joinGroups = arrayListOf<JoinGroupObj>()
    /**
     * activityViewModels returns the instance scoped to the host activity, so this fragment and
     * the activity share the same LiveData.
     */
    private val filesViewModel: PersonalFilesVM by activityViewModels()
    /**
     * Defaults to an empty string when the argument is absent. It is built into the share URLs and
     * passed to appendOpenId.
     */
    private var openId = ""
    private lateinit var binding: FragmentPersonalFilesBinding
    private lateinit var playAdapter: PersonalFilesPlayAdapter
    /**
     * Kept as a field so updatePlayGames can later swap in the unpublished-games tip. The other
     * two empty views are not kept.
     */
    private var emptyPlayBinding: LayoutDataEmptyViewBinding? = null

    private var medalsUrl = ""
    /**
     * The full size of the medal list, which can be larger than the at most four items held in
     * medals.
     */
    private var medalTotal = 0
    private var medalAdapter: PersonalMedalAdapter? = null
    private var groupAdapter: PersonalFilesGroupAdapter? = null
    /**
     * Stays null until the first files emission. Click handlers check it before they report, so
     * clicks made before any data arrives only navigate.
     */
    private var filesResult: PersonalFilesResult? = null
    private val detailViewModel: PersonalDetailVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initArguments must run before bindObservers, because it creates playAdapter, a lateinit
        // that bindObservers uses at once.
        binding = FragmentPersonalFilesBinding.inflate(inflater, container, false)
        initArguments()
        bindObservers()
        readOpenId()
        return binding.root
    }

    private fun readOpenId() {
        openId = requireArguments().getString("openId", "")
    }

    private fun setupRecyclerViews() {
        binding.medalRecycler.setHasFixedSize(true)
        binding.medalRecycler.setNestedScrollingEnabled(false)
        binding.medalRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The adapter is constructed with the field list, which medalListObserver later clears,
        // refills and notifies.
        medalAdapter = PersonalMedalAdapter(medals)
        binding.medalRecycler.adapter = medalAdapter
        // Adds a 12dp gap, converted to pixels, between medal items. Only the medal list gets this
        // decoration.
        binding.medalRecycler.addItemDecoration(PersonalLabelDecoration(DimenUtils.dpToPx(requireContext(), 12)))

        binding.playRecycler.setHasFixedSize(true)
        binding.playRecycler.setNestedScrollingEnabled(false)
        binding.playRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        playAdapter = PersonalFilesPlayAdapter(playGames)
        binding.playRecycler.adapter = playAdapter

        binding.groupRecycler.setHasFixedSize(true)
        binding.groupRecycler.setNestedScrollingEnabled(false)
        binding.groupRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        groupAdapter = PersonalFilesGroupAdapter(joinGroups)
        binding.groupRecycler.adapter = groupAdapter

        setupEmptyViews()

        // Opens the medal page using the totalUrl from the last medal emission. Before that
        // emission the URL is an empty string with openId appended.
        binding.medalsMore.setOnClickListener {
            val url = ActivityStack.appendOpenId(medalsUrl, openId)
            WebActivity.jump(requireContext(), url)
            // The reported count is the user's medal total, the same as shown in countText.
            if (filesResult != null) {
                EventReporter.trackProfileMedalClick(
                    medalTotal.toString(),
                    selfText()
                )
            }
        }

        binding.playGamesMore.setOnClickListener {
            // With an empty play list, the click neither navigates nor reports.
            if (playGames.isNotEmpty()) {
                jumpToGameShare()
                if (filesResult != null) {
                    EventReporter.trackProfileGameMoreClick(
                        filesResult!!.playGamesTotal.toString(),
                        selfText()
                    )
                }
            }
        }

        binding.joinGroupMore.setOnClickListener {
            if (joinGroups.isNotEmpty()) {
                WebActivity.jump(
                    requireActivity(),
                    "https://share.app.example/join/group/${openId}",
                    createTrackData("主页")
                )
                if (filesResult != null) {
                    EventReporter.trackCommunityMoreClick(
                        filesResult!!.joinGroupChatTotal.toString(),
                        selfText()
                    )
                }
            }
        }
    }

    private fun setupEmptyViews() {
        // Inflated without a parent, and the view is then handed to the adapter as its empty view.
        emptyPlayBinding = LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context))
        emptyPlayBinding!!.emptyText.text =
            BTApp.getInstances().getString(R.string.string_empty_join_game_tip)
        playAdapter.setEmptyView(emptyPlayBinding!!.root)

        LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            emptyText.text = BTApp.getInstances().getString(R.string.string_medal_empty_tips)
            medalAdapter?.setEmptyView(this.root)
        }

        LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            emptyText.text = BTApp.getInstances().getString(R.string.string_empty_join_chat_tip)
            groupAdapter?.setEmptyView(this.root)
        }
    }

    private fun bindObservers() {

        observePersonalDetail()
        // Both observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        filesViewModel.getPersonalFilesLiveData().observe(viewLifecycleOwner, filesObserver())
        filesViewModel.getPersonalMedalLiveData().observe(viewLifecycleOwner, medalListObserver())
        // The clicked position is ignored. playGames holds at most one entry, so index 0 is the
        // game that was tapped, and jumpToGameShare also sends its own event.
        playAdapter.setOnItemClickListener { adapter, view, position ->
            jumpToGameShare()
            if (playGames.isNotEmpty()) {
                EventReporter.reportRecentlyPlayGameClick(
                    playGames[0].gameId.toString(),
                    playGames[0].gameName,
                    selfText()
                )
            }
        }
    }

    private fun observePersonalDetail() {
        detailViewModel.personalDetailResult.observe(viewLifecycleOwner) {
            // A value of 1 selects the own-profile tip. A null result or any other value selects
            // the other-people tip.
            if (it?.oneself == 1) {
                binding.tipsText.text = getString(R.string.string_my_enter_circle_tips)
            } else {
                binding.tipsText.text = getString(R.string.string_other_people_enter_circle_tips)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun medalListObserver(): Observer<TypeMedalListBean> {
        return Observer {
            medalsUrl = it.totalUrl
            // Example: a list of 6 medals sets medalTotal to 6 and the count text to "共6个", while
            // only the first four are shown.
            medalTotal = it.dataList.size
            val count = if (it.dataList.isNotEmpty()) {
                "共${it.dataList.size}个"
            } else {
                "共0个"
            }
            binding.countText.text = count
            // An empty list resets the count text and clears the medals already shown.
            medals.clear()
            // Each item is copied field by field into a PersonalMedalBean. The same list-level
            // totalUrl goes into every item, and one field is left as an empty string.
            val medalList = it.dataList.map { bean ->
                PersonalMedalBean(
                    bean.showId, bean.name,
                    bean.desc, bean.zipImg, bean.userStatus, bean.getTime, "", it.totalUrl
                )
            }
            // only the first four medals are shown
            if (medalList.size > 4) {
                medals.addAll(medalList.subList(0, 4))
            } else {
                medals.addAll(medalList)
            }
            medalAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun filesObserver(): Observer<PersonalFilesResult> {
        return Observer {
            updatePlayGames(it)
            updateJoinGroups(it)
        }
    }

    private fun updateJoinGroups(it: PersonalFilesResult) {
        // An empty joinGroupChatVos hides the section but leaves joinGroups and the adapter
        // unchanged.
        if (it.joinGroupChatVos.isEmpty()) {
            binding.joinGroupLayout.visibility = View.GONE
        } else {
            binding.joinGroupLayout.visibility = View.VISIBLE
        }
        if (it.joinGroupChatVos.isNotEmpty()) {
            joinGroups.clear()
            joinGroups.addAll(it.joinGroupChatVos)
            groupAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updatePlayGames(it: PersonalFilesResult) {
        // The same result is given to the data binding and kept in the field. Click handlers read
        // filesResult, while jumpToGameShare reads binding.filesResult.
        binding.filesResult = it
        filesResult = it
        // The section is visible only when gameShow is 0 and there is at least one game. For
        // example, gameShow 1 with three games hides it.
        if (it.playGamesVos.isNotEmpty() && it.gameShow == 0) {
            binding.playLayout.visibility = View.VISIBLE
        } else {
            binding.playLayout.visibility = View.GONE
        }
        if (it.gameShow == 0) {
            if (it.playGamesVos.isNotEmpty()) {
                playGames.clear()
                // Only the first game from the response is kept, replacing any earlier entry.
                playGames.add(it.playGamesVos[0])
                playAdapter.notifyDataSetChanged()
            }
        } else {
            // A non-zero gameShow leaves playGames untouched and changes only the text of the
            // retained empty view.
            emptyPlayBinding?.emptyText?.text =
                BTApp.getInstances().getString(R.string.string_empty_join_game_unpublished_tip)
        }

    }

    /**
     * Sets openId before setupRecyclerViews, so the click listeners created there read the
     * argument value.
     */
    private fun initArguments() {
        openId = requireArguments().getString("openId", "")
        setupRecyclerViews()
    }

    private fun jumpToGameShare() {
        WebActivity.jump(
            requireActivity(),
            "https://share.app.example/join/game/${openId}",
            TrackData.FACTORY.create()
        )

        if (binding.filesResult != null) {
            // Reports the total number of played games, not the size of the single-item list.
            EventReporter.reportRecentlyPlayClick(binding.filesResult!!.playGamesTotal, selfText())
        }
    }

    private fun selfText(): String {
        // Returns an empty string when the host context is not a PersonalCenterActivity, and every
        // report then carries that empty value.
        return (context as? PersonalCenterActivity)?.selfString() ?: ""
    }

    private fun createTrackData(tabTitle: String): TrackData {
        return TrackData.FACTORY.create(PersonalFilesFragment::class.java.simpleName, tabTitle)

    }

    companion object {
        /**
         * Stores openId under the "openId" key, which readOpenId and initArguments read back with
         * an empty-string default.
         */
        fun newInstance(openId: String): PersonalFilesFragment {

            val params = Bundle()
            params.putString("openId", openId)

            return PersonalFilesFragment().apply {
                arguments = params
            }
        }
    }

}
